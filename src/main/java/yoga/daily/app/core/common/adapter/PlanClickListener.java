/*
 * Told when a plan card of the explore screen is tapped.
 */
package yoga.daily.app.core.common.adapter;

import com.talnotec.yoga.yogadaily.model.WorkoutPlan;

public interface PlanClickListener {
    void onPlanClick(WorkoutPlan plan);
}
