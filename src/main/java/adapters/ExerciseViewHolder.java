/*
 * Holds one exercise grid cell. The constructor looks up the thumbnail, title, detail text,
 * checkbox and overlay once. It wires taps on the clickable area and on the edit button to a
 * ViewClickRouter built from code 23 and this holder. The adapter reference lets the router reach
 * the list the cell belongs to.
 */
package adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.screens.ViewClickRouter;

import com.talnotec.yoga.yogadaily.R;

import androidx.recyclerview.widget.RecyclerView;

public final class ExerciseViewHolder extends RecyclerView.ViewHolder {
    public final ExerciseSelectAdapter adapter;
    public final CheckBox checkBox;
    public final TextView detailText;
    public final ImageView thumbnail;
    public final TextView nameText;

    public ExerciseViewHolder(ExerciseSelectAdapter exerciseSelectAdapter, View view) {
        super(view);
        this.adapter = exerciseSelectAdapter;
        this.thumbnail = (ImageView) view.findViewById(R.id.thumb);
        this.nameText = (TextView) view.findViewById(R.id.tv_title);
        this.detailText = (TextView) view.findViewById(R.id.total);
        this.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        // Assigned here although declared below the constructor, which is valid for a final field
        // because it is set exactly once during construction.
        this.overlay = view.findViewById(R.id.overlay);
        exerciseSelectAdapter.getClass();
        // 0 is View.VISIBLE, so the detail line shows in every cell this holder creates.
        this.detailText.setVisibility(0);
        // Both views get an identical router built from code 23 and this holder.
        view.findViewById(R.id.clickableView).setOnClickListener(new ViewClickRouter(23, this));
        view.findViewById(R.id.editButton).setOnClickListener(new ViewClickRouter(23, this));
    }

    public final View overlay;
}
