/*
 * Fills FoodDetailActivity's bound fields from the root view passed in onCreate: each view is
 * looked up by id with Utils.findRequiredView and cast to its field's class with Utils.castView.
 * It must run before onCreate touches any of these fields.
 */
package com.talnotec.yoga.yogadaily.activity.ui.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.customui.StackedView;

/**
 * Binds FoodDetailActivity's view fields in its constructor and clears them in unbind; one
 * instance serves one activity, and unbind may run only once.
 */
public class FoodDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and reset to null by unbind; that null is how a second unbind call is
     * detected.
     */
    public FoodDetailActivity target;

    /**
     * source must be a view whose tree holds every id below; findRequiredView throws when an id is
     * absent, and castView throws when the view is not of the given class, both naming the field
     * from the quoted text, so a bad layout fails here rather than later in the activity.
     */
    public FoodDetailActivity_ViewBinding(FoodDetailActivity target, View source) {
        // Stored before any lookup, so unbind can reach the activity even though it takes no
        // arguments.
        this.target = target;
        // The favorite star is bound as an ImageView, so the layout must use ImageView or a
        // subclass for this id.
        target.mFavorite = Utils.castView(Utils.findRequiredView(source, R.id.star_favorite, "field 'mFavorite'"), R.id.star_favorite, "field 'mFavorite'", ImageView.class);
        target.mFoodName = Utils.castView(Utils.findRequiredView(source, R.id.txt_edit_food_name, "field 'mFoodName'"), R.id.txt_edit_food_name, "field 'mFoodName'", TextView.class);
        target.mDelete = Utils.castView(Utils.findRequiredView(source, R.id.txt_delete, "field 'mDelete'"), R.id.txt_delete, "field 'mDelete'", TextView.class);
        // The unit picker must be a Spinner and the serving control a SeekBar; a different widget
        // class for either id fails the cast.
        target.mSpinnerUnit = Utils.castView(Utils.findRequiredView(source, R.id.spinner_units, "field 'mSpinnerUnit'"), R.id.spinner_units, "field 'mSpinnerUnit'", Spinner.class);
        target.mServingBar = Utils.castView(Utils.findRequiredView(source, R.id.seekbar_serving, "field 'mServingBar'"), R.id.seekbar_serving, "field 'mServingBar'", SeekBar.class);
        // The first bindings after this run in the order the lines appear; if one throws, the
        // fields above it are already set and the ones below stay as they were.
        target.mPowerFat = Utils.castView(Utils.findRequiredView(source, R.id.txt_power_fat, "field 'mPowerFat'"), R.id.txt_power_fat, "field 'mPowerFat'", TextView.class);
        target.mCalories = Utils.castView(Utils.findRequiredView(source, R.id.txt_edit_calories, "field 'mCalories'"), R.id.txt_edit_calories, "field 'mCalories'", TextView.class);
        target.mServingSize = Utils.castView(Utils.findRequiredView(source, R.id.txt_serving_size, "field 'mServingSize'"), R.id.txt_serving_size, "field 'mServingSize'", TextView.class);
        target.mCalorieScale = Utils.castView(Utils.findRequiredView(source, R.id.txt_calorie_scale, "field 'mCalorieScale'"), R.id.txt_calorie_scale, "field 'mCalorieScale'", TextView.class);
        // The stacked nutrition chart is the app's own StackedView, so the cast checks for that
        // class and not a platform view.
        target.mBarChartNutrition = Utils.castView(Utils.findRequiredView(source, R.id.bar_chart_nutrition, "field 'mBarChartNutrition'"), R.id.bar_chart_nutrition, "field 'mBarChartNutrition'", StackedView.class);
        // Vitamin A, calcium, iron and vitamin C each get two TextViews: the value here and the
        // matching percent a few lines below.
        target.mVitaminAValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_vitamin_a, "field 'mVitaminAValue'"), R.id.txt_vitamin_a, "field 'mVitaminAValue'", TextView.class);
        target.mCalciumValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_calcium, "field 'mCalciumValue'"), R.id.txt_calcium, "field 'mCalciumValue'", TextView.class);
        target.mIronValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_iron, "field 'mIronValue'"), R.id.txt_iron, "field 'mIronValue'", TextView.class);
        target.mVitaminCValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_vitamin_c, "field 'mVitaminCValue'"), R.id.txt_vitamin_c, "field 'mVitaminCValue'", TextView.class);
        // Percent fields for the same four nutrients, bound in the same order as their values.
        target.mVitaminAPercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_vitamin_a_percent, "field 'mVitaminAPercent'"), R.id.txt_vitamin_a_percent, "field 'mVitaminAPercent'", TextView.class);
        target.mCalciumPercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_calcium_percent, "field 'mCalciumPercent'"), R.id.txt_calcium_percent, "field 'mCalciumPercent'", TextView.class);
        target.mIronPercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_iron_percent, "field 'mIronPercent'"), R.id.txt_iron_percent, "field 'mIronPercent'", TextView.class);
        target.mVitaminCPercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_vitamin_c_percent, "field 'mVitaminCPercent'"), R.id.txt_vitamin_c_percent, "field 'mVitaminCPercent'", TextView.class);
        // Carbohydrate, fiber, sugar, protein and fat value fields follow; the quoted field text
        // must match the field's name for the error messages to point to the right field.
        target.mTotalCarbohydrateValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_total_carbohydrate, "field 'mTotalCarbohydrateValue'"), R.id.txt_total_carbohydrate, "field 'mTotalCarbohydrateValue'", TextView.class);
        target.mFiberValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_fiber, "field 'mFiberValue'"), R.id.txt_fiber, "field 'mFiberValue'", TextView.class);
        target.mSugarValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_sugar, "field 'mSugarValue'"), R.id.txt_sugar, "field 'mSugarValue'", TextView.class);
        target.mTotalProteinValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_total_protein, "field 'mTotalProteinValue'"), R.id.txt_total_protein, "field 'mTotalProteinValue'", TextView.class);
        target.mTotalFatValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_total_fat, "field 'mTotalFatValue'"), R.id.txt_total_fat, "field 'mTotalFatValue'", TextView.class);
        target.mSaturatedFatValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_saturated_fat, "field 'mSaturatedFatValue'"), R.id.txt_saturated_fat, "field 'mSaturatedFatValue'", TextView.class);
        // Here the id without a suffix, txt_trans, feeds the percent field and txt_trans_value
        // feeds the value field, unlike the other nutrients, whose plain ids hold values.
        target.mTransPercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_trans, "field 'mTransPercent'"), R.id.txt_trans, "field 'mTransPercent'", TextView.class);
        target.mTransValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_trans_value, "field 'mTransValue'"), R.id.txt_trans_value, "field 'mTransValue'", TextView.class);
        // The carbohydrate percent id is txt_carbo_percent, a shorter form than the
        // txt_total_carbohydrate id of its value field, so renames must keep both ids in step with
        // the layout.
        target.mTotalCarbohydratePercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_carbo_percent, "field 'mTotalCarbohydratePercent'"), R.id.txt_carbo_percent, "field 'mTotalCarbohydratePercent'", TextView.class);
        target.mFiberPercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_fiber_percent, "field 'mFiberPercent'"), R.id.txt_fiber_percent, "field 'mFiberPercent'", TextView.class);
        // Cholesterol, sodium and potassium values; their percents are bound at the end of the
        // constructor.
        target.mCholesterolValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_cholesterol, "field 'mCholesterolValue'"), R.id.txt_cholesterol, "field 'mCholesterolValue'", TextView.class);
        target.mSodiumValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_sodium, "field 'mSodiumValue'"), R.id.txt_sodium, "field 'mSodiumValue'", TextView.class);
        target.mPotassiumValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_potassium, "field 'mPotassiumValue'"), R.id.txt_potassium, "field 'mPotassiumValue'", TextView.class);
        // The serving value text is separate from the serving size text bound further up.
        target.mServingValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_serving_value, "field 'mServingValue'"), R.id.txt_serving_value, "field 'mServingValue'", TextView.class);
        target.mTotalFatPercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_total_fat_percent, "field 'mTotalFatPercent'"), R.id.txt_total_fat_percent, "field 'mTotalFatPercent'", TextView.class);
        target.mSaturatedFatPercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_saturated_fat_percent, "field 'mSaturatedFatPercent'"), R.id.txt_saturated_fat_percent, "field 'mSaturatedFatPercent'", TextView.class);
        target.mCholesterolPercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_cholesterol_percent, "field 'mCholesterolPercent'"), R.id.txt_cholesterol_percent, "field 'mCholesterolPercent'", TextView.class);
        target.mSodiumPercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_sodium_percent, "field 'mSodiumPercent'"), R.id.txt_sodium_percent, "field 'mSodiumPercent'", TextView.class);
        // Last binding; any field added to this constructor also needs a matching reset in unbind.
        target.mPotassiumPercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_potassium_percent, "field 'mPotassiumPercent'"), R.id.txt_potassium_percent, "field 'mPotassiumPercent'", TextView.class);
    }

    /**
     * Throws IllegalStateException on a second call; otherwise drops the activity reference and
     * then nulls each bound field, so the activity keeps no views after unbinding.
     */
    @Override
    public void unbind() {
        // A local copy is needed because the field is cleared before the view fields are reset
        // through it.
        FoodDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a call that reaches here cannot pass the null check again.
        this.target = null;
        // Fields are reset in the same order the constructor binds them.
        target.mFavorite = null;
        target.mFoodName = null;
        target.mDelete = null;
        target.mSpinnerUnit = null;
        target.mServingBar = null;
        target.mPowerFat = null;
        target.mCalories = null;
        target.mServingSize = null;
        target.mCalorieScale = null;
        // The chart reference is dropped like the text views; the activity must not use it after
        // unbind.
        target.mBarChartNutrition = null;
        target.mVitaminAValue = null;
        target.mCalciumValue = null;
        target.mIronValue = null;
        target.mVitaminCValue = null;
        target.mVitaminAPercent = null;
        target.mCalciumPercent = null;
        target.mIronPercent = null;
        target.mVitaminCPercent = null;
        // Resets for the macronutrient and trans fields follow the constructor's order.
        target.mTotalCarbohydrateValue = null;
        target.mFiberValue = null;
        target.mSugarValue = null;
        target.mTotalProteinValue = null;
        target.mTotalFatValue = null;
        target.mSaturatedFatValue = null;
        target.mTransPercent = null;
        target.mTransValue = null;
        target.mTotalCarbohydratePercent = null;
        target.mFiberPercent = null;
        target.mCholesterolValue = null;
        target.mSodiumValue = null;
        target.mPotassiumValue = null;
        // Serving value and the remaining percent fields are cleared last.
        target.mServingValue = null;
        target.mTotalFatPercent = null;
        target.mSaturatedFatPercent = null;
        target.mCholesterolPercent = null;
        target.mSodiumPercent = null;
        // After this line every field the constructor set is null again.
        target.mPotassiumPercent = null;
    }
}
