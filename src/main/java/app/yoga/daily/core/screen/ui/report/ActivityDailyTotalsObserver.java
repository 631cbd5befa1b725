/*
 * Gives ReportActivity's bar chart the calories of each day with workouts.
 */
package app.yoga.daily.core.screen.ui.report;

import androidx.lifecycle.Observer;

import com.talnotec.yoga.yogadaily.model.DailyHistory;
import com.talnotec.yoga.yogadaily.activity.ui.report.ReportActivity;

import java.util.List;

public class ActivityDailyTotalsObserver implements Observer<List<DailyHistory>> {
    public final ReportActivity host;

    public ActivityDailyTotalsObserver(ReportActivity host) {
        this.host = host;
    }

    @Override
    public void onChanged(List<DailyHistory> list) {
        // showDailyCalories skips days missing a date or items, draws one bar per remaining day at
        // its day number and scrolls to the last; a null list leaves an empty chart.
        ReportData.showDailyCalories(list, host.mCaloriesChart);
    }
}
