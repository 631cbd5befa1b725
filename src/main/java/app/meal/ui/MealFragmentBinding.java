/*
 * Views of fragment_meal_planner (MealPlannerFragment), in the form of a view binding.
 */
package app.meal.ui;

import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the four views passed to the constructor and inflates or looks up nothing itself, so the
 * code that builds it decides which views these are; all four fields are final.
 */
public final class MealFragmentBinding {
    public final NestedScrollView root;
    public final RecyclerView mealRecycler;
    public final RecyclerView favoriteRecycler;
    public final TextView addButton;

    public MealFragmentBinding(NestedScrollView root, RecyclerView mealRecycler, RecyclerView favoriteRecycler, TextView addButton) {
        this.root = root;
        this.mealRecycler = mealRecycler;
        this.favoriteRecycler = favoriteRecycler;
        this.addButton = addButton;
    }
}
