/*
 * Keeps its row view in its own final itemView field, which hides ViewHolder.itemView but holds
 * the same view.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class PlainHolder extends RecyclerView.ViewHolder {
    public final View itemView;

    public PlainHolder(View view) {
        super(view);
        this.itemView = view;
    }
}
