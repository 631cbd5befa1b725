/*
 * Holds one recycled list row and slots for its title, subtitle, duration, switch and thumbnail
 * views; the constructor only stores the row, so the creator must fill these fields before they
 * are used.
 */
package app.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ReminderViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView durationView;
    public Switch switchView;
    public ImageView thumbView;

    public ReminderViewHolder(View itemView) {
        super(itemView);
    }
}
