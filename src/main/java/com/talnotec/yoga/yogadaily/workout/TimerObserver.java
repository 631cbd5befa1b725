/*
 * Forwards the shared view model's Timer state to the workout screen.
 */
package com.talnotec.yoga.yogadaily.workout;

import androidx.lifecycle.Observer;

import com.talnotec.yoga.yogadaily.activity.ui.workout.WorkoutActivity;

public class TimerObserver implements Observer<Integer> {
    public final WorkoutActivity activity;

    public TimerObserver(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer value) {
        if (value != null)
            activity.updateCount(value);
    }
}
