/*
 * Holds view references for a favourite row. The constructor assigns none, so whoever creates it
 * must set the fields before they are used.
 */
package app.meal.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MealFavoriteViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView subtitle;
    public ImageView icon;
    public ImageView extraIcon;
    public View container;

    public MealFavoriteViewHolder(final View view) {
        super(view);
    }
}
