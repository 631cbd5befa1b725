/*
 * Keeps a reminder's alarm and its stored enabled state in step with the row's switch: turning it
 * on schedules the alarm and writes state 1, turning it off cancels the alarm and writes 0.
 */
package app.screens;

import android.widget.CompoundButton;

import com.talnotec.yoga.yogadaily.fragment.ReminderFragment;
import com.talnotec.yoga.yogadaily.model.PlanSummary;
import com.talnotec.yoga.yogadaily.receiver.AlarmReceiver;

public final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MultiListAdapter adapter;
    public final PlanSummary reminder;

    public ReminderSwitchListener(MultiListAdapter adapter, PlanSummary reminder) {
        this.adapter = adapter;
        this.reminder = reminder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        ReminderFragment outer = (ReminderFragment) adapter.host;
        PlanSummary reminder = this.reminder;
        if (checked) {
            AlarmReceiver.scheduleAlarm(outer.appContext, reminder);
            // The state is written by id only; the reminder object held here keeps its old enabled
            // value.
            outer.reminderDatabase.setReminderState(reminder.id, 1);
        } else {
            AlarmReceiver.cancelAlarm(outer.appContext, reminder);
            outer.reminderDatabase.setReminderState(reminder.id, 0);
        }
    }
}
