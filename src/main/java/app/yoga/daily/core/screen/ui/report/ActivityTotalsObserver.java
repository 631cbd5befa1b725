/*
 * Shows ReportActivity's totals: workouts, minutes and kcal of all logged workouts.
 */
package app.yoga.daily.core.screen.ui.report;

import androidx.lifecycle.Observer;

import com.talnotec.yoga.yogadaily.model.HistoryItem;
import com.talnotec.yoga.yogadaily.activity.ui.report.ReportActivity;

import java.util.List;

public class ActivityTotalsObserver implements Observer<List<HistoryItem>> {
    public final ReportActivity host;

    public ActivityTotalsObserver(ReportActivity host) {
        this.host = host;
    }

    @Override
    public void onChanged(List<HistoryItem> list) {
        // showTotals counts the items and sums seconds and kcal; minutes are whole by integer
        // division, so 150 s in total shows 2, and a null list shows 0 for all three.
        ReportData.showTotals(list, host.mWorkouts, host.mMinutes, host.mCalories);
    }
}
