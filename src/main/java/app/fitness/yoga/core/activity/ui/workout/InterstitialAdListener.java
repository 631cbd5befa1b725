package app.fitness.yoga.core.activity.ui.workout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.talnotec.yoga.yogadaily.activity.ui.workout.MyWorkoutActivity;

/** The My-workouts screen's interstitial listener: once the ad is closed, the next one is loaded. */
public final class InterstitialAdListener extends AdListener {
    public final MyWorkoutActivity activity;

    public InterstitialAdListener(MyWorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
