/*
 * A dialog fragment for editing one ExerciseStep's duration with a NumberPicker bounded to 10
 * through 300. The step is read from the "ACTION" argument in onCreateDialog. onViewCreated then
 * seeds the picker with its duration, registers a DurationPickerListener for value changes, and
 * routes both buttons through ViewClickRouter with code 25. The activity given to Q must implement
 * DurationDialogListener, and that reference is released again in V.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.screens.ViewClickRouter;

import com.talnotec.yoga.yogadaily.model.ExerciseStep;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

public class DurationDialogFragment extends DialogFragment {
    public layouts.DurationBinding binding;
    public ExerciseStep action;
    public DurationDialogListener listener;

    @Override
    public final void Q(FragmentActivity activity) {
        super.Q(activity);
        if (activity instanceof DurationDialogListener) {
            this.listener = (DurationDialogListener) activity;
            return;
        }
        // Any activity that does not implement DurationDialogListener ends the attach with a
        // RuntimeException that carries the activity's toString().
        throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = C().inflate(2131558511, (ViewGroup) null, false);
        // i holds the ID currently being checked, so the exception below names whichever required
        // view was not found.
        int i = 2131361946;
        Button button = (Button) y4.b_2.c(inflate, 2131361946);
        if (button != null) {
            i = 2131361958;
            Button button2 = (Button) y4.b_2.c(inflate, 2131361958);
            if (button2 != null) {
                i = 2131362392;
                NumberPicker numberPicker = (NumberPicker) y4.b_2.c(inflate, 2131362392);
                if (numberPicker != null) {
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    this.binding = new layouts.DurationBinding(linearLayout, button, button2, numberPicker, 6);
                    return linearLayout;
                }
            }
        }
        // Reached only when the lookup for one of the two buttons or the picker gives null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void U() {
        Dialog dialog = this.D0;
        if (dialog != null && G()) {
            dialog.setDismissMessage(null);
        }
        super.U();
    }

    @Override
    public final void V() {
        super.V();
        // Clearing the field after super.V() means the activity stored in Q is not kept beyond V.
        this.listener = null;
    }

    /**
     * Relies on action set in onCreateDialog: if there was no "ACTION" parcel, action is null and
     * reading its duration throws.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ((NumberPicker) this.binding.numberPicker).setMaxValue(300);
        ((NumberPicker) this.binding.numberPicker).setMinValue(10);
        ((NumberPicker) this.binding.numberPicker).setValue(this.action.duration);
        ((NumberPicker) this.binding.numberPicker).setOnValueChangedListener(new DurationPickerListener(this));
        ((Button) this.binding.secondButton).setOnClickListener(new ViewClickRouter(25, this));
        ((Button) this.binding.firstButton).setOnClickListener(new ViewClickRouter(25, this));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        onCreateDialog.getWindow().requestFeature(1);
        Bundle arguments = this.A;
        if (arguments != null) {
            // With no arguments bundle at all, action stays null as well.
            this.action = (ExerciseStep) arguments.getParcelable("ACTION");
        }
        PreferenceHelper.load(B());
        return onCreateDialog;
    }
}
