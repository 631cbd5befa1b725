/*
 * The rest day's interstitial: once it is closed the screen goes back (onResume sees pendingBack).
 */
package app.yoga.daily.core.listeners;

import com.talnotec.yoga.yogadaily.activity.RestTimeActivity;

public class RestInterstitialListener extends f.d.b.a.a.a {
    private final RestTimeActivity activity;

    public RestInterstitialListener(RestTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        activity.pendingBack = true;
    }
}
