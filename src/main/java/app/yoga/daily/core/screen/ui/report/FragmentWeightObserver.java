/*
 * Redraws ReportFragment's weight chart, highest / lowest / recent and good weights and BMI panel when the weight log changes.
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
        // A new entry comes with new stored weight and height: refreshWeightViews shows the log
        // (the LiveData's value) with them.
        host.refreshWeightViews();
    }
}
