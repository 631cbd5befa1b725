/* Stand-in for a Google Mobile Ads internal (ads not served): the built native ad loader; every load ends, on the main thread, with "no fill" (3) to its failure listener. */
package f.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import f.d.b.a.h.a.m30;

public final class b_2 {

    private final m30 loader;

    public b_2(Context context, m30 loader) {
        this.loader = loader;
    }

    /** Sends the request. */
    public void a(com.google.android.gms.ads.AdRequest request) {
        final com.google.android.gms.ads.AdListener listener = loader == null || loader.b == null ? null : loader.b.a;
        if (listener == null)
            return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(3);
            }
        });
    }
}
