/*
 * Requests the next interstitial when the shown one is closed, so one is ready at the next
 * cadence point.
 */
package com.talnotec.yoga.yogadaily.workout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.talnotec.yoga.yogadaily.activity.ui.workout.WorkoutActivity;

public class InterstitialListener extends AdListener {
    public final WorkoutActivity activity;

    public InterstitialListener(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
