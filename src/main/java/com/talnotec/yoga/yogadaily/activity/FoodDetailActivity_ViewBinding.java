/*
 * Assigns FoodDetailActivity's mFoodDemo, mFoodName and mFoodDescription from the views under
 * source with ids img_food, txt_food_name and txt_food_description; unbind sets them back to null.
 */
package com.talnotec.yoga.yogadaily.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.c_2;

import com.talnotec.yoga.yogadaily.R;

public class FoodDetailActivity_ViewBinding implements Unbinder {
    private FoodDetailActivity target;

    public FoodDetailActivity_ViewBinding(FoodDetailActivity target, View source) {
        this.target = target;
        target.mFoodDemo = c_2.b(source, R.id.img_food, "field 'mFoodDemo'", ImageView.class);
        target.mFoodName = c_2.b(source, R.id.txt_food_name, "field 'mFoodName'", TextView.class);
        target.mFoodDescription = c_2.b(source, R.id.txt_food_description, "field 'mFoodDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        FoodDetailActivity target = this.target;
        if (target == null) {
            return;
        }
        // target is nulled before the fields, so a second unbind call stops at the null check
        // above and does nothing.
        this.target = null;
        target.mFoodDemo = null;
        target.mFoodName = null;
        target.mFoodDescription = null;
    }
}
