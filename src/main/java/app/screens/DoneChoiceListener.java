/*
 * Handles checkbox taps in a multi-choice dialog, with kind picking whose state changes. Kind 0
 * treats the tapped index as a bit in the reminder screen's selectedDays mask. Any other kind
 * records the choice in the done screen's reminderChecked array, indexed like reminderTimes. It
 * also keeps the final option exclusive of the rest by unticking rows both in the array and in the
 * dialog's list view.
 */
package app.screens;

import android.content.DialogInterface;
import android.widget.AbsListView;

import com.talnotec.yoga.yogadaily.activity.ui.workout.DoneActivity;
import com.talnotec.yoga.yogadaily.fragment.ReminderFragment;

import androidx.appcompat.app.AlertDialog;

public final class DoneChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final int kind;
    public final Object target;

    public DoneChoiceListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        switch (kind) {
            case 0: {
                ReminderFragment outer = (ReminderFragment) target;
                if (isChecked) {
                    // Index becomes a bit position: ticking index 2 on a mask of 1 gives 1 | 4 =
                    // 5, and unticking it gives 5 & ~4 = 1.
                    outer.selectedDays |= 1 << which;
                } else {
                    outer.selectedDays &= ~(1 << which);
                }
                break;
            }
            default: {
                DoneActivity host = (DoneActivity) target;
                // Assumes the dialog is an AlertDialog; its list view is needed to untick rows the
                // user did not tap.
                AbsListView lv = ((AlertDialog) dialog).getListView();
                host.reminderChecked[which] = isChecked;
                // the last choice excludes all the others
                if (which == host.reminderTimes.length - 1) {
                    if (isChecked) {
                        for (int i = 0; i < host.reminderTimes.length - 1; i++) {
                            host.reminderChecked[i] = false;
                            lv.setItemChecked(i, false);
                        }
                    }
                } else {
                    // Any tap on an earlier option, tick or untick, clears the last one; unticking
                    // the last one leaves the others as they are.
                    host.reminderChecked[host.reminderTimes.length - 1] = false;
                    lv.setItemChecked(host.reminderTimes.length - 1, false);
                }
                break;
            }
        }
    }
}
