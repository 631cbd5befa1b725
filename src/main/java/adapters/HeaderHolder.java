/*
 * Caches the section header's TextView once, so HistoryAdapter.onBindHeaderViewHolder only has to
 * set the title on it.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class HeaderHolder extends RecyclerView.ViewHolder {
    public final TextView headerText;

    public HeaderHolder(View view) {
        super(view);
        this.headerText = (TextView) view.findViewById(2131362775);
    }
}
