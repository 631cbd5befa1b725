/*
 * Runs when the custom-workout dialog appears and gives its positive button a
 * CreateCustomWorkoutListener that shares the same name field, picker, activity and dialog.
 */
package app.workout;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.yoga.yogadaily.activity.ui.workout.MyWorkoutActivity;

public final class ShowCustomDialogListener implements DialogInterface.OnShowListener {
    public final MyWorkoutActivity activity;

    public final AlertDialog dialog;
    public final EditText nameInput;
    public final NumberPicker repsPicker;

    public ShowCustomDialogListener(
            EditText nameInput, final NumberPicker repsPicker, final MyWorkoutActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.repsPicker = repsPicker;
        this.nameInput = nameInput;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int requestCode = MyWorkoutActivity.NO_FLAG;
        MyWorkoutActivity activity = this.activity;
        activity.getClass();

        AlertDialog dialog = this.dialog;
        // getButton returns null until the dialog has been shown, so the listener is attached here
        // in onShow rather than when the dialog is built.
        View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        NumberPicker repsPicker = this.repsPicker;
        EditText nameInput = this.nameInput;

        // Setting the button's own listener replaces the dialog's default click handling, so the
        // dialog no longer closes by itself; CreateCustomWorkoutListener dismisses it only after a
        // successful save.
        positiveButton.setOnClickListener(new CreateCustomWorkoutListener(nameInput, repsPicker, activity, dialog));
    }
}
