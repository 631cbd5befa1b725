/*
 * Shows ReportFragment's totals: workouts, minutes and kcal of all logged workouts.
 */
package app.yoga.daily.core.screen.ui.report;

import androidx.lifecycle.Observer;

import com.talnotec.yoga.yogadaily.model.HistoryItem;
import com.talnotec.yoga.yogadaily.activity.ui.report.ReportFragment;

import java.util.List;

public class FragmentTotalsObserver implements Observer<List<HistoryItem>> {
    public final ReportFragment host;

    public FragmentTotalsObserver(ReportFragment host) {
        this.host = host;
    }

    @Override
    public void onChanged(List<HistoryItem> list) {
        // The observation can last longer than the fragment's views, so with no view the totals
        // are not written into text views that are no longer shown.
        if (host.getView() == null) {
            return;
        }
        // Minutes come from the summed seconds by integer division, so 59 s in total still shows
        // 0.
        ReportData.showTotals(list, host.mWorkouts, host.mMinutes, host.mCalories);
    }
}
