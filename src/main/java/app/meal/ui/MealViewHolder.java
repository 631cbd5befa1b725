/*
 * Plain holder for a meal slot row's five views. It has no logic, and each field is null until
 * assigned.
 */
package app.meal.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Views for one meal row, assigned by MealListAdapter.onCreateViewHolder after inflation.
 */
public final class MealViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView caloriesView;
    public ImageView actionButton;
    public ImageView iconView;
    public TextView descriptionView;

    public MealViewHolder(final View view) {
        super(view);
    }
}
