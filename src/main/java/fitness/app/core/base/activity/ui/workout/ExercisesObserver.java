/*
 * Shows the day's exercises: the list, the exercise count, the total time (each exercise plus a
 * rest between them, as set in the settings) and its kcal (800 kcal an hour for 65 kg, scaled by
 * the user's weight), and the resume bar when a workout of this day was left unfinished.
 */
package fitness.app.core.base.activity.ui.workout;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.lifecycle.Observer;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;
import com.talnotec.yoga.yogadaily.model.Exercise;

import java.util.List;

public class ExercisesObserver implements Observer<List<Exercise>> {
    private final PreviewActivity activity;

    public ExercisesObserver(PreviewActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public void onChanged(List<Exercise> exercises) {
        activity.exerciseAdapter.exercises.clear();
        activity.exerciseAdapter.exercises.addAll(exercises);
        activity.exerciseAdapter.notifyDataSetChanged();
        int seconds = 0;
        for (Exercise exercise : exercises) {
            // counted exercises take about 3 s a repetition
            seconds += exercise.unit != null && exercise.unit.contains("s") ? exercise.duration : exercise.duration * 3;
        }
        seconds += Math.max(0, exercises.size() - 1) * activity.prefs.getRestTime();
        float kcal = 800f * (seconds / 3600f) * activity.prefs.getWeight() / 65f;
        activity.mTotal.setText(String.valueOf(exercises.size()));
        activity.mExecutionTime.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        activity.mCal.setText(String.format("%.0f", kcal));
        boolean resumable = activity.progress > 0 && activity.progress < exercises.size();
        activity.mProgressReady.setMax(Math.max(1, exercises.size()));
        activity.mProgressReady.setProgress(resumable ? activity.progress : 0);
        activity.mProgressTxt.setText(resumable ? R.string.txt_resume : R.string.txt_start);
        activity.mResetBtn.setVisibility(resumable ? View.VISIBLE : View.GONE);
    }
}
