/*
 * Binds a history row to NHViewHolder with ButterKnife helpers: it fills the day, food-count,
 * status and container fields and routes container clicks to the holder's onClick. The container
 * view is kept in containerView so unbind can detach its listener after clearing the holder's
 * fields.
 */
package com.talnotec.yoga.yogadaily.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.yoga.yogadaily.R;

public class NutritionHistoryAdapter$NHViewHolder_ViewBinding implements Unbinder {
  private NutritionHistoryAdapter.NHViewHolder target;

  private View containerView;

  public NutritionHistoryAdapter$NHViewHolder_ViewBinding(
      final NutritionHistoryAdapter.NHViewHolder target, View source) {
    View view;
    target.mNutritionDay = Utils.findRequiredViewAsType(source, R.id.txt_nutrition_day, "field 'mNutritionDay'", TextView.class);
    target.mFoodsNumber = Utils.findRequiredViewAsType(source, R.id.txt_nutrition_food_number, "field 'mFoodsNumber'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.img_nutrition_status, "field 'mStatus'", ImageView.class);
    // The container is looked up once, stored on the holder as mContainer and used as the click
    // source.
    view = Utils.findRequiredView(source, R.id.container, "field 'mContainer' and method 'onClick'");
    target.mContainer = view;
    this.target = target;
    this.containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    target.mNutritionDay = null;
    target.mFoodsNumber = null;
    target.mStatus = null;
    target.mContainer = null;
    // Detaching the listener stops container clicks from reaching the holder once its fields are
    // null.
    containerView.setOnClickListener(null);
  }
}
