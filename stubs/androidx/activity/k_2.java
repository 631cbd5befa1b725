/* Stand-in for the fully-drawn reporter TaskRunnable kind 7 calls: reports its activity as fully drawn. */
package androidx.activity;

import android.app.Activity;

public class k_2 {
    public Activity activity;

    public static void a(k_2 reporter) {
        reporter.activity.reportFullyDrawn();
    }
}
