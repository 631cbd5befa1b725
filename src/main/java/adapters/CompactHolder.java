/*
 * Group-row holder whose icon and title are assigned by
 * CustomWorkoutAdapter.onCreateGroupViewHolder after construction.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class CompactHolder extends BaseHolder {
    public ImageView iconView;
    public TextView titleView;

    public CompactHolder(View view) {
        super(view);
    }
}
