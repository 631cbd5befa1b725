/*
 * Runs once the food screen has stored its days: fills the calories-per-day bar chart (x = day
 * since the epoch, y = calories) from the stored days and brings today into view.
 */
package app.yoga.daily.core.activity.ui.food;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ui.food.FoodActivity;
import com.talnotec.yoga.yogadaily.model.DayMeal;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Action;

public class NutritionMapper implements Action {
    public final FoodActivity activity;
    public final long today;

    public NutritionMapper(FoodActivity activity, long today) {
        this.activity = activity;
        this.today = today;
    }

    @Override
    public void run() {
        activity.viewModel.repository.dao.getDays().observe(activity, this::showDays);
    }

    public void showDays(List<DayMeal> days) {
        List<BarEntry> entries = new ArrayList<>();
        for (DayMeal day : days) {
            entries.add(new BarEntry(day.getDate(), day.getDay_energy()));
        }
        BarDataSet set = new BarDataSet(entries, activity.getString(R.string.txt_calories));
        set.setColor(activity.getResources().getColor(R.color.colorPrimary));
        activity.mBarChartRecipe.setData(new BarData(set));
        activity.mBarChartRecipe.moveViewToX(today);
        activity.mBarChartRecipe.invalidate();
    }
}
