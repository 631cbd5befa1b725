/*
 * Puts the weight log into ReportFragment's line chart and highest / lowest / recent weights, and redraws its BMI panel.
 */
package app.yoga.daily.core.screen.ui.report;

import androidx.lifecycle.Observer;

import com.talnotec.yoga.yogadaily.model.UserObject;
import com.talnotec.yoga.yogadaily.activity.ui.report.ReportFragment;

import java.util.List;

public class FragmentWeightObserver implements Observer<List<UserObject>> {
    public final ReportFragment host;

    public FragmentWeightObserver(ReportFragment host) {
        this.host = host;
    }

    @Override
    public void onChanged(List<UserObject> list) {
        // The activity owns the observation, so it can outlive the fragment's views.
        if (host.getView() == null) {
            return;
        }
        ReportData.showWeights(list, host.prefs, host.mChart, host.mHighestWeight, host.mLowestWeight, host.mRecentWeight);
        // A new entry comes with new stored weight and height: the BMI panel follows.
        host.refreshWeightViews();
    }
}
