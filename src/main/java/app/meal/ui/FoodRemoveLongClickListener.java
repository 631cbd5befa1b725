/*
 * On a long press of a food row, asks the LogMealActivity that hosts the adapter to drop that
 * food.
 */
package app.meal.ui;

import android.view.View;

import app.screens.MultiListAdapter;
import com.talnotec.yoga.yogadaily.activity.ui.food.LogMealActivity;
import com.talnotec.yoga.yogadaily.platform.model.Food;

public final class FoodRemoveLongClickListener implements View.OnLongClickListener {
    public final Food food;
    public final MultiListAdapter host;

    public FoodRemoveLongClickListener(final MultiListAdapter host, final Food food) {
        this.host = host;
        this.food = food;
    }

    @Override
    public final boolean onLongClick(final View view) {
        ((LogMealActivity) this.host.host).removeFood(this.food);
        // Returning false reports the long click as not consumed.
        return false;
    }
}
