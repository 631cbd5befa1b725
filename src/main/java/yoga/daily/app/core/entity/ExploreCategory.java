/*
 * One row of the explore screen: a titled list of plans. Built locally by HotFragment or received
 * from the content server (Gson: {"name": ..., "plans": [...]}).
 */
package yoga.daily.app.core.entity;

import com.talnotec.yoga.yogadaily.model.WorkoutPlan;

import java.util.ArrayList;
import java.util.List;

public class ExploreCategory {
    public String name;
    public List<WorkoutPlan> plans = new ArrayList<>();

    public ExploreCategory(String name, List<WorkoutPlan> plans) {
        this.name = name;
        this.plans = plans;
    }

    public String getName() {
        return name;
    }

    public List<WorkoutPlan> getPlans() {
        return plans;
    }

    public void setPlans(List<WorkoutPlan> plans) {
        this.plans = plans;
    }
}
