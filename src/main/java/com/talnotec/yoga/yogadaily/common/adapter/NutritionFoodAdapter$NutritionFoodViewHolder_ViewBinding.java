/*
 * Binds a food row's views to NutritionFoodViewHolder with ButterKnife helpers. The name, type,
 * checkbox, image and delete views go into holder fields. Clicks on delete, detail and the row
 * container all go to the holder's onClick, which branches on the view id. unbind clears the five
 * fields and the target reference, and on a second call it returns quietly instead of throwing.
 */
package com.talnotec.yoga.yogadaily.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.yoga.yogadaily.R;

public class NutritionFoodAdapter$NutritionFoodViewHolder_ViewBinding implements Unbinder {
  private NutritionFoodAdapter.NutritionFoodViewHolder target;

  public NutritionFoodAdapter$NutritionFoodViewHolder_ViewBinding(final NutritionFoodAdapter.NutritionFoodViewHolder target,
      View source) {
    this.target = target;
    View view;
    target.mFoodName = Utils.findRequiredViewAsType(source, R.id.txt_food_name, "field 'mFoodName'", TextView.class);
    target.mFoodType = Utils.findRequiredViewAsType(source, R.id.txt_food_type, "field 'mFoodType'", TextView.class);
    target.mCbFood = Utils.findRequiredViewAsType(source, R.id.cb_food, "field 'mCbFood'", CheckBox.class);
    target.mFoodDemo = Utils.findRequiredViewAsType(source, R.id.img_food, "field 'mFoodDemo'", ImageView.class);
    // Looked up once so the same view both fills mDelete and receives the click listener.
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'mDelete' and method 'onClick'");
    target.mDelete = Utils.castView(view, R.id.img_delete, "field 'mDelete'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Detail and container are wired for clicks only and have no holder field, so unbind leaves
    // them untouched.
    view = Utils.findRequiredView(source, R.id.img_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    NutritionFoodAdapter.NutritionFoodViewHolder target = this.target;
    // Calling unbind again does nothing, because the first call already cleared target.
    if (target == null) return;
    this.target = null;
    target.mFoodName = null;
    target.mFoodType = null;
    target.mCbFood = null;
    target.mFoodDemo = null;
    target.mDelete = null;
  }
}
