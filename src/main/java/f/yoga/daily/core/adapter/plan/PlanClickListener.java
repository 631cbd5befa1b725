/*
 * Told when a plan of the home list is tapped.
 */
package f.yoga.daily.core.adapter.plan;

import com.talnotec.yoga.yogadaily.model.WorkoutPlan;

public interface PlanClickListener {
    void onItemSelected(WorkoutPlan plan);
}
