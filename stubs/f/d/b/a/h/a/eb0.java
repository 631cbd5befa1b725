/* Stand-in for a Google Mobile Ads internal (ads not served): wraps the native ad listener. */
package f.d.b.a.h.a;

public final class eb0 {

    public final com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener a;

    public eb0(com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
