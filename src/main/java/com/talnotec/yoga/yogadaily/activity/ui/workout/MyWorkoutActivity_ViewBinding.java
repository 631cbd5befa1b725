/*
 * Binds MyWorkoutActivity's workout list and ad banner, and makes the add button open a dialog for
 * creating a workout. The click handler inflates a form with a number picker and a name field and
 * builds an AlertDialog around it. It passes the dialog and both inputs to
 * ShowCustomDialogListener, which runs once the dialog is shown.
 */
package com.talnotec.yoga.yogadaily.activity.ui.workout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.R;

import app.meal.ui.NoOpDialogClickListener;
import app.workout.ShowCustomDialogListener;

public class MyWorkoutActivity_ViewBinding implements Unbinder {
  public View addButton;

  public MyWorkoutActivity_ViewBinding(final MyWorkoutActivity target, View source) {
    // Each required lookup throws an exception naming the field when its id is missing from the
    // layout, so the layout must contain all three views.
    target.mRcWorkout = Utils.findRequiredViewAsType(source, R.id.rc_my_workout, "field 'mRcWorkout'", RecyclerView.class);
    target.mAdBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdBanner'", AdView.class);
    addButton = Utils.findRequiredView(source, R.id.fb_add, "method 'showAlertAdd'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap opens
    // only one dialog.
    addButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MyWorkoutActivity activity = target;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_create_my_workout, null);
        NumberPicker picker = (NumberPicker) dialogView.findViewById(R.id.npk_reps_number);
        picker.setSaveFromParentEnabled(false);
        picker.setSaveEnabled(true);
        // The picker offers 1 to 60, opens at 28, and wraps from 60 back to 1.
        picker.setMinValue(1);
        picker.setMaxValue(60);
        picker.setValue(28);
        // Blocking descendant focus stops the picker's inner text field from taking focus and
        // raising the keyboard.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(true);
        EditText nameInput = (EditText) dialogView.findViewById(R.id.edt_my_workout_name);
        // put the inflated form into the dialog
        builder.setView(dialogView);
        // OK is paired with a no-op listener and Cancel with no listener. The
        // entered values are read by the show listener, which receives the picker and the name
        // field.
        builder.setPositiveButton(activity.getString(R.string.txt_ok), new NoOpDialogClickListener(1));
        builder.setNegativeButton(activity.getString(R.string.txt_cancel), null);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new ShowCustomDialogListener(nameInput, picker, activity, dialog));
        dialog.show();
      }
    });
  }

  @Override
  public void unbind() {
    addButton.setOnClickListener(null);
    addButton = null;
  }
}
