package adapters;

import recycler.RecyclerHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class HistoryHolder extends RecyclerHolder {
    public TextView titleView;
    public TextView durationView;
    public TextView nameView;
    public TextView calorieView;
    public ImageView statusIcon;
    public ImageView thumbnail;

    /**
     * All view fields start null. HistoryAdapter.createItemHolder assigns them after construction.
     */
    public HistoryHolder(View view) {
        super(view);
    }
}
