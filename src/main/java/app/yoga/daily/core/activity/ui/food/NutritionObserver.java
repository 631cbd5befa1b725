/*
 * Puts the shown day's logged meals into the food screen's four meal slots; a slot with no meal
 * keeps an empty one for that day.
 */
package app.yoga.daily.core.activity.ui.food;

import androidx.lifecycle.Observer;

import com.talnotec.yoga.yogadaily.activity.ui.food.FoodActivity;
import com.talnotec.yoga.yogadaily.model.Meal;

import java.util.List;

public class NutritionObserver implements Observer<List<Meal>> {
    public final FoodActivity activity;

    public NutritionObserver(FoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<Meal> meals) {
        for (int i = 0; i < 4; i++) {
            activity.recipeAdapter.meals.set(i, new Meal(activity.selectedDay, i));
        }
        if (meals != null) {
            for (Meal meal : meals) {
                if (meal.getRep() >= 0 && meal.getRep() < 4) {
                    activity.recipeAdapter.meals.set(meal.getRep(), meal);
                }
            }
        }
        activity.recipeAdapter.notifyDataSetChanged();
    }
}
