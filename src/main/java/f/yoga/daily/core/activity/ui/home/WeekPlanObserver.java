/*
 * This week's workouts (history by day, Monday to Sunday): the minutes, workouts and kcal of the
 * week, and a dot on each day with a workout.
 */
package f.yoga.daily.core.activity.ui.home;

import androidx.lifecycle.Observer;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.talnotec.yoga.yogadaily.activity.ui.home.HomeFragment;
import com.talnotec.yoga.yogadaily.model.DailyHistory;
import com.talnotec.yoga.yogadaily.model.HistoryItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import f.yoga.daily.core.decorator.CalendarDecorator;

public class WeekPlanObserver implements Observer<List<DailyHistory>> {
    private final HomeFragment fragment;
    private final Calendar weekEnd;

    public WeekPlanObserver(HomeFragment fragment, Calendar weekEnd) {
        this.fragment = fragment;
        this.weekEnd = weekEnd;
    }

    @Override
    public void onChanged(List<DailyHistory> days) {
        int seconds = 0, workouts = 0, calories = 0;
        List<CalendarDay> doneDays = new ArrayList<>();
        if (days != null) {
            for (DailyHistory day : days) {
                // Days with no items add no dot and no totals.
                if (day.items == null || day.items.isEmpty()) continue;
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                // The stored value is counted as whole days since the epoch and read in UTC, so a
                // value of 1 maps to the day after the epoch's first day, whatever the device time
                // zone.
                calendar.setTimeInMillis(TimeUnit.DAYS.toMillis(day.date.date));
                doneDays.add(CalendarDay.from(calendar));
                for (HistoryItem item : day.items) {
                    // Each item counts as one workout, and its duration is summed in seconds.
                    seconds += item.duration;
                    calories += item.calories;
                    workouts++;
                }
            }
        }
        // Minutes are whole minutes by integer division: 150 seconds shows as 2.
        fragment.mMinutes.setText(String.valueOf(seconds / 60));
        fragment.mWorkouts.setText(String.valueOf(workouts));
        fragment.mCalories.setText(String.valueOf(calories));
        // The day-list form of CalendarDecorator puts a dot on each collected day.
        fragment.mPlanCalendarView.addDecorator(new CalendarDecorator(doneDays));
    }
}
