/* Stand-in for the outside botX.mod.p.AppGuard (its code can't be had): a guard that the main screen starts; here init does nothing and grants nothing. */
package botX.mod.p;

import android.content.Context;

public final class AppGuard {

    private AppGuard() {
    }

    public static void init(Context context) {
    }
}
