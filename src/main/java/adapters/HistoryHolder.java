/*
 * Item-row holder for a history entry; its six view fields start null and are assigned by
 * HistoryAdapter.getItemViewHolder right after construction.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class HistoryHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView durationView;
    public TextView nameView;
    public TextView calorieView;
    public ImageView statusIcon;
    public ImageView thumbnail;

    public HistoryHolder(View view) {
        super(view);
    }
}
