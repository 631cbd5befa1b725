/*
 * OK of the preview's reps dialog: the picked value becomes the exercise's reps (or seconds for a
 * timed one), which the workout and the saved day use.
 */
package yoga.daily.app.core.activity.ui.workout;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;
import com.talnotec.yoga.yogadaily.model.Exercise;

public class RepChangeListener implements DialogInterface.OnClickListener {
    private final PreviewActivity activity;
    private final int position;
    private final NumberPicker picker;

    public RepChangeListener(PreviewActivity activity, int position, NumberPicker picker) {
        this.activity = activity;
        this.position = position;
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Exercise exercise = activity.exerciseAdapter.exercises.get(position);
        exercise.reps = exercise.duration = exercise.time = picker.getValue();
        activity.exerciseAdapter.notifyItemChanged(position);
        activity.viewModel.exercises.setValue(new java.util.ArrayList<>(activity.exerciseAdapter.exercises));
    }
}
