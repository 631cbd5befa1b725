/*
 * Routes clicks on a reminder row's views, reaching the reminder fragment through the adapter's
 * host. Kind 0 opens the edit dialog for the row's reminder. Any other kind asks for confirmation
 * first: only the OK button passes the reminder to ReminderDialogListener in delete mode, while
 * Cancel just closes the dialog.
 */
package app.screens;

import android.view.View;

import com.talnotec.yoga.yogadaily.fragment.ReminderFragment;
import com.talnotec.yoga.yogadaily.model.PlanSummary;

import androidx.appcompat.app.AlertDialog;

public final class ReminderItemClickListener implements View.OnClickListener {
    public final int kind;
    public final MultiListAdapter adapter;
    public final PlanSummary reminder;

    public ReminderItemClickListener(MultiListAdapter adapter, PlanSummary reminder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.reminder = reminder;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((ReminderFragment) adapter.host).showReminderDialog(reminder);
                break;
            default: {
                // ask before deleting the reminder
                ReminderFragment outer = (ReminderFragment) adapter.host;
                // requireContext throws if the fragment is no longer attached when the row is
                // tapped.
                AlertDialog.Builder builder = new AlertDialog.Builder(outer.requireContext());
                String title = outer.getString(2131951959);
                builder.setTitle(title);
                builder.setNegativeButton(outer.getString(android.R.string.cancel), null);
                builder.setPositiveButton(outer.getString(android.R.string.ok), new ReminderDialogListener(outer, reminder, 0));
                builder.show();
                break;
            }
        }
    }
}
