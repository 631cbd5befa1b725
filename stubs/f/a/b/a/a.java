/* Stand-in for a Google Mobile Ads internal (ads not served): loads an interstitial with a new empty request. */
package f.a.b.a;

public final class a {

    private a() {
    }

    /** A new empty ad request. */
    public static f.d.b.a.a.c_2 H() {
        return new f.d.b.a.a.c_2.a().a();
    }

    /** Loads the (real-named) interstitial with a new empty request. */
    public static void v(com.google.android.gms.ads.InterstitialAd interstitialAd) {
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    public static void v(f.d.b.a.a.g_2 interstitialAd) {
        interstitialAd.b(new f.d.b.a.a.c_2.a().a());
    }
}
