/*
 * Stand-in for Play services' TaskExecutors (Google Fit is not served), under its obfuscated name:
 * a runs task listeners on the main thread.
 */
package f.d.b.a.k;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class e_2 {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;

    private e_2() {
    }
}
