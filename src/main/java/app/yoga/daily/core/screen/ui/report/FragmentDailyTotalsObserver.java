/*
 * Gives ReportFragment's bar chart the calories of each day with workouts.
 */
package app.yoga.daily.core.screen.ui.report;

import androidx.lifecycle.Observer;

import com.talnotec.yoga.yogadaily.model.DailyHistory;
import com.talnotec.yoga.yogadaily.activity.ui.report.ReportFragment;

import java.util.List;

public class FragmentDailyTotalsObserver implements Observer<List<DailyHistory>> {
    public final ReportFragment host;

    public FragmentDailyTotalsObserver(ReportFragment host) {
        this.host = host;
    }

    @Override
    public void onChanged(List<DailyHistory> list) {
        // Without a view (before it is created or after it is destroyed) the fragment has no chart
        // to draw into, so the change is ignored.
        if (host.getView() == null) {
            return;
        }
        // The drawing is shared with ActivityDailyTotalsObserver through
        // ReportData.showDailyCalories.
        ReportData.showDailyCalories(list, host.mCaloriesChart);
    }
}
