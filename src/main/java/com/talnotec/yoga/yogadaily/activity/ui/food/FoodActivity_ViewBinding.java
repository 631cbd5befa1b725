/*
 * Fills FoodActivity's bound fields from a root view in a single constructor call. Each view is
 * fetched by id with Utils.findRequiredView and passed to Utils.castView together with the same id, a field description and
 * the expected class, and the result is assigned to the matching field. The constructor also
 * forwards clicks on the learn-more view to the activity's onClick and loads the recipe string
 * array. Together these set every field that FoodActivity.onCreate reads after binding.
 */
package com.talnotec.yoga.yogadaily.activity.ui.food;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.customui.StackedView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FoodActivity_ViewBinding implements Unbinder {

    /**
     * Holds the learn-more view found by id; its listener forwards every click to the target.
     */
    public View learnMoreView;

    /**
     * target is final because the anonymous click listener below captures it; source must be the
     * root that contains every id looked up here.
     */
    public FoodActivity_ViewBinding(final FoodActivity target, View source) {
        target.mChartActual = Utils.castView(
                Utils.findRequiredView(source,
                        R.id.bar_chart_actual, "field 'mChartActual'"), R.id.bar_chart_actual,
                "field 'mChartActual'",
                StackedView.class);

        StackedView chartRecommend = Utils.castView(
                Utils.findRequiredView(source,
                        R.id.bar_chart_recommend, "field 'mChartRecommend'"), R.id.bar_chart_recommend,
                "field 'mChartRecommend'",
                StackedView.class);

        target.mRecipeList = Utils.castView(
                Utils.findRequiredView(source,
                        R.id.rc_recipes, "field 'mRecipeList'"), R.id.rc_recipes,
                "field 'mRecipeList'",
                RecyclerView.class);

        target.mNutritionList = Utils.castView(
                        Utils.findRequiredView(
                                source, R.id.rc_nutrition, "field 'mNutritionList'"),
                        R.id.rc_nutrition,
                        "field 'mNutritionList'",
                RecyclerView.class);

        target.mBarChartRecipe = Utils.castView(
                Utils.findRequiredView(source,
                        R.id.bar_chart_food, "field 'mBarChartRecipe'"), R.id.bar_chart_food,
                "field 'mBarChartRecipe'",
                BarChart.class);

        target.mDayTime = Utils.castView(
                Utils.findRequiredView(source,
                        R.id.txt_day, "field 'mDayTime'"), R.id.txt_day,
                "field 'mDayTime'",
                TextView.class);

        target.mCarbohydrateValue = Utils.castView(
                Utils.findRequiredView(source,
                        R.id.txt_carb, "field 'mCarbohydrateValue'"), R.id.txt_carb,
                "field 'mCarbohydrateValue'",
                TextView.class);

        target.mProteinValue = Utils.castView(
                Utils.findRequiredView(source,
                        R.id.txt_protein, "field 'mProteinValue'"), R.id.txt_protein,
                "field 'mProteinValue'",
                TextView.class);

        target.mFatValue = Utils.castView(
                Utils.findRequiredView(source,
                        R.id.txt_fat, "field 'mFatValue'"), R.id.txt_fat,
                "field 'mFatValue'",
                TextView.class);

        target.mFoodProgress = Utils.castView(
                Utils.findRequiredView(source,
                        R.id.progress_food_horizontal, "field 'mFoodProgress'"), R.id.progress_food_horizontal,
                "field 'mFoodProgress'",
                ProgressBar.class);

        target.mFoodTextProgress = Utils.castView(
                Utils.findRequiredView(source,
                        R.id.txt_food_progress, "field 'mFoodTextProgress'"), R.id.txt_food_progress,
                "field 'mFoodTextProgress'",
                TextView.class);

        // Looked up with a description naming a method rather than a field, since this view only
        // carries a click handler.
        learnMoreView = Utils.findRequiredView(source,
                R.id.txt_learn_more, "method 'onClick'");

        learnMoreView.setOnClickListener(
                new DebouncingOnClickListener() {
                    // Ignores its view argument and calls target.onClick(), which reads the
                    // activity's current selectedDay.
                    @Override
                    public void doClick(View view) {
                target.onClick();
            }
        });

        // Read from the source view's resources, using the same array named in FoodActivity's
        // @BindArray; it must be set before onCreate builds RecipeAdapter.
        target.recipes = source.getContext().getResources().getStringArray(R.array.arr_recipe);
    }

    @Override
    public void unbind() {
        learnMoreView.setOnClickListener(null);
        learnMoreView = null;
    }
}
