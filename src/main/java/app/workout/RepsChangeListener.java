package app.workout;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;
import com.talnotec.yoga.yogadaily.common.adapter.PreviewExerciseAdapter;
import com.talnotec.yoga.yogadaily.model.Exercise;

import java.util.ArrayList;
import java.util.List;

public class RepsChangeListener implements DialogInterface.OnClickListener {
    public final PreviewActivity activity;
    public final NumberPicker repsPicker;
    public final int position;

    public RepsChangeListener(PreviewActivity activity, int position, NumberPicker repsPicker) {
        this.activity = activity;
        this.position = position;
        this.repsPicker = repsPicker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PreviewExerciseAdapter adapter = activity.exerciseAdapter;
        int newValue = repsPicker.getValue();
        List items = adapter.exercises;

        // Positions at or past the end of the list are ignored instead of throwing.
        if (items.size() > position) {
            Exercise item = (Exercise) items.get(position);
            // The picker value replaces reps (the seconds of a timed exercise), that row is
            // refreshed, and the day's list that the workout and the saved day use is updated.
            item.reps = newValue;
            item.duration = item.time = newValue;
            adapter.notifyItemChanged(position);
            activity.viewModel.exercises.setValue(new ArrayList<>(items));
        }
    }
}
