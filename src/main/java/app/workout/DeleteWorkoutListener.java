/*
 * Deletes the my_workout row with the captured id when the dialog button is pressed. It then
 * refills the adapter's list from the database and shows a short toast.
 */
package app.workout;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.talnotec.yoga.yogadaily.activity.ui.workout.MyWorkoutActivity;

import com.talnotec.yoga.yogadaily.common.adapter.MyWorkoutAdapter;

import app.yoga.daily.core.utils.WorkoutDatabase;

import java.util.ArrayList;
import java.util.List;

public final class DeleteWorkoutListener implements DialogInterface.OnClickListener {
    public final MyWorkoutActivity activity;
    public final int workoutId;

    public DeleteWorkoutListener(MyWorkoutActivity activity, int workoutId) {
        this.activity = activity;
        this.workoutId = workoutId;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

        final MyWorkoutActivity activity = this.activity;
        final int workoutId = this.workoutId;

        // The id is concatenated into the where clause; if no row has that id, nothing is deleted
        // and the list is simply reloaded.
        WorkoutDatabase db = activity.workoutDb;
        ((SQLiteDatabase) db.db).delete("my_workout", "id = " + workoutId, null);

        MyWorkoutAdapter adapter = activity.workoutAdapter;
        ArrayList data = activity.workoutDb.getWorkouts();
        List items = adapter.workouts;
        // Clearing and refilling the same list object keeps the adapter's reference valid, and
        // notifyDataSetChanged then redraws all rows.
        items.clear();
        items.addAll(data);
        adapter.notifyDataSetChanged();

        Toast.makeText(activity, "Deleted this workout!", Toast.LENGTH_SHORT).show();

    }
}
