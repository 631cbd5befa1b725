/*
 * Row of FoodListAdapter (layout nocard_recycler_row): name, calories line, check icon.
 */
package app.meal.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.yoga.yogadaily.R;

public final class FoodViewHolder extends RecyclerView.ViewHolder {
    public final View rowLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View extraView;
    public final ImageView actionIcon;

    /**
     * Each view is looked up once when the row is inflated, so binding does no searching; an id
     * missing from the inflated layout leaves that field null.
     */
    public FoodViewHolder(View view) {
        super(view);
        rowLayout = view.findViewById(R.id.row_layout);
        titleText = view.findViewById(R.id.title);
        subtitleText = view.findViewById(R.id.subtitle);
        extraView = view.findViewById(R.id.extra_view);
        actionIcon = view.findViewById(R.id.action_icon);
    }
}
