/*
 * The servings stored for the shown food (the user's own foods): when there are some, they
 * replace the ones the food arrived with and the unit spinner is refilled, keeping the chosen one.
 */
package app.yoga.daily.core.activity.ui.food;

import androidx.lifecycle.Observer;

import com.talnotec.yoga.yogadaily.activity.ui.food.FoodDetailActivity;
import com.talnotec.yoga.yogadaily.platform.model.Serving;

import java.util.List;

public class ServingObserver implements Observer<List<Serving>> {
    public final FoodDetailActivity activity;

    public ServingObserver(FoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<Serving> servings) {
        if (servings == null || servings.isEmpty()) {
            return;
        }
        activity.food.servings = servings;
        activity.unitNames.clear();
        for (Serving serving : servings) {
            activity.unitNames.add(serving.unit);
        }
        activity.unitAdapter.notifyDataSetChanged();
        activity.mSpinnerUnit.setSelection(Math.min(activity.food.defaultServingIndex, servings.size() - 1));
    }
}
