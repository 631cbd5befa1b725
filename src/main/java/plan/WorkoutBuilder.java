package plan;

import com.google.gson.Gson;
import com.talnotec.yoga.yogadaily.model.Workout;

import java.util.ArrayList;

/**
 * Builds the days of a new custom workout: CreateCustomWorkoutListener fills workouts, one Workout
 * a day, and build() gives the plan file's JSON that DataRepository.savePlan stores.
 */
public final class WorkoutBuilder {
    public ArrayList<Workout> workouts = new ArrayList<>();

    public String build() {
        return new Gson().toJson(workouts);
    }
}
