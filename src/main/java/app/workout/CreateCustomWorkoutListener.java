/*
 * Handles the positive button of the custom-workout dialog. It rebuilds the activity's
 * WorkoutBuilder with one "Custom" Workout per day chosen on the picker and fills the first two
 * days with fixed exercise lists. If a name was typed, it inserts a my_workout row, renames the
 * plan after the returned row id, saves the built plan under that name and opens
 * CustomMyWorkoutActivity for the new id. The steps must run in this order, because the plan file
 * name depends on the id that the insert returns.
 */
package app.workout;

import app.yoga.daily.core.utils.WorkoutDatabase;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.talnotec.yoga.yogadaily.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import com.talnotec.yoga.yogadaily.model.Workout;

import androidx.appcompat.app.AlertDialog;

import helpers.FavoriteMealAdapter;

import plan.WorkoutBuilder;

import java.util.ArrayList;

public final class CreateCustomWorkoutListener implements View.OnClickListener {
    public final MyWorkoutActivity activity;
    public final NumberPicker repsPicker;
    public final EditText nameInput;
    public final AlertDialog dialog;

    public CreateCustomWorkoutListener(EditText nameInput, NumberPicker repsPicker, MyWorkoutActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.repsPicker = repsPicker;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final MyWorkoutActivity activity = this.activity;
        WorkoutBuilder builder = activity.workoutBuilder;
        NumberPicker repsPicker = this.repsPicker;
        int numberDays = repsPicker.getValue();

        // getClass() throws NullPointerException if the builder is null; the builder's workouts
        // list is then replaced by a new one rather than cleared in place.
        builder.getClass();
        builder.workouts = new ArrayList();

        // A picker value of 0 leaves the list empty, so neither exercise block below runs.
        for (int i = 0; i < numberDays; i++) {
            Workout w = new Workout();
            w.focus = "Custom";
            builder.workouts.add(w);
        }

        // Day one receives thirteen addExercise calls on workouts.get(0), each with an exercise
        // number and a second value.
        if (numberDays > 0) {
            FavoriteMealAdapter.addExercise(36, 45, (Workout) builder.workouts.get(0));
            FavoriteMealAdapter.addExercise(35, 45, (Workout) builder.workouts.get(0));
            FavoriteMealAdapter.addExercise(39, 45, (Workout) builder.workouts.get(0));
            FavoriteMealAdapter.addExercise(66, 60, (Workout) builder.workouts.get(0));
            FavoriteMealAdapter.addExercise(65, 60, (Workout) builder.workouts.get(0));
            FavoriteMealAdapter.addExercise(79, 45, (Workout) builder.workouts.get(0));
            FavoriteMealAdapter.addExercise(80, 45, (Workout) builder.workouts.get(0));
            FavoriteMealAdapter.addExercise(63, 50, (Workout) builder.workouts.get(0));
            FavoriteMealAdapter.addExercise(37, 60, (Workout) builder.workouts.get(0));
            FavoriteMealAdapter.addExercise(88, 45, (Workout) builder.workouts.get(0));
            FavoriteMealAdapter.addExercise(89, 45, (Workout) builder.workouts.get(0));
            FavoriteMealAdapter.addExercise(70, 60, (Workout) builder.workouts.get(0));
            FavoriteMealAdapter.addExercise(71, 60, (Workout) builder.workouts.get(0));
        }

        // Day two receives twelve calls; days three onward stay as empty Custom workouts, so
        // picking 5 gives two filled days and three empty ones.
        if (numberDays > 1) {
            FavoriteMealAdapter.addExercise(94, 45, (Workout) builder.workouts.get(1));
            FavoriteMealAdapter.addExercise(95, 45, (Workout) builder.workouts.get(1));
            FavoriteMealAdapter.addExercise(59, 60, (Workout) builder.workouts.get(1));
            FavoriteMealAdapter.addExercise(55, 30, (Workout) builder.workouts.get(1));
            FavoriteMealAdapter.addExercise(56, 30, (Workout) builder.workouts.get(1));
            FavoriteMealAdapter.addExercise(22, 45, (Workout) builder.workouts.get(1));
            FavoriteMealAdapter.addExercise(23, 45, (Workout) builder.workouts.get(1));
            FavoriteMealAdapter.addExercise(12, 60, (Workout) builder.workouts.get(1));
            FavoriteMealAdapter.addExercise(81, 45, (Workout) builder.workouts.get(1));
            FavoriteMealAdapter.addExercise(82, 45, (Workout) builder.workouts.get(1));
            FavoriteMealAdapter.addExercise(35, 60, (Workout) builder.workouts.get(1));
            FavoriteMealAdapter.addExercise(36, 60, (Workout) builder.workouts.get(1));
        }

        EditText nameInput = this.nameInput;
        // The name check runs after the builder has been rebuilt, so the new days stay in
        // activity.workoutBuilder; with an empty name the field shows an error and dismiss is
        // never reached, so the dialog stays open.
        if (nameInput.getText().toString().isEmpty()) {
            nameInput.setError(activity.getString(2131951976));
            return;
        }

        WorkoutPlan program = new WorkoutPlan();
        program.name = nameInput.getText().toString();
        // This plan name is written with the insert and replaced below once the row id is known.
        program.plan = "custom_plan_1.json";
        // total stores the same day count that was used to build the days above.
        program.total = repsPicker.getValue();
        program.image = "custom_workout.jpg";

        WorkoutDatabase database = activity.workoutDb;
        database.getClass();
        ContentValues values = new ContentValues();
        values.put("name", program.name);
        values.put("plan", program.plan);
        values.put("total", program.total);
        values.put("image", program.image);
        values.put("type", 3);
        values.put("level", 0);

        // SQLiteDatabase.insert returns the new row id as a long, narrowed here to int; that id
        // names the plan file, so id 7 gives custom_plan_7.json.
        int id = (int) ((SQLiteDatabase) database.db).insert("my_workout", null, values);
        program.plan = "custom_plan_" + id + ".json";
        program.id = id;

        // The row is updated by its id so that its plan column matches the renamed file.
        database = activity.workoutDb;
        database.getClass();
        ContentValues cv = new ContentValues();
        cv.put("plan", program.plan);
        ((SQLiteDatabase) database.db).update("my_workout", cv, "id = " + program.id, null);

        // The plan is saved under the final file name from the days built above, before the detail
        // screen opens.
        activity.appRepository.savePlan(program.plan, activity.workoutBuilder.build());
        activity.needsReload = true;
        Intent intent = new Intent(activity, CustomMyWorkoutActivity.class);
        activity.adSettings.setProgress(id, 0);
        Bundle b = new Bundle();
        // The detail screen receives the row id under the CUSTOM_ID extra.
        b.putInt("CUSTOM_ID", id);
        intent.putExtras(b);
        activity.startActivity(intent);
        activity.loadWorkouts();
        // The dialog is dismissed only on this path, after the row has been saved and the list
        // reloaded.
        dialog.dismiss();
    }
}
