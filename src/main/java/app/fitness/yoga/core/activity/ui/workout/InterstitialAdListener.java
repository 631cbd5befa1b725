package app.fitness.yoga.core.activity.ui.workout;

import com.talnotec.yoga.yogadaily.activity.ui.workout.MyWorkoutActivity;

/** The My-workouts screen's interstitial listener: once the ad is closed, the next one is loaded. */
public final class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
    public final MyWorkoutActivity activity;

    public InterstitialAdListener(MyWorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        f.a.b.a.a.v(activity.interstitialAd);
    }
}
