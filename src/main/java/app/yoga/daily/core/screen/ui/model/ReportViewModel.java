/*
 * View model of the report screens: the body-stats repository (logged weights) and the history
 * repository (utils.DataWriter, whose dao gives the workouts and the days).
 */
package app.yoga.daily.core.screen.ui.model;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.talnotec.yoga.yogadaily.utils.DataWriter;

import app.yoga.daily.core.data.WeightRepository;

public class ReportViewModel extends AndroidViewModel {
    public final WeightRepository weightRepository;
    public final DataWriter historyRepository;

    public ReportViewModel(Application application) {
        super(application);
        weightRepository = new WeightRepository(application);
        historyRepository = new DataWriter(application);
    }
}
