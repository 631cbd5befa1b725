package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import recycler.RecyclerHolder;

/**
 * Both fields stay null until the holder's creator assigns them.
 */
public final class NestedListViewHolder extends RecyclerHolder {
    public TextView titleText;
    public RecyclerView itemsList;

    public NestedListViewHolder(View view) {
        super(view);
    }
}
