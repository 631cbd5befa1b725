package app.meal.ui;

import G0.l0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views for one meal row, assigned by MealListAdapter.u after inflation.
 */
public final class MealViewHolder extends l0_2 {
    public TextView nameView;
    public TextView caloriesView;
    public ImageView actionButton;
    public ImageView iconView;
    public TextView descriptionView;

    public MealViewHolder(final View view) {
        super(view);
    }
}
