/* Stand-in for a Google Mobile Ads internal (ads not served): loads an interstitial with a new empty request. */
package f.a.b.a;

public final class a {

    private a() {
    }

    /** A new empty ad request. */
    public static com.google.android.gms.ads.AdRequest H() {
        return new com.google.android.gms.ads.AdRequest.Builder().build();
    }

    /** Loads the (real-named) interstitial with a new empty request. */
    public static void v(com.google.android.gms.ads.InterstitialAd interstitialAd) {
        interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }
}
