package app.dialog;

import android.widget.NumberPicker;

public final class DurationPickerListener implements NumberPicker.OnValueChangeListener {
    public final DurationDialogFragment owner;

    public DurationPickerListener(DurationDialogFragment durationDialogFragment) {
        this.owner = durationDialogFragment;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        this.owner.action.duration = newValue;
    }
}
