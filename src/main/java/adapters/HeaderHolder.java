package adapters;

import recycler.RecyclerHolder;

import android.view.View;
import android.widget.TextView;

public final class HeaderHolder extends RecyclerHolder {
    /**
     * HistoryAdapter.bindHeader fills this with headerTitle.
     */
    public final TextView headerText;

    public HeaderHolder(View view) {
        super(view);
        this.headerText = (TextView) view.findViewById(2131362775);
    }
}
