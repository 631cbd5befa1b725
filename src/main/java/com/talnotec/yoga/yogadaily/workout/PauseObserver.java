/*
 * Pauses and resumes the workout screen when the shared pause flag changes (back/quit dialog, an
 * in-workout dialog, the activity leaving the foreground): pausing stops the rest or exercise
 * countdown and starts counting paused time; resuming adds the paused time and restarts the
 * current screen from where it stopped.
 */
package com.talnotec.yoga.yogadaily.workout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.talnotec.yoga.yogadaily.activity.ui.workout.WorkoutActivity;

import java.util.Calendar;

import app.screens.ExerciseFragment;
import app.screens.WorkoutFragment;

public class PauseObserver implements Observer<Boolean> {
    public final WorkoutActivity activity;

    public PauseObserver(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean paused) {
        FragmentManager fm = activity.getSupportFragmentManager();
        ExerciseFragment rest = (ExerciseFragment) fm.findFragmentByTag("Rest");
        WorkoutFragment ready = (WorkoutFragment) fm.findFragmentByTag("Ready");
        long now = Calendar.getInstance().getTimeInMillis();
        if (Boolean.TRUE.equals(paused)) {
            if (activity.pausedStartTime == 0)
                activity.pausedStartTime = now;
            if (rest != null && rest.countDownTimer != null) {
                rest.countDownTimer.cancel();
                rest.countDownTimer = null;
            }
            if (ready != null)
                ready.cancelTimers();
        } else {
            if (activity.pausedStartTime > 0) {
                activity.pausedTime += now - activity.pausedStartTime;
                activity.pausedStartTime = 0;
            }
            if (rest != null && rest.getView() != null && rest.countDownTimer == null)
                rest.restartExercise();
            if (ready != null && ready.getView() != null && ready.timer == null && ready.handler == null)
                ready.refreshExercise();
        }
    }
}
