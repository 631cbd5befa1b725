package app.fitness.yoga.core.activity.ui.workout;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnotec.yoga.yogadaily.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.yoga.yogadaily.model.ExerciseStep;
import com.talnotec.yoga.yogadaily.model.Workout;
import com.talnotec.yoga.yogadaily.model.Exercise;

import java.util.List;

/**
 * Result of SelectExerciseActivity started from the custom-workout editor: the picked exercises
 * (EXERCISE_LIST, a JSON list) are appended, with the seconds or reps the picker gave them, to the
 * day whose add button was pressed (activity.position).
 */
public final class WorkoutActivityResult implements ActivityResultCallback<ActivityResult> {
    public final CustomMyWorkoutActivity activity;

    public WorkoutActivityResult(CustomMyWorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null || data.getStringExtra("EXERCISE_LIST") == null) {
            return;
        }
        List<Exercise> picked = new Gson().fromJson(data.getStringExtra("EXERCISE_LIST"), new TypeToken<List<Exercise>>() {}.getType());
        Workout day = activity.adapter.days.get(activity.position);
        for (Exercise exercise : picked) {
            ExerciseStep step = new ExerciseStep();
            step.exerciseId = exercise.id;
            step.duration = exercise.reps;
            day.addAction(step);
        }
        activity.wrappedAdapter.notifyDataSetChanged();
    }
}
