/* Stand-in for a Google Mobile Ads internal (ads not served): the interstitial ad; it is never loaded, so f() is never reached; each load ends, on the main thread, with "no fill" (3) to the listener set at that time. */
package f.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class g_2 {

    private a listener;
    private String adUnitId;

    public g_2(Context context) {
    }

    /** Sets the ad unit id. */
    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the ad listener. */
    public void c(a listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad. */
    public void f() {
    }

    /** Sends a request. */
    public void b(c_2 request) {
        final a target = listener;
        if (target == null)
            return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.c(3);
            }
        });
    }
}
