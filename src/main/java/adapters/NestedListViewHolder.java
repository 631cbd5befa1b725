/*
 * Holder for a titled row containing its own RecyclerView; the constructor leaves both fields null
 * for the caller to assign.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


public final class NestedListViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public RecyclerView itemsList;

    public NestedListViewHolder(View view) {
        super(view);
    }
}
