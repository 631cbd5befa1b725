/*
 * Changes the visibility of a screen's banner ad view in response to ad load events. The type
 * given at construction picks the screen class that target is cast to, and it decides which event
 * has any effect. Type 0 reacts only to a failed load on the diet screen, types 1 to 12 react only
 * to a successful load on their own screen, and any other type does nothing on either event.
 */
package app.ui.support;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.talnotec.yoga.yogadaily.activity.DietActivity;
import com.talnotec.yoga.yogadaily.activity.MealDetailActivity;
import com.talnotec.yoga.yogadaily.activity.RestTimeActivity;
import com.talnotec.yoga.yogadaily.activity.SelectExerciseActivity;
import com.talnotec.yoga.yogadaily.activity.ui.food.AddFoodActivity;
import com.talnotec.yoga.yogadaily.activity.ui.history.HistoryFragment;
import com.talnotec.yoga.yogadaily.activity.ui.report.ReportActivity;
import com.talnotec.yoga.yogadaily.activity.ui.report.ReportFragment;
import com.talnotec.yoga.yogadaily.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.DoneActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.ProgramActivity;

public class VisibilityAction extends AdListener {
    /**
     * Must agree with target's class; a mismatch throws ClassCastException when the event arrives.
     */
    public final int type;
    public final Object target;

    public VisibilityAction(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adLoadError) {
        // Only the diet screen handles failures, and its banner visibility is set to 8; failures
        // for every other type are ignored.
        switch (this.type) {
            case 0:
                ((DietActivity) this.target).mAdBanner.setVisibility(8);
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdLoaded() {
        // Each case from 1 to 12 sets its screen's banner visibility to 0; type 0 and values
        // outside 1 to 12 fall to the default and change nothing.
        switch (this.type) {
            case 1:
                ((MealDetailActivity) this.target).adView.setVisibility(0);
                return;
            case 2:
                ((RestTimeActivity) this.target).adView.setVisibility(0);
                return;
            case 3:
                ((SelectExerciseActivity) this.target).adView.setVisibility(0);
                return;
            case 4:
                ((AddFoodActivity) this.target).adView.setVisibility(0);
                return;
            case 5:
                ((HistoryFragment) this.target).mAdBanner.setVisibility(0);
                return;
            case 6:
                ((ReportActivity) this.target).adView.setVisibility(0);
                return;
            case 7:
                ((ReportFragment) this.target).mAdBanner.setVisibility(0);
                return;
            case 8:
                ((CustomMyWorkoutActivity) this.target).mAdBanner.setVisibility(0);
                return;
            case 9:
                ((DoneActivity) this.target).mAdBanner.setVisibility(0);
                return;
            case 10:
                ((MyWorkoutActivity) this.target).mAdBanner.setVisibility(0);
                return;
            case 11:
                ((PreviewActivity) this.target).mAdBanner.setVisibility(0);
                return;
            case 12:
                ((ProgramActivity) this.target).mAdBanner.setVisibility(0);
                return;
            default:
                return;
        }
    }
}
