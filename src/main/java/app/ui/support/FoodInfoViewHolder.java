package app.ui.support;

import recycler.RecyclerHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fields stay null until ContentAdapter.onCreateViewHolder fills them after construction.
 */
public final class FoodInfoViewHolder extends RecyclerHolder {
    public TextView description;
    public TextView title;
    public ImageView icon;

    public FoodInfoViewHolder(View view) {
        super(view);
    }
}
