/*
 * View model of the weight dialog: holds the body-stats repository that receives new entries.
 */
package app.yoga.daily.core.ui.screens.bmi;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.yoga.daily.core.data.WeightRepository;

public class WeightViewModel extends AndroidViewModel {
    public final WeightRepository repository;

    public WeightViewModel(Application application) {
        super(application);
        repository = new WeightRepository(application);
    }
}
