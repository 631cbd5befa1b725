/*
 * Toggles one favourite row in the planner and adds or removes that favourite's foods in the
 * shared meal food list. The adapter's checked array, indexed by row position, records which
 * favourites are currently added. The owning MealPlannerFragment's view model holds the list that
 * observers redraw from.
 */
package app.meal.ui;

import android.view.View;

import com.talnotec.yoga.yogadaily.model.MealFavorite;
import com.talnotec.yoga.yogadaily.platform.model.Food;

import java.util.List;

public final class FavoriteToggleClickListener implements View.OnClickListener {
    public final FoodListAdapter adapter;
    public final int mode;
    public final int position;
    public final MealFavorite favorite;

    public FavoriteToggleClickListener(final FoodListAdapter adapter, final int position, final MealFavorite favorite, final int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.favorite = favorite;
    }

    @Override
    public final void onClick(final View view) {
        // Mode 0 and every other value take the same steps.
        switch (this.mode) {
            case 0: {
                FoodListAdapter adapter = this.adapter;
                // checked must be sized for the current rows, which LiveDataObserver does when
                // favourites arrive. A position past its end throws.
                boolean[] checked = (boolean[]) adapter.checked;
                int position = this.position;
                boolean wasChecked = checked[position];
                MealFavorite favorite = this.favorite;
                MealPlannerFragment fragment = (MealPlannerFragment) adapter.owner;
                // Unchecking removes one matching entry per food of the favourite, through
                // removeFavorite.
                if (wasChecked) {
                    checked[position] = false;
                    fragment.removeFavorite(favorite);
                } else {
                    // Checking appends every food of the favourite, duplicates included. For
                    // example, list [A] with favourite [A, B] becomes [A, A, B], and unchecking
                    // afterwards leaves [A].
                    checked[position] = true;
                    MealViewModel viewModel = fragment.viewModel;
                    List<Food> foods = favorite.foods;
                    androidx.lifecycle.MutableLiveData liveData = viewModel.foodList;
                    // getValue must return a non-null list. It is changed in place and then re-set
                    // so observers are notified.
                    List list = (List) liveData.getValue();
                    list.addAll(foods);
                    liveData.setValue(list);
                }
                // Only this row is redrawn, which is enough to show its new checked state.
                adapter.notifyItemChanged(position);
                return;
            }
            // Same steps as the mode 0 branch.
            default: {
                FoodListAdapter adapter = this.adapter;
                boolean[] checked = (boolean[]) adapter.checked;
                int position = this.position;
                boolean wasChecked = checked[position];
                MealFavorite favorite = this.favorite;
                MealPlannerFragment fragment = (MealPlannerFragment) adapter.owner;
                if (wasChecked) {
                    checked[position] = false;
                    fragment.removeFavorite(favorite);
                } else {
                    checked[position] = true;
                    MealViewModel viewModel = fragment.viewModel;
                    List<Food> foods = favorite.foods;
                    androidx.lifecycle.MutableLiveData liveData = viewModel.foodList;
                    List list = (List) liveData.getValue();
                    list.addAll(foods);
                    liveData.setValue(list);
                }
                adapter.notifyItemChanged(position);
                return;
            }
        }
    }
}
