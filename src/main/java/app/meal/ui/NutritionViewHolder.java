package app.meal.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.yoga.yogadaily.customui.ProgressStackedView;

/**
 * One nutrient row of the food screen (ContentAdapter's default type); ContentAdapter fills the
 * fields after inflation.
 */
public final class NutritionViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ProgressStackedView nutritionView;

    public NutritionViewHolder(View view) {
        super(view);
    }
}
