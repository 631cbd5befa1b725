/*
 * Decrease button for one food's servings on the meal-logging screen. It steps the scale down by
 * 0.5, or removes the food when the scale is 0.5 or less. scale is the value captured when the row
 * was bound, not read back from the list.
 */
package app.meal.ui;

import android.view.View;

import app.screens.MultiListAdapter;
import com.talnotec.yoga.yogadaily.activity.ui.food.LogMealActivity;
import com.talnotec.yoga.yogadaily.platform.model.Food;

import java.util.List;

public final class ServingAdjustClickListener implements View.OnClickListener {
    public final Food food;
    public final float scale;
    public final int position;
    public final MultiListAdapter host;

    public ServingAdjustClickListener(final MultiListAdapter host, final float scale, final int position, final Food food) {
        this.host = host;
        this.scale = scale;
        this.position = position;
        this.food = food;
    }

    @Override
    public final void onClick(final View view) {
        float scale = this.scale;
        LogMealActivity activity = (LogMealActivity) this.host.host;
        // Worked steps: 1.5 becomes 1.0, and 1.0 becomes 0.5. At 0.5 the test fails and the food
        // is removed instead.
        if (scale > 0.5F) {
            activity.hasChanges = true;
            androidx.lifecycle.MutableLiveData liveData = activity.viewModel.foodList;
            List list = (List) liveData.getValue();
            ((Food) list.get(this.position)).scale = scale - 0.5F;
            // Re-setting the same list notifies observers to redraw.
            liveData.setValue(list);
        } else {
            activity.removeFood(this.food);
        }
    }
}
