/*
 * Binds a category header row to NutritionTypeViewHolder with ButterKnife helpers: it fills the
 * type label, choose label and add icon fields and routes add-icon clicks to the holder's onClick.
 * unbind clears those fields, detaches the add icon's listener and may run only once.
 */
package com.talnotec.yoga.yogadaily.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnotec.yoga.yogadaily.R;

public class NutritionFoodAdapter$NutritionTypeViewHolder_ViewBinding implements Unbinder {
  private NutritionFoodAdapter.NutritionTypeViewHolder target;

  /**
   * Kept so unbind can still reach the add icon after the holder's mAdd field has been nulled.
   */
  private View viewAdd;

  public NutritionFoodAdapter$NutritionTypeViewHolder_ViewBinding(
      final NutritionFoodAdapter.NutritionTypeViewHolder target, View source) {
    this.target = target;

    View view;
    target.mType = Utils.findRequiredViewAsType(source, R.id.txt_nutri_category, "field 'mType'", TextView.class);
    target.mChoose = Utils.findRequiredViewAsType(source, R.id.txt_nutrition_choose, "field 'mChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'mAdd' and method 'onClick'");
    target.mAdd = Utils.castView(view, R.id.img_add, "field 'mAdd'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NutritionFoodAdapter.NutritionTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
    target.mChoose = null;
    target.mAdd = null;

    // Detaching the listener stops add-icon clicks from reaching the holder after unbind and drops
    // the listener's captured reference to it.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
