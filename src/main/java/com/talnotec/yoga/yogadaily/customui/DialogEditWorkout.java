/*
 * Edits the seconds or reps of one ExerciseStep with a number picker and hands the step back to
 * the hosting context on OK. The step comes from the "ACTION" argument in onCreateDialog, and
 * the listener is the context passed to onAttach. onViewCreated seeds the picker from
 * action.duration, and onDetach clears the listener again.
 */
package com.talnotec.yoga.yogadaily.customui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.yoga.yogadaily.R;

import androidx.fragment.app.DialogFragment;

import app.dialog.DurationPickerListener;
import com.talnotec.yoga.yogadaily.model.ExerciseStep;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

public class DialogEditWorkout extends DialogFragment {

    public ExerciseStep action;
    public OnActionSaveListener listener;
    @BindView(R.id.npk_reps_number)
    public NumberPicker numberPicker;

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onClick(View v) {
        // Both buttons dismiss the dialog, and only OK then passes the action to the listener.
        // The picker's value is not read here, so onSave receives the action field exactly as it
        // stands.
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                dismiss();
                listener.onSave(action);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The picker covers 10 to 300, and setValue then places it at action.duration, so action
        // must be non-null by this point.
        numberPicker.setMaxValue(300);
        numberPicker.setMinValue(10);
        numberPicker.setValue(action.duration);
        numberPicker.setOnValueChangedListener(new DurationPickerListener(this));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog newDialog = super.onCreateDialog(savedInstanceState);
        // Title removal is requested on the newly created dialog, before any content is set on it.
        newDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (getArguments() != null) {
            action = getArguments().getParcelable("ACTION");
        }
        PreferenceHelper.getInstance(getContext());
        return newDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host context does not implement OnActionSaveListener, attaching fails with a
        // RuntimeException.
        if (context instanceof OnActionSaveListener)
            listener = (OnActionSaveListener) context;
        else throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_my_workout_reps_layout, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The reference to the host context is dropped here, so the dialog no longer holds it.
        listener = null;
    }


    public interface OnActionSaveListener {
        void onSave(ExerciseStep action);
    }
}
