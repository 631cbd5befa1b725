/*
 * Ends the current exercise when the shared view model reports it finished.
 */
package com.talnotec.yoga.yogadaily.workout;

import androidx.lifecycle.Observer;

import com.talnotec.yoga.yogadaily.activity.ui.workout.WorkoutActivity;

public class FinishObserver implements Observer<Boolean> {
    public final WorkoutActivity activity;

    public FinishObserver(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean finished) {
        if (Boolean.TRUE.equals(finished))
            activity.onWorkoutFinished();
    }
}
