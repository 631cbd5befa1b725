/*
 * Shows the shown day's totals: calories eaten against the target (bar and "eaten/target Cal"),
 * carbs, protein and fat in grams and as shares of the three (the stacked bar), and each nutrient
 * row's amount. A day without a row counts as nothing eaten.
 */
package app.yoga.daily.core.activity.ui.food;

import androidx.lifecycle.Observer;

import com.talnotec.yoga.yogadaily.activity.ui.food.FoodActivity;
import com.talnotec.yoga.yogadaily.model.DayMeal;

import java.util.Locale;

public class NutritionSummaryObserver implements Observer<DayMeal> {
    public final FoodActivity activity;

    public NutritionSummaryObserver(FoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(DayMeal day) {
        if (day == null) {
            day = new DayMeal(activity.selectedDay);
        }
        activity.consumedCalories = day.getDay_energy();
        activity.mFoodProgress.setMax(activity.preferences.getCalorieTarget());
        activity.mFoodProgress.setProgress((int) day.getDay_energy());
        activity.mFoodTextProgress.setText(String.format(Locale.US, "%.0f/%d Cal", day.getDay_energy(), activity.preferences.getCalorieTarget()));
        activity.mCarbohydrateValue.setText(String.format(Locale.US, "%.1f g", day.getDay_carbon()));
        activity.mProteinValue.setText(String.format(Locale.US, "%.1f g", day.getDay_protein()));
        activity.mFatValue.setText(String.format(Locale.US, "%.1f g", day.getDay_fat()));
        float total = day.getDay_carbon() + day.getDay_protein() + day.getDay_fat();
        if (total > 0) {
            activity.mChartActual.setProgress(new Float[]{day.getDay_carbon() / total, day.getDay_protein() / total, day.getDay_fat() / total});
        } else {
            activity.mChartActual.setProgress(new Float[]{0f, 0f, 0f});
        }
        // Same order as the rows of R.array.nutrition_array.
        float[] amounts = {day.getDay_energy(), day.getDay_carbon(), day.getDay_protein(), day.getDay_fat(),
                day.getDay_fiber(), day.getDay_saturated_fat(), day.getDay_sodium(), day.getDay_potassium(),
                day.getDay_calcium(), day.getDay_iron(), day.getDay_vitamin_a(), day.getDay_vitamin_c()};
        for (int i = 0; i < amounts.length; i++) {
            activity.nutritionAdapter.setNutritionAmount(i, amounts[i]);
        }
    }
}
