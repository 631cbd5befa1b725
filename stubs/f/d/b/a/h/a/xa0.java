/* Stand-in for a Google Mobile Ads internal (ads not served): the native ad implementation (none is ever made, as no ad loads). */
package f.d.b.a.h.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

public abstract class xa0 extends com.google.android.gms.ads.formats.UnifiedNativeAd {

    /** The remote native ad. */
    public Remote a_4;
    /** The icon, null when the ad has none. */
    public Icon c;

    public interface Remote {
        String b() throws RemoteException;

        void destroy() throws RemoteException;
    }

    public static class Icon {
        public Drawable b;
    }
}
