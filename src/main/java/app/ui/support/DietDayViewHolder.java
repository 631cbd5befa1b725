package app.ui.support;

import recycler.RecyclerHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fields stay null until ContentAdapter.onCreateViewHolder fills them after construction.
 */
public final class DietDayViewHolder extends RecyclerHolder {
    public TextView title;
    public View container;
    public ImageView icon;

    public DietDayViewHolder(View view) {
        super(view);
    }
}
