/*
 * The x2 box doubles every exercise's reps or seconds of the day; clearing it halves them again.
 */
package fitness.app.core.base.activity.ui.workout;

import android.widget.CompoundButton;

import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;
import com.talnotec.yoga.yogadaily.model.Exercise;

import java.util.ArrayList;
import java.util.List;

public class X2CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final PreviewActivity activity;

    public X2CheckedChangeListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        List<Exercise> current = activity.viewModel.exercises.getValue();
        if (current == null) return;
        ArrayList<Exercise> updated = new ArrayList<>();
        for (Exercise exercise : current) {
            // Both directions derive from reps alone: checked doubles it (5 becomes 10), cleared
            // halves it with integer division and a floor of 1 (10 becomes 5, 3 becomes 1, 1 stays
            // 1).
            int value = checked ? exercise.reps * 2 : Math.max(1, exercise.reps / 2);
            // Reps, duration and time all end up equal, and the same Exercise objects are changed
            // in place, then placed in a fresh list for setValue.
            exercise.reps = exercise.duration = exercise.time = value;
            updated.add(exercise);
        }
        activity.viewModel.exercises.setValue(updated);
    }
}
