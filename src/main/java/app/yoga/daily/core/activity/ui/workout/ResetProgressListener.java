/*
 * Confirms "restart progress": the plan's done days go back to 0 and the screen reloads.
 */
package app.yoga.daily.core.activity.ui.workout;

import android.content.DialogInterface;

import com.talnotec.yoga.yogadaily.activity.ui.workout.ProgramActivity;

public class ResetProgressListener implements DialogInterface.OnClickListener {
    private final ProgramActivity activity;

    public ResetProgressListener(ProgramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.settings.setProgress(activity.plan.id, 0);
        activity.loadPlan();
    }
}
