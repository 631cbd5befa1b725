/* Stand-in for a Google Mobile Ads internal (ads not served): wraps the ad listener. */
package f.d.b.a.h.a;

public final class g20 {

    public final com.google.android.gms.ads.AdListener a;

    public g20(com.google.android.gms.ads.AdListener listener) {
        this.a = listener;
    }
}
