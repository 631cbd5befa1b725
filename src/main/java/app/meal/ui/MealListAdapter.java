/*
 * RecyclerView adapter for the food screen's four fixed meal slots. The constructor fills meals
 * with one empty Meal per slot for the selected day. Each bind shows the slot title and then
 * either a filled state with energy and descriptions, or the slot's own icon. Both the row and its
 * action button get MealItemClickListener handlers for the meal bound at that position.
 */
package app.meal.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.yoga.yogadaily.activity.ui.food.FoodActivity;
import com.talnotec.yoga.yogadaily.model.Meal;

import java.util.ArrayList;

public final class MealListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList meals;
    public FoodActivity activity;
    public long lastUpdated;
    public int[] icons;
    public String[] titles;
    public String[] labels;

    /**
     * The food screen's four meal slots, titled from R.array.arr_recipe; each slot holds an empty
     * meal until NutritionObserver brings the day's logged meals.
     */
    public MealListAdapter(String[] titles, FoodActivity activity) {
        this.titles = titles;
        this.activity = activity;
        // One icon per slot, indexed by position 0 to 3, shown while that slot is empty.
        this.icons = new int[]{2131230976, 2131231073, 2131231029, 2131230990};
        this.meals = new ArrayList();
        // The second argument is the slot index, so meals.get(i) lines up with titles[i] and
        // icons[i].
        for (int i = 0; i < 4; i++) {
            this.meals.add(new Meal(activity.selectedDay, i));
        }
    }

    @Override
    public final int getItemCount() {
        // Always four rows, regardless of meals' size. titles, icons and meals must each hold at
        // least four entries.
        return 4;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        MealViewHolder holder = (MealViewHolder) viewHolder;
        holder.nameView.setText(this.titles[position]);
        Meal meal = (Meal) this.meals.get(position);
        TextView energyView = holder.descriptionView;
        TextView textView = holder.caloriesView;
        ImageView imageView = holder.iconView;
        // A slot counts as filled only when descriptions is non-null and non-empty; energy alone
        // does not fill it. For example, energy 412.6 renders as "413" over "CAL".
        if (meal.getDescriptions() != null && !meal.getDescriptions().isEmpty()) {
            imageView.setImageResource(2131231080);
            energyView.setText(String.format("%.0f\nCAL", meal.getEnergy()));
            energyView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(meal.getDescriptions());
        } else {
            // GONE takes both text views out of the layout, so an empty row collapses to title and
            // icon.
            imageView.setImageResource(this.icons[position]);
            textView.setVisibility(View.GONE);
            energyView.setVisibility(View.GONE);
        }

        // New listeners are made on each bind and capture the meal now at this position, so a
        // recycled row never acts on an earlier meal.
        holder.itemView.setOnClickListener(new MealItemClickListener(this, meal, 0));
        holder.actionButton.setOnClickListener(new MealItemClickListener(this, meal, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Child views are looked up once per holder here and reused on every bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558652, parent, false);
        MealViewHolder holder = new MealViewHolder(view);
        holder.nameView = (TextView) view.findViewById(2131362748);
        holder.caloriesView = (TextView) view.findViewById(2131362746);
        holder.actionButton = (ImageView) view.findViewById(2131362208);
        holder.iconView = (ImageView) view.findViewById(2131362209);
        holder.descriptionView = (TextView) view.findViewById(2131362747);
        return holder;
    }
}
