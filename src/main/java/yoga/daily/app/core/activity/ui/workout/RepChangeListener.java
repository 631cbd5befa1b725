/*
 * OK of the preview's reps dialog: RepsChangeListener makes the picked value the exercise's reps
 * (or seconds for a timed one), which the workout and the saved day use.
 */
package yoga.daily.app.core.activity.ui.workout;

import android.widget.NumberPicker;

import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;

import app.workout.RepsChangeListener;

public class RepChangeListener extends RepsChangeListener {
    public RepChangeListener(PreviewActivity activity, int position, NumberPicker picker) {
        super(activity, position, picker);
    }
}
