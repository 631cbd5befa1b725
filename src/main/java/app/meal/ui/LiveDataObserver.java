/*
 * Routes database list updates into MealPlannerFragment's adapters. Mode 0 refills mealAdapter and
 * resets its checked flags. Any other mode passes the list to favoriteAdapter.setItems.
 */
package app.meal.ui;

import java.util.ArrayList;
import java.util.List;

public final class LiveDataObserver implements androidx.lifecycle.Observer<Object> {
    public final int mode;
    public final MealPlannerFragment owner;

    public LiveDataObserver(final MealPlannerFragment owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onChanged(final Object value) {
        List list = (List) value;
        switch (this.mode) {
            case 0: {
                FoodListAdapter adapter = this.owner.mealAdapter;
                ArrayList items = adapter.items;
                // The adapter's own list is refilled in place. checked is rebuilt at the new size
                // so that FavoriteToggleClickListener positions stay in range.
                items.clear();
                items.addAll(list);
                // Every favorite starts unchecked.
                adapter.checked = new boolean[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    ((boolean[]) adapter.checked)[i] = false;
                }
                adapter.notifyDataSetChanged();
                return;
            }
            default:
                this.owner.favoriteAdapter.setItems(list);
                return;
        }
    }
}
