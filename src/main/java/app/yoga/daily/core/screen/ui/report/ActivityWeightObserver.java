/*
 * Puts the weight log into ReportActivity's line chart and highest / lowest / recent weights.
 */
package app.yoga.daily.core.screen.ui.report;

import androidx.lifecycle.Observer;

import com.talnotec.yoga.yogadaily.model.UserObject;
import com.talnotec.yoga.yogadaily.activity.ui.report.ReportActivity;

import java.util.List;

public class ActivityWeightObserver implements Observer<List<UserObject>> {
    public final ReportActivity host;

    public ActivityWeightObserver(ReportActivity host) {
        this.host = host;
    }

    @Override
    public void onChanged(List<UserObject> list) {
        // Weights are used as stored when kg is chosen and multiplied by 2.20462 otherwise, so 70
        // shows as 154.3 lb; with no entries, all three texts show the stored weight.
        ReportData.showWeights(list, host.prefs, host.mChart, host.mHighestWeight, host.mLowestWeight, host.mRecentWeight);
    }
}
