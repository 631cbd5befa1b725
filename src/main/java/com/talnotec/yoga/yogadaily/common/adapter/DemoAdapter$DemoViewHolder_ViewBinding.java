/*
 * Binds a DemoAdapter row's views to its DemoViewHolder with ButterKnife helpers. The constructor
 * looks up each view by id in the row and casts it into a holder field. It also hooks the delete,
 * detail and container views to the holder's onClick, which then branches on the clicked view's
 * id. unbind nulls the holder's fields and drops its own target reference, so it may run only once
 * per binding.
 */
package com.talnotec.yoga.yogadaily.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.yoga.yogadaily.R;

public class DemoAdapter$DemoViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private DemoAdapter.DemoViewHolder target;

  public DemoAdapter$DemoViewHolder_ViewBinding(final DemoAdapter.DemoViewHolder target, View source) {
    this.target = target;
    View view;
    target.mDemoExercise = Utils.findRequiredViewAsType(source, R.id.img_exercise, "field 'mDemoExercise'", ImageView.class);
    target.mDragHandle = Utils.findRequiredViewAsType(source, R.id.drag_handle, "field 'mDragHandle'", ImageView.class);
    // One lookup serves both the field cast and the click listener; the description string only
    // appears in the error thrown when the id is absent from the row layout.
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = Utils.castView(view, R.id.img_delete, "field 'mDelete'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_detail, "field 'mDetail' and method 'onClick'");
    target.mDetail = Utils.castView(view, R.id.img_detail, "field 'mDetail'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mExerciseName = Utils.findRequiredViewAsType(source, R.id.txt_my_workout_name, "field 'mExerciseName'", TextView.class);
    target.mReps = Utils.findRequiredViewAsType(source, R.id.txt_exercise_time, "field 'mReps'", TextView.class);
    target.mSubName = Utils.findRequiredViewAsType(source, R.id.txt_sub_name, "field 'mSubName'", TextView.class);
    // The container gets a click listener but no holder field, so unbind has nothing to clear for
    // it.
    view = Utils.findRequiredView(source, R.id.container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DemoAdapter.DemoViewHolder target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDemoExercise = null;
    target.mDragHandle = null;
    target.mDelete = null;
    target.mDetail = null;
    target.mExerciseName = null;
    target.mReps = null;
    target.mSubName = null;
  }
}
