/*
 * Adds the exercises picked in SelectExerciseActivity (EXERCISE_LIST, Gson JSON) to the end of the
 * day, each with the reps or seconds the picker gave it.
 */
package fitness.app.core.base.activity.ui.workout;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;
import com.talnotec.yoga.yogadaily.model.Exercise;

import java.util.ArrayList;
import java.util.List;

public class AddExerciseResultCallback implements ActivityResultCallback<ActivityResult> {
    private final PreviewActivity activity;

    public AddExerciseResultCallback(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A cancelled picker or a result without data leaves the day unchanged.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
        String json = result.getData().getStringExtra("EXERCISE_LIST");
        // Gson returns null for a missing extra, and that case returns just below with an empty
        // pick.
        List<Exercise> picked = new Gson().fromJson(json, new TypeToken<ArrayList<Exercise>>() {}.getType());
        if (picked == null || picked.isEmpty()) return;
        List<Exercise> current = activity.viewModel.exercises.getValue();
        // A new list is built instead of changing the current one, so setValue hands observers a
        // different list object.
        ArrayList<Exercise> updated = current == null ? new ArrayList<>() : new ArrayList<>(current);
        for (Exercise exercise : picked) {
            // The chained assignment copies reps into both time and duration: reps 30 gives time
            // 30 and duration 30.
            exercise.duration = exercise.time = exercise.reps;
            updated.add(exercise);
        }
        // setValue publishes the extended list to the view model's observers; the callback runs on
        // the main thread, as setValue needs.
        activity.viewModel.exercises.setValue(updated);
    }
}
