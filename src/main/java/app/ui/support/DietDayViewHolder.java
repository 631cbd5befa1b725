/*
 * Holds the title, container and icon views of a diet-day row, which ContentAdapter fills in after
 * creating the holder.
 */
package app.ui.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DietDayViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public View container;
    public ImageView icon;

    public DietDayViewHolder(View view) {
        super(view);
    }
}
