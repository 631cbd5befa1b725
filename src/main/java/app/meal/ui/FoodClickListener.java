/*
 * Host of FoodListAdapter's food rows (MealPlannerFragment): a row's check adds or removes the
 * food, a tap shows its details.
 */
package app.meal.ui;

import com.talnotec.yoga.yogadaily.platform.model.Food;

public interface FoodClickListener {
    void addFood(Food food);

    void removeFood(Food food);

    void showFood(Food food);
}
