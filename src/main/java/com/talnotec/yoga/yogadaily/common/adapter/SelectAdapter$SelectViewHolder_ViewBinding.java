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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectAdapter$SelectViewHolder_ViewBinding implements Unbinder {
  public View containerView;

  public View detailView;

  public SelectAdapter$SelectViewHolder_ViewBinding(
      final SelectAdapter.SelectViewHolder target, View source) {
    View view;
    target.mDemoExercise = Utils.castView(Utils.findRequiredView(source, R.id.img_exercise, "field 'mDemoExercise'"), R.id.img_exercise, "field 'mDemoExercise'", ImageView.class);
    target.mExerciseName = Utils.castView(Utils.findRequiredView(source, R.id.txt_my_workout_name, "field 'mExerciseName'"), R.id.txt_my_workout_name, "field 'mExerciseName'", TextView.class);
    target.mType = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_type, "field 'mType'"), R.id.txt_exercise_type, "field 'mType'", TextView.class);
    target.mCbExercise = Utils.castView(Utils.findRequiredView(source, R.id.cb_exercise, "field 'mCbExercise'"), R.id.cb_exercise, "field 'mCbExercise'", CheckBox.class);
    // lnPremium is a plain View, so it takes findRequiredView's result directly, without the
    // castView call that the typed fields pass through.
    target.lnPremium = Utils.findRequiredView(source, R.id.ln_premium, "field 'lnPremium'");
    view = Utils.findRequiredView(source, R.id.container, "method 'onClick'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_detail, "method 'onClick'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
