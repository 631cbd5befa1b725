/*
 * When the quit dialog goes away (a button, back or a touch outside), the workout resumes unless
 * the screen is closing, and the system bars are hidden again.
 */
package com.talnotec.yoga.yogadaily.workout;

import android.content.DialogInterface;

import com.talnotec.yoga.yogadaily.activity.ui.workout.WorkoutActivity;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final WorkoutActivity activity;

    public DialogDismissListener(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!activity.isFinishing())
            activity.viewModel.pauseState.setValue(Boolean.FALSE);
        activity.onWindowFocusChanged(true);
    }
}
