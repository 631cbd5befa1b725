/*
 * Shows a bottom sheet whose layout must hold one button, bound into a SheetDialogBinding. Its
 * dialog gets a BottomSheetShowListener that sizes and expands the sheet once shown. The button is
 * routed through ViewClickRouter with code 27, and the activity-scoped SettingsViewModel fetched
 * in onViewCreated has its unlocked flag cleared on every dismissal.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.screens.ViewClickRouter;
import sheetbinding.SheetDialogBinding;
import viewbinding.ViewBindings;
import app.workout.SettingsViewModel;

public class SheetDialogFragment extends BottomSheetDialogFragment {

    public SheetDialogBinding binding;
    public SettingsViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the sheet's theme resource before the dialog is built, as setStyle requires.
        setStyle(STYLE_NORMAL, 2132017430);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent; the root is cast to RelativeLayout below, so the layout's
        // root must be one.
        View rootView = getLayoutInflater().inflate(2131558514, null, false);
        int i = 2131361948;
        Button button = (Button) ViewBindings.findChildViewById(rootView, 2131361948);
        if (button != null) {
            RelativeLayout relativeLayout = (RelativeLayout) rootView;
            binding = new SheetDialogBinding(relativeLayout, button);
            return relativeLayout;
        }
        // Reached only when the button is missing; the message names its resource.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Activity-scoped, so this is the same instance the activity holds.
        viewModel = (SettingsViewModel) new ViewModelProvider((ViewModelStoreOwner) requireActivity()).get(SettingsViewModel.class);
        ((Button) binding.button).setOnClickListener(new ViewClickRouter(27, this));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        viewModel.setUnlocked(false);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Sizing and expansion wait for the show listener, which runs once the dialog and its
        // sheet container are on screen.
        dialog.setOnShowListener(new BottomSheetShowListener(this));
        return dialog;
    }
}
