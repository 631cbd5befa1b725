package provider;

import com.google.gson.Gson;
import com.talnotec.yoga.yogadaily.model.ExerciseStep;
import com.talnotec.yoga.yogadaily.model.Workout;

import java.util.ArrayList;
import java.util.List;

/**
 * The days of the custom workout being edited, as CustomMyWorkoutActivity and CustomWorkoutAdapter
 * change them; serialize() gives the plan file's JSON (the same form WorkoutBuilder writes).
 */
public final class WorkoutDataProvider {
    public final List<Workout> days = new ArrayList<>();

    public ExerciseStep getStep(int group, int child) {
        return days.get(group).actions.get(child);
    }

    public String serialize() {
        return new Gson().toJson(days);
    }
}
