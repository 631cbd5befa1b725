/* Stand-in for Google Mobile Ads' AdListener (play-services-ads is not served): ad events, all empty by default. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    @Deprecated
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
