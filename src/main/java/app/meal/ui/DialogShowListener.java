/*
 * Runs once the save-as-favourite dialog is on screen and replaces the click handler of its
 * positive button. That button only exists after show, which is why the swap waits for this
 * callback. SaveMealClickListener then decides whether the dialog closes.
 */
package app.meal.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.talnotec.yoga.yogadaily.activity.ui.food.LogMealActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final LogMealActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;
    public final EditText input;

    public DialogShowListener(final EditText input, final LogMealActivity activity, final androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.input = input;
    }

    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        LogMealActivity activity = this.activity;
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        // Replaces the positive button handler so the dialog stays open on invalid input.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new SaveMealClickListener(this.input, activity, dialog));
    }
}
