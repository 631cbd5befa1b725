/*
 * Today's food: eaten kcal against the daily calorie target.
 */
package f.yoga.daily.core.activity.ui.home;

import androidx.lifecycle.Observer;

import com.talnotec.yoga.yogadaily.activity.ui.home.HomeFragment;
import com.talnotec.yoga.yogadaily.model.DayMeal;

public class DailyFoodObserver implements Observer<DayMeal> {
    private final HomeFragment fragment;

    public DailyFoodObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(DayMeal day) {
        // No day record means nothing eaten, which shows 0. Otherwise the energy is rounded:
        // 1234.5 becomes 1235, shown as "1235 / 2000 kcal" when the target is 2000.
        int eaten = day == null ? 0 : Math.round(day.day_energy);
        fragment.mFoodTextProgress.setText(eaten + " / " + fragment.preferences.getCalorieTarget() + " kcal");
    }
}
