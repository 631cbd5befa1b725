/*
 * Receives a loaded full-screen ad and stores it in the interstitialAd field of the screen given
 * as target. The type chosen at construction decides which class target is cast to, so type and
 * target must agree or the cast throws ClassCastException. For three of the screens the ad also
 * gets a content callback built from a code and this callback.
 */
package app.ui.support;

import adloading.LoadCallback;
import interstitial.FullScreenAd;

import com.talnotec.yoga.yogadaily.activity.MealDetailActivity;
import com.talnotec.yoga.yogadaily.activity.RestTimeActivity;
import com.talnotec.yoga.yogadaily.activity.ui.explore.ExploreDetailActivity;
import com.talnotec.yoga.yogadaily.activity.ui.explore.ExploreFragment;
import com.talnotec.yoga.yogadaily.activity.ui.explore.HotFragment;
import com.talnotec.yoga.yogadaily.activity.ui.food.LearnMoreActivity;
import com.talnotec.yoga.yogadaily.activity.ui.main.FitnessActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.DoneActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.WorkoutActivity;

public final class AdLoadCallback extends LoadCallback {
    /**
     * Selects the branch in onAdLoaded: 0 through 9 name specific screens, and any other value
     * falls to the WorkoutActivity branch.
     */
    public final int type;
    /**
     * The screen object that receives the ad; its class must match type.
     */
    public final Object target;

    public AdLoadCallback(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // obj is cast to FullScreenAd in every branch, so any other loaded object throws.
        switch (this.type) {
            case 0:
                ((MealDetailActivity) this.target).interstitialAd = (FullScreenAd) obj;
                return;
            case 1:
                ((RestTimeActivity) this.target).interstitialAd = (FullScreenAd) obj;
                return;
            case 2:
                // This branch, the ExploreFragment branch and the default branch also attach a
                // content callback, passing the codes 1, 2 and 4 with this callback; the other
                // branches only store the ad.
                FullScreenAd exploreDetailAd = (FullScreenAd) obj;
                ((ExploreDetailActivity) this.target).interstitialAd = exploreDetailAd;
                exploreDetailAd.setContentCallback(new com.google.ads.mediation.d_2(1, this));
                return;
            case 3:
                FullScreenAd exploreAd = (FullScreenAd) obj;
                ((ExploreFragment) this.target).interstitialAd = exploreAd;
                exploreAd.setContentCallback(new com.google.ads.mediation.d_2(2, this));
                return;
            case 4:
                ((HotFragment) this.target).interstitialAd = (FullScreenAd) obj;
                return;
            case 5:
                ((LearnMoreActivity) this.target).interstitialAd = (FullScreenAd) obj;
                return;
            case 6:
                ((FitnessActivity) this.target).interstitialAd = (FullScreenAd) obj;
                return;
            case 7:
                ((DoneActivity) this.target).interstitialAd = (FullScreenAd) obj;
                return;
            case 8:
                ((ExerciseDetailActivity) this.target).interstitialAd = (FullScreenAd) obj;
                return;
            case 9:
                ((MyWorkoutActivity) this.target).interstitialAd = (FullScreenAd) obj;
                return;
            default:
                FullScreenAd workoutAd = (FullScreenAd) obj;
                ((WorkoutActivity) this.target).interstitialAd = workoutAd;
                workoutAd.setContentCallback(new com.google.ads.mediation.d_2(4, this));
                return;
        }
    }
}
