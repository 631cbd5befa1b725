/*
 * The workout screen's shared state, scoped to WorkoutActivity and read by its fragments and
 * dialogs (also known as RestViewModel). unlocked is the "paused" flag: a fragment sets it when it
 * opens the pause, sound, demo or speed dialog, the dialog clears it when dismissed, and the
 * activity observes it as pauseState. repository stores the finished workout in the history.
 */
package app.workout;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.talnotec.yoga.yogadaily.utils.DataWriter;

public class SettingsViewModel extends AndroidViewModel {
    public final MutableLiveData<Boolean> unlocked = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> pauseState = unlocked;
    public final MutableLiveData<Integer> timerState = new MutableLiveData<>();
    public final MutableLiveData<String> speechState = new MutableLiveData<>();
    public final MutableLiveData<Float> progressState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> finishState = new MutableLiveData<>();
    // Sound settings changed from the sound sheet while the workout runs.
    public final MutableLiveData<Boolean> musicOn = new MutableLiveData<>();
    public final MutableLiveData<String> ttsLanguage = new MutableLiveData<>();
    public final MutableLiveData<String> backgroundMusic = new MutableLiveData<>();
    public final MutableLiveData<Float> musicVolume = new MutableLiveData<>();
    public final DataWriter repository;

    public SettingsViewModel(Application application) {
        super(application);
        repository = new DataWriter(application);
    }

    public void setUnlocked(Boolean value) {
        unlocked.setValue(value);
    }
}
