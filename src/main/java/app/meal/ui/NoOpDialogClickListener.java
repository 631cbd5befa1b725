/*
 * Dialog button listener whose onClick does nothing. Passing it to a builder still makes the
 * button appear, so its handler can be replaced later.
 */
package app.meal.ui;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public NoOpDialogClickListener(final int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Nothing to do; the dialog closes itself.
    }
}
