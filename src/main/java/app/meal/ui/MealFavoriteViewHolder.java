package app.meal.ui;

import G0.l0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views for a favorite. The fields are set after inflation, not by the constructor.
 */
public final class MealFavoriteViewHolder extends l0_2 {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public ImageView container;
    public View dividerView;

    public MealFavoriteViewHolder(final View view) {
        super(view);
    }
}
