/*
 * Follows whether the shown plan is in "my plans": sets planAdded, which unlocks the days and makes
 * the go button open the current day, and names the add/remove menu item and the button after it.
 */
package app.yoga.daily.core.activity.ui.workout;

import androidx.lifecycle.Observer;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ui.workout.ProgramActivity;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;

public class PlanLiveDataObserver implements Observer<WorkoutPlan> {
    private final ProgramActivity activity;

    public PlanLiveDataObserver(ProgramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WorkoutPlan stored) {
        activity.planAdded = stored != null;
        activity.mBtnGoto.setText(activity.planAdded ? R.string.txt_start : R.string.txt_join_plan);
        if (activity.addPlanMenuItem != null) {
            activity.addPlanMenuItem.setTitle(activity.planAdded ? R.string.txt_remove_plan : R.string.txt_add_plan);
        }
    }
}
