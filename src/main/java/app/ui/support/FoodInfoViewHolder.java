/*
 * Holds the icon, title and description views of a food-group row; ContentAdapter sets the fields
 * after creating it.
 */
package app.ui.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FoodInfoViewHolder extends RecyclerView.ViewHolder {
    public TextView description;
    public TextView title;
    public ImageView icon;

    public FoodInfoViewHolder(View view) {
        super(view);
    }
}
