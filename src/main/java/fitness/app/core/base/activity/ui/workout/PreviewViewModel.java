/*
 * The previewed day's exercises, shared by the preview screen, its list and its dialogs.
 */
package fitness.app.core.base.activity.ui.workout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talnotec.yoga.yogadaily.model.Exercise;

import java.util.List;

public class PreviewViewModel extends ViewModel {
    public final MutableLiveData<List<Exercise>> exercises = new MutableLiveData<>();
}
