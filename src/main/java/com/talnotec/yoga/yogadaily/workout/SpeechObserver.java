/*
 * Forwards the shared view model's Speech state to the workout screen.
 */
package com.talnotec.yoga.yogadaily.workout;

import androidx.lifecycle.Observer;

import com.talnotec.yoga.yogadaily.activity.ui.workout.WorkoutActivity;

public class SpeechObserver implements Observer<String> {
    public final WorkoutActivity activity;

    public SpeechObserver(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String value) {
        if (value != null)
            activity.onCountChanged(value);
    }
}
