package app.screens;

import recycler.RecyclerHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

/**
 * Holds one reminder row's views. The constructor sets none of them, so they stay null until
 * assigned.
 */
public final class ReminderViewHolder extends RecyclerHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView durationView;
    public Switch toggleView;
    public ImageView thumbView;

    public ReminderViewHolder(View itemView) {
        super(itemView);
    }
}
