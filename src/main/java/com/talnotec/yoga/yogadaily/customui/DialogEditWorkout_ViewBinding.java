/*
 * Binds DialogEditWorkout's number picker from the npk_reps_number view and sends clicks on the
 * cancel and OK buttons to its onClick, which tells them apart by id.
 */
package com.talnotec.yoga.yogadaily.customui;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.talnotec.yoga.yogadaily.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DialogEditWorkout_ViewBinding implements Unbinder {
  public DialogEditWorkout_ViewBinding(final DialogEditWorkout target, View source) {
    target.numberPicker = Utils.castView(Utils.findRequiredView(source, R.id.npk_reps_number, "field 'numberPicker'"), R.id.npk_reps_number, "field 'numberPicker'", NumberPicker.class);
    View view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same local is reused for the OK button, and each button keeps its own reference in a
    // field.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  public View viewBtnCancel;

  public View viewBtnOk;

  @Override
  public void unbind() {
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
