/*
 * "Remove plan" in the finished-plan dialog: asks for confirmation as the menu's remove does.
 */
package app.yoga.daily.core.activity.ui.workout;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ui.workout.ProgramActivity;

/**
 * Button listener of the finished-plan dialog; instead of removing at once it opens a second
 * dialog, so removal needs an explicit OK.
 */
public class RemovePlanPromptListener implements DialogInterface.OnClickListener {
    private final ProgramActivity activity;

    public RemovePlanPromptListener(ProgramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // OK hands over to RemovePlanConfirmListener, which queues the delete; Cancel has no
        // listener, so it only closes the dialog and the plan stays.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.txt_remove_plan)
                .setMessage(R.string.txt_alert_remove_plan)
                .setPositiveButton(R.string.txt_ok, new RemovePlanConfirmListener(activity))
                .setNegativeButton(R.string.txt_cancel, null)
                .show();
    }
}
