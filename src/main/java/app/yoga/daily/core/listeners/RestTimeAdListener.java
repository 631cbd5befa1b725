/*
 * Shows the rest-day banner once an ad has loaded (as VisibilityAction case 2).
 */
package app.yoga.daily.core.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.talnotec.yoga.yogadaily.activity.RestTimeActivity;

public class RestTimeAdListener extends AdListener {
    private final RestTimeActivity activity;

    public RestTimeAdListener(RestTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
    }
}
