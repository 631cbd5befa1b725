/*
 * Increase button for one food's servings. It sets the food at position to the bound scale plus
 * 0.5, marks the screen as edited and republishes the list.
 */
package app.meal.ui;

import android.view.View;

import app.screens.MultiListAdapter;
import com.talnotec.yoga.yogadaily.activity.ui.food.LogMealActivity;
import com.talnotec.yoga.yogadaily.platform.model.Food;

import java.util.List;

public final class ServingIncrementClickListener implements View.OnClickListener {
    public final float baseScale;
    public final int position;
    public final MultiListAdapter host;

    public ServingIncrementClickListener(final MultiListAdapter host, final int position, final float baseScale) {
        this.host = host;
        this.position = position;
        this.baseScale = baseScale;
    }

    @Override
    public final void onClick(final View view) {
        // Worked step: a base of 1.0 writes 1.5. baseScale is fixed, so a second tap writes 1.5
        // again until the row is bound with a new listener.
        float scale = this.baseScale + 0.5F;
        LogMealActivity activity = (LogMealActivity) this.host.host;

        activity.hasChanges = true;
        androidx.lifecycle.MutableLiveData liveData = activity.viewModel.foodList;
        // position must still index the list; removing an earlier food before a rebind shifts it.
        List list = (List) liveData.getValue();
        ((Food) list.get(this.position)).scale = scale;
        liveData.setValue(list);
    }
}
