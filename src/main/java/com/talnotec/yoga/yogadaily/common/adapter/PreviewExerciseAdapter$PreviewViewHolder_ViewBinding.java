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

import e.b.b_2;
import e.b.c_2;

public class PreviewExerciseAdapter$PreviewViewHolder_ViewBinding implements Unbinder {
  public View deleteView;

  public View detailView;

  public View containerView;

  public PreviewExerciseAdapter$PreviewViewHolder_ViewBinding(
      final PreviewExerciseAdapter.PreviewViewHolder target, View source) {
    View view;
    target.mDemoExercise = c_2.a(c_2.b(source, R.id.img_exercise, "field 'mDemoExercise'"), R.id.img_exercise, "field 'mDemoExercise'", ImageView.class);
    target.mDragHandle = c_2.a(c_2.b(source, R.id.drag_handle, "field 'mDragHandle'"), R.id.drag_handle, "field 'mDragHandle'", ImageView.class);
    // One result for img_delete serves both the mDelete field and the delete click listener.
    view = c_2.b(source, R.id.img_delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = c_2.a(view, R.id.img_delete, "field 'mDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    view = c_2.b(source, R.id.img_detail, "field 'mDetail' and method 'onClick'");
    // The detail view goes through the same ImageView call as the fields, but the result is not
    // stored because the holder has no field for it; only detailView keeps it, for unbind.
    c_2.a(view, R.id.img_detail, "field 'mDetail'", ImageView.class);
    detailView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    target.mExerciseName = c_2.a(c_2.b(source, R.id.txt_my_workout_name, "field 'mExerciseName'"), R.id.txt_my_workout_name, "field 'mExerciseName'", TextView.class);
    target.mReps = c_2.a(c_2.b(source, R.id.txt_exercise_time, "field 'mReps'"), R.id.txt_exercise_time, "field 'mReps'", TextView.class);
    // Unlike the icons, the container is held only for its click listener and is not assigned to
    // any holder field.
    view = c_2.b(source, R.id.container, "method 'onClick'");
    containerView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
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
