/*
 * Forwards the shared view model's Progress state to the workout screen.
 */
package com.talnotec.yoga.yogadaily.workout;

import androidx.lifecycle.Observer;

import com.talnotec.yoga.yogadaily.activity.ui.workout.WorkoutActivity;

public class ProgressObserver implements Observer<Float> {
    public final WorkoutActivity activity;

    public ProgressObserver(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Float value) {
        if (value != null)
            activity.updateProgress(value);
    }
}
