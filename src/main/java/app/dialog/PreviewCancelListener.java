/*
 * Finishes the preview screen when the unlock dialog is cancelled. The owner's listener is read at
 * cancel time and must be a PreviewActivity when set; when it is null, nothing happens.
 */
package app.dialog;

import android.content.DialogInterface;

import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;

public final class PreviewCancelListener implements DialogInterface.OnCancelListener {

    public final UnlockTrainingDialog owner;

    public PreviewCancelListener(UnlockTrainingDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        UnlockTrainingDialog unlockDialog = this.owner;
        UnlockTrainingListener listener = unlockDialog.listener;
        if (listener != null) {
            ((PreviewActivity) listener).finish();
        }
    }
}
