/*
 * "Cancel" of the no-internet dialog: leaves the program screen, which has no days to show.
 */
package app.yoga.daily.core.activity.ui.workout;

import android.app.Activity;
import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    public CancelDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
