/*
 * Connects a MyWorkoutViewHolder to its row layout: the constructor fills the holder's two
 * TextViews and its ProgressBar by resource id and attaches one click listener each to the edit,
 * delete and container views. All three listeners forward the clicked view to target.onClick,
 * which tells them apart by id. ButterKnife.bind, called in the holder's constructor, pairs the
 * holder with this class by name.
 */
package com.talnotec.yoga.yogadaily.common.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.yoga.yogadaily.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyWorkoutAdapter$MyWorkoutViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can detach the listener; editView, deleteView and containerView stay
   * set until then.
   */
  public View editView;

  public View deleteView;

  public View containerView;

  public MyWorkoutAdapter$MyWorkoutViewHolder_ViewBinding(
      final MyWorkoutAdapter.MyWorkoutViewHolder target, View source) {
    View view;
    target.mWorkoutName = Utils.castView(Utils.findRequiredView(source, R.id.txt_my_workout_name, "field 'mWorkoutName'"), R.id.txt_my_workout_name, "field 'mWorkoutName'", TextView.class);
    target.mProgressCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_plan_progress, "field 'mProgressCount'"), R.id.txt_plan_progress, "field 'mProgressCount'", TextView.class);
    target.mProgress = Utils.castView(Utils.findRequiredView(source, R.id.plan_progressBar, "field 'mProgress'"), R.id.plan_progressBar, "field 'mProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.img_edit, "method 'onClick'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container, "method 'onClick'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Each listener is cleared before its reference is dropped, so no view keeps forwarding clicks
    // to the holder.
    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
