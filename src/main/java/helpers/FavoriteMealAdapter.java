package helpers;

import com.talnotec.yoga.yogadaily.model.ExerciseStep;
import com.talnotec.yoga.yogadaily.model.Workout;

/**
 * Static helpers that the build merged under this name. addExercise appends one step (an exercise
 * of the catalogue and its seconds or reps) to a day of a custom workout.
 */
public final class FavoriteMealAdapter {
    public static void addExercise(int exerciseId, int duration, Workout workout) {
        ExerciseStep step = new ExerciseStep();
        step.exerciseId = exerciseId;
        step.duration = duration;
        workout.addAction(step);
    }
}
