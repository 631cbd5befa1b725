/*
 * Marks the screen that shows the food log (FoodActivity).
 */
package app.yoga.daily.core.activity.ui.food;

public interface FoodUpdateListener {
}
