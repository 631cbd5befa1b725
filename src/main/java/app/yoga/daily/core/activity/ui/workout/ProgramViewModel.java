/*
 * Holds the "my plans" repository for ProgramActivity and HomeFragment.
 */
package app.yoga.daily.core.activity.ui.workout;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class ProgramViewModel extends AndroidViewModel {
    public final ProgramRepository repository;

    public ProgramViewModel(Application application) {
        super(application);
        repository = new ProgramRepository(application);
    }
}
