/*
 * The rest day's interstitial: once it is closed the screen goes back (onResume sees pendingBack).
 */
package app.yoga.daily.core.listeners;

import com.talnotec.yoga.yogadaily.activity.RestTimeActivity;

public class RestInterstitialListener extends com.google.android.gms.ads.AdListener {
    private final RestTimeActivity activity;

    public RestInterstitialListener(RestTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.pendingBack = true;
    }
}
