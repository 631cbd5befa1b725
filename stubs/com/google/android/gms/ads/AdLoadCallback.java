/* Stand-in for Google Mobile Ads' AdLoadCallback (play-services-ads is not served): the answer to a full-screen ad load. */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
