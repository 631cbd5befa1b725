/*
 * Writes each new NumberPicker value straight into the owner's action.duration as soon as the
 * picker changes; the old value is ignored.
 */
package app.dialog;

import android.widget.NumberPicker;

import com.talnotec.yoga.yogadaily.customui.DialogEditWorkout;

public final class DurationPickerListener implements NumberPicker.OnValueChangeListener {
    public final DialogEditWorkout owner;

    public DurationPickerListener(DialogEditWorkout durationDialogFragment) {
        this.owner = durationDialogFragment;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        this.owner.action.duration = newValue;
    }
}
