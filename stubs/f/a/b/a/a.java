/* Stand-in for a Google Mobile Ads internal (ads not served): loads an interstitial with a new empty request. */
package f.a.b.a;

public final class a {

    private a() {
    }

    public static void v(f.d.b.a.a.g_2 interstitialAd) {
        interstitialAd.b(new f.d.b.a.a.c_2.a().a());
    }
}
