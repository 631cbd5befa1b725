/*
 * A plan and one of its days, as a tapped history entry hands it to the screen that reopens it.
 */
package com.app.yoga.core.model;

import com.talnotec.yoga.yogadaily.model.WorkoutPlan;

public class WorkoutDay {
    public WorkoutPlan plan;
    public int day;

    public WorkoutDay(WorkoutPlan plan, int day) {
        this.plan = plan;
        this.day = day;
    }
}
