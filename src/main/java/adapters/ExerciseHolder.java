/*
 * Child-row holder for one exercise step; CustomWorkoutAdapter.onCreateChildViewHolder assigns its
 * views, and onClick tells the two icons apart by id.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ExerciseHolder extends BaseHolder {
    public ImageView rightIcon;
    public View divider;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView leftIcon;

    public ExerciseHolder(View view) {
        super(view);
    }
}
