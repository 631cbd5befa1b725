/*
 * Binds a SelectViewHolder to its row: the constructor fills the thumbnail, name, type and check
 * box fields and the premium marker by resource id. It also attaches click listeners to the
 * container and the detail icon, and both pass the clicked view to target.onClick. unbind detaches
 * both listeners and drops the references.
 */
package com.talnotec.yoga.yogadaily.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.yoga.yogadaily.R;

import e.b.b_2;
import e.b.c_2;

public class SelectAdapter$SelectViewHolder_ViewBinding implements Unbinder {
  public View containerView;

  public View detailView;

  public SelectAdapter$SelectViewHolder_ViewBinding(
      final SelectAdapter.SelectViewHolder target, View source) {
    View view;
    target.mDemoExercise = c_2.a(c_2.b(source, R.id.img_exercise, "field 'mDemoExercise'"), R.id.img_exercise, "field 'mDemoExercise'", ImageView.class);
    target.mExerciseName = c_2.a(c_2.b(source, R.id.txt_my_workout_name, "field 'mExerciseName'"), R.id.txt_my_workout_name, "field 'mExerciseName'", TextView.class);
    target.mType = c_2.a(c_2.b(source, R.id.txt_exercise_type, "field 'mType'"), R.id.txt_exercise_type, "field 'mType'", TextView.class);
    target.mCbExercise = c_2.a(c_2.b(source, R.id.cb_exercise, "field 'mCbExercise'"), R.id.cb_exercise, "field 'mCbExercise'", CheckBox.class);
    // lnPremium is a plain View, so it takes c_2.b's result directly, without the c_2.a call that
    // the typed fields pass through.
    target.lnPremium = c_2.b(source, R.id.ln_premium, "field 'lnPremium'");
    view = c_2.b(source, R.id.container, "method 'onClick'");
    containerView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.b(source, R.id.img_detail, "method 'onClick'");
    detailView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Both listeners are cleared before the fields are nulled, so the views stop calling back into
    // the holder.
    containerView.setOnClickListener(null);
    containerView = null;
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
