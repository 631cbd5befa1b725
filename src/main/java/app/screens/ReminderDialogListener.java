/*
 * Acts on the buttons of the reminder screen's dialogs. Kind 0 deletes a reminder: its alarm is
 * cancelled, its row removed from the reminder table, and the adapter's list reloaded from the
 * database. Any other kind saves one: the day mask from the days dialog is copied onto it, the row
 * is inserted or updated, and the alarm scheduled. The list is then reloaded and the fragment told
 * through onReminderSaved.
 */
package app.screens;

import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import com.talnotec.yoga.yogadaily.fragment.ReminderFragment;
import com.talnotec.yoga.yogadaily.model.PlanSummary;
import com.talnotec.yoga.yogadaily.receiver.AlarmReceiver;

import database.ReminderDatabase;

import java.util.ArrayList;

public final class ReminderDialogListener implements DialogInterface.OnClickListener {

    public final PlanSummary reminder;

    public final ReminderFragment fragment;
    public final int kind;

    public ReminderDialogListener(ReminderFragment fragment, PlanSummary reminder, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.reminder = reminder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                ReminderFragment outer = this.fragment;
                Context context = outer.appContext;
                PlanSummary reminder = this.reminder;
                AlarmReceiver.cancelAlarm(context, reminder);
                // The where clause is built from the numeric id, so the rows with that id are the
                // ones removed.
                ReminderDatabase reminderDatabase = outer.reminderDatabase;
                ((SQLiteDatabase) reminderDatabase.database).delete("reminder", "id = " + reminder.id, null);
                MultiListAdapter adapter = outer.adapter;
                // The adapter's list is refilled in place from a fresh query rather than by
                // editing one entry, so it matches the stored rows and the adapter keeps the same
                // list object.
                ArrayList reminders = outer.reminderDatabase.getReminders();
                ArrayList items = (ArrayList) adapter.items;
                items.clear();
                items.addAll(reminders);
                adapter.notifyDataSetChanged();
                break;
            }
            default: {
                PlanSummary reminder = this.reminder;
                ReminderFragment outer = this.fragment;
                // If any step throws, the exception is printed and the steps after it are skipped,
                // so onReminderSaved runs only after a complete save and refresh.
                try {
                    // Copied before storing so both insert and update save the days picked in the
                    // dialog.
                    reminder.repeatDays = outer.selectedDays;
                    // Id -1 marks a reminder not yet stored, as TimeSetListener creates them; the
                    // id returned by insert replaces it before scheduling, so later edits take the
                    // update path.
                    if (reminder.id == -1) {
                        reminder.id = outer.reminderDatabase.insert(reminder);
                    } else {
                        outer.reminderDatabase.updateReminder(reminder);
                    }
                    AlarmReceiver.scheduleAlarm(outer.appContext, reminder);
                    MultiListAdapter outerAdapter = outer.adapter;
                    ArrayList outerReminders = outer.reminderDatabase.getReminders();
                    ArrayList items = (ArrayList) outerAdapter.items;
                    items.clear();
                    items.addAll(outerReminders);
                    outerAdapter.notifyDataSetChanged();
                    outer.onReminderSaved(reminder);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
