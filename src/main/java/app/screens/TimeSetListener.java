/*
 * Receives the time chosen in a time picker dialog. Kind 0 builds a new reminder at that time on
 * the reminder screen and opens its edit dialog; any other kind writes the time as text into the
 * log-meal screen's view and its meal.
 */
package app.screens;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ui.food.LogMealActivity;
import com.talnotec.yoga.yogadaily.fragment.ReminderFragment;
import com.talnotec.yoga.yogadaily.model.PlanSummary;

import java.util.Calendar;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int kind;
    public final Object target;

    public TimeSetListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        switch (kind) {
            case 0: {
                ReminderFragment outer = (ReminderFragment) target;
                // Only hour and minute are set on the current moment; the fragment's timeFormat
                // decides how the stored text looks.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);

                PlanSummary reminder = new PlanSummary();
                reminder.time = outer.timeFormat.format(calendar.getTime());
                // 127 sets the low seven bits of the day mask; id -1 makes ReminderDialogListener
                // insert a new row instead of updating one.
                reminder.repeatDays = 127;
                reminder.enabled = 1;
                reminder.id = -1;
                outer.showReminderDialog(reminder);
                break;
            }
            default: {
                LogMealActivity host = (LogMealActivity) target;
                // Zero-padded, so hour 7 and minute 5 give "07:05"; the same text goes to the view
                // and the meal.
                String time = String.format("%02d:%02d", hour, minute);
                ((TextView) host.findViewById(R.id.txt_meal_time)).setText(time);
                host.meal.setTime(time);
                break;
            }
        }
    }
}
