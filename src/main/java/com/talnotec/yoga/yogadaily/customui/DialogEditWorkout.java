/*
 * Edits the reps count of one WorkoutDay.Action with a number picker and hands the action back to
 * the hosting context on OK. The action comes from the "ACTION" argument in onCreateDialog, and
 * the listener is the context passed to onAttach. onViewCreated seeds the picker from action.reps,
 * and o0 clears the listener again.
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

import d.n.c.DialogFragment;

import f.f.a.a.d.RepsChangedListener;
import f.f.a.a.f.WorkoutDay;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

public class DialogEditWorkout extends DialogFragment {

    public WorkoutDay.Action action;
    public OnActionSaveListener listener;
    @BindView
    public NumberPicker numberPicker;

    @SuppressLint("SetTextI18n")
    @OnClick
    public void onClick(View v) {
        // Both buttons call b1(false, false), and only OK then passes the action to the listener.
        // The picker's value is not read here, so onSave receives the action field exactly as it
        // stands.
        switch (v.getId()) {
            case R.id.btn_cancel:
                b1(false, false);
                break;
            case R.id.btn_ok:
                b1(false, false);
                listener.onSave(action);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The picker covers 10 to 300, and setValue then places it at action.reps, so action must
        // be non-null by this point.
        numberPicker.setMaxValue(300);
        numberPicker.setMinValue(10);
        numberPicker.setValue(action.reps);
        numberPicker.setOnValueChangedListener(new RepsChangedListener(this));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog newDialog = super.onCreateDialog(savedInstanceState);
        // Title removal is requested on the newly created dialog, before any content is set on it.
        newDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (k != null) {
            action = k.getParcelable("ACTION");
        }
        PreferenceHelper.getInstance(D());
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
    public void i0(Bundle savedInstanceState) {
        super.i0(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_my_workout_reps_layout, container, false);
        ButterKnife.a(this, rootView);
        return rootView;
    }

    @Override
    public void n0() {
        if (m0 != null && F)
            m0.setDismissMessage(null);
        super.n0();
    }

    @Override
    public void o0() {
        super.o0();
        // The reference to the host context is dropped here, so the dialog no longer holds it.
        listener = null;
    }


    public interface OnActionSaveListener {
        void onSave(WorkoutDay.Action action);
    }
}
