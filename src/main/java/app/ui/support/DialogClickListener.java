/*
 * Runs the click action of a dialog for one of four screens, chosen by type, which also fixes the
 * class the activity is cast to. Type 0 clears the diet-day flags and restarts the diet screen,
 * type 1 saves a calorie target and refreshes the food progress views, type 2 clears the history,
 * and any other type saves the checked reminder times as alarms.
 */
package app.ui.support;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnotec.yoga.yogadaily.activity.DietActivity;
import com.talnotec.yoga.yogadaily.activity.ui.food.FoodActivity;
import com.talnotec.yoga.yogadaily.activity.ui.history.HistoryActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.DoneActivity;
import com.talnotec.yoga.yogadaily.model.PlanSummary;
import com.talnotec.yoga.yogadaily.receiver.AlarmReceiver;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import androidx.appcompat.app.AppCompatActivity;
import database.ReminderDatabase;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final AppCompatActivity activity;

    public DialogClickListener(AppCompatActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                DietActivity dietActivity = (DietActivity) this.activity;
                PreferenceHelper preferences = dietActivity.planStore;
                // Writes false to the keys IS_DONE_DIET0 through IS_DONE_DIET30, committing after
                // each write, and then calls onRestart on the diet screen.
                for (int i2 = 0; i2 <= 30; i2++) {
                    preferences.getClass();
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) preferences.editor;
                    editor.putBoolean("IS_DONE_DIET" + i2, false);
                    editor.commit();
                }
                preferences.getClass();
                dietActivity.onRestart();
                return;
            case 1:
                FoodActivity foodActivity = (FoodActivity) this.activity;
                PreferenceHelper preferences2 = foodActivity.preferences;
                // The picker value becomes both the saved TARGET_CALORIES and the progress bar
                // maximum; the label rounds consumed calories with %.0f, so 1234.6 consumed with a
                // stored target of 2000 shows 1235/2000 Cal.
                int value = foodActivity.targetPicker.getValue();
                SharedPreferences.Editor editor2 = (SharedPreferences.Editor) preferences2.editor;
                editor2.putInt("TARGET_CALORIES", value);
                editor2.commit();
                ((ProgressBar) foodActivity.mFoodProgress).setMax(value);
                ((ProgressBar) foodActivity.mFoodProgress).setProgress((int) foodActivity.consumedCalories);
                ((TextView) foodActivity.mFoodTextProgress).setText(String.format("%.0f/%d Cal", new Object[]{Float.valueOf(foodActivity.consumedCalories), Integer.valueOf(foodActivity.preferences.getTargetCalories())}));
                return;
            case 2:
                ((HistoryActivity) this.activity).viewModel.repository.clearHistory();
                return;
            default:
                DoneActivity doneActivity = (DoneActivity) this.activity;
                int i3 = 0;
                // Walks the reminder times up to but not including the last one, and only checked
                // entries are saved and scheduled.
                while (i3 < doneActivity.reminderTimes.length - 1) {
                    if (doneActivity.reminderChecked[i3]) {
                        PlanSummary planSummary = new PlanSummary();
                        // Each saved reminder is enabled, with a repeatDays value of 127 and the
                        // time at the same index.
                        planSummary.enabled = 1;
                        planSummary.repeatDays = 127;
                        planSummary.time = doneActivity.reminderTimes[i3];
                        // The id returned by insert is stored before scheduleAlarm runs, so the alarm
                        // receives the saved id.
                        planSummary.id = ReminderDatabase.getInstance(doneActivity).insert(planSummary);
                        AlarmReceiver.scheduleAlarm(doneActivity, planSummary);
                    }
                    i3++;
                }
                // IS_SET_REMINDER is set true after the loop, even when no time was checked.
                SharedPreferences.Editor editor3 = (SharedPreferences.Editor) doneActivity.settings.editor;
                editor3.putBoolean("IS_SET_REMINDER", true);
                editor3.commit();
                return;
        }
    }
}
