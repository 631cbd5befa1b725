/*
 * A remote plan's day from the content server: it becomes the previewed day.
 */
package fitness.app.core.base.activity.ui.workout;

import android.widget.Toast;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;
import com.talnotec.yoga.yogadaily.data.ExerciseList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives one remote day for the preview and installs it on the activity; a transport error and
 * an HTTP failure both end in the same no-internet toast.
 */
public class DayWorkoutCallback implements Callback<ExerciseList> {
    private final PreviewActivity activity;

    public DayWorkoutCallback(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ExerciseList> call, Response<ExerciseList> response) {
        ExerciseList day = response.body();
        // A non-2xx status or an empty body is routed through onFailure, so the user sees the
        // toast and the preview keeps the day it had.
        if (!response.isSuccessful() || day == null) {
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
            return;
        }
        activity.dayPlan = day;
        activity.mMuscleFocus.setText(day.getFocus());
        // The list goes into the view model last; observers of it, such as ExercisesObserver, then
        // redraw the list and its totals.
        activity.viewModel.exercises.setValue(day.getExercises());
    }

    @Override
    public void onFailure(Call<ExerciseList> call, Throwable t) {
        Toast.makeText(activity, R.string.txt_no_internet, Toast.LENGTH_SHORT).show();
    }
}
