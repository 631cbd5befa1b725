/*
 * Host of a list whose entries reopen a plan day (the history screens).
 */
package com.app.yoga.core.common.adapter;

import com.app.yoga.core.model.WorkoutDay;

public interface PlanClickListener {
    void onPlanClick(WorkoutDay workoutDay);
}
