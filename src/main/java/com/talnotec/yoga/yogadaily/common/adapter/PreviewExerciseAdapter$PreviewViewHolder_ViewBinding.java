/*
 * Binds a PreviewViewHolder to its row: the constructor fills the thumbnail, drag handle, delete
 * icon, name and amount fields by resource id. It also attaches click listeners to the delete
 * icon, the detail icon and the container. Each listener passes the clicked view to
 * target.onClick, which chooses the action by view id, and unbind detaches those three listeners
 * and drops the references.
 */
package com.talnotec.yoga.yogadaily.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.yoga.yogadaily.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PreviewExerciseAdapter$PreviewViewHolder_ViewBinding implements Unbinder {
  public View deleteView;

  public View detailView;

  public View containerView;

  public PreviewExerciseAdapter$PreviewViewHolder_ViewBinding(
      final PreviewExerciseAdapter.PreviewViewHolder target, View source) {
    View view;
    target.mDemoExercise = Utils.castView(Utils.findRequiredView(source, R.id.img_exercise, "field 'mDemoExercise'"), R.id.img_exercise, "field 'mDemoExercise'", ImageView.class);
    target.mDragHandle = Utils.castView(Utils.findRequiredView(source, R.id.drag_handle, "field 'mDragHandle'"), R.id.drag_handle, "field 'mDragHandle'", ImageView.class);
    // One result for img_delete serves both the mDelete field and the delete click listener.
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = Utils.castView(view, R.id.img_delete, "field 'mDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_detail, "field 'mDetail' and method 'onClick'");
    // The detail view goes through the same ImageView call as the fields, but the result is not
    // stored because the holder has no field for it; only detailView keeps it, for unbind.
    Utils.castView(view, R.id.img_detail, "field 'mDetail'", ImageView.class);
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mExerciseName = Utils.castView(Utils.findRequiredView(source, R.id.txt_my_workout_name, "field 'mExerciseName'"), R.id.txt_my_workout_name, "field 'mExerciseName'", TextView.class);
    target.mReps = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_time, "field 'mReps'"), R.id.txt_exercise_time, "field 'mReps'", TextView.class);
    // Unlike the icons, the container is held only for its click listener and is not assigned to
    // any holder field.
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
    deleteView.setOnClickListener(null);
    deleteView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
