/*
 * Backs a RecyclerView whose row layout and binding depend on kind, which is fixed by the
 * constructor. setItems swaps the contents and resets checked to one false flag per item. Binding
 * reads checked[i] to choose between the add and checked icons. Each bind attaches new listeners
 * that receive this adapter, the row index and the row's item, so a click can change the flags and
 * call back into owner. Kinds 0, 1 and 2 inflate nocard_recycler_row into a FoodViewHolder; any
 * other kind inflates vertical_programs into a NestedListViewHolder.
 */
package app.meal.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import adapters.NestedListViewHolder;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.model.MealFavorite;
import com.talnotec.yoga.yogadaily.platform.model.Food;
import com.talnotec.yoga.yogadaily.platform.model.Serving;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter for the row kinds, fixed by the constructor: 0 Food, 1 (the C recipe tab's FoodModel
 * rows) and 2 MealFavorite; kinds 1 and 3 (explore categories) bind nothing here. checked holds
 * per-row boolean flags.
 */
public final class FoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the FoodClickListener for kind 0 and the MealPlannerFragment for kind 2; the click
     * listeners cast it back to the type they expect.
     */
    public Object owner;
    public ArrayList items;
    /**
     * A boolean[] kept as Object and cast at each use. The constructors start it at 100 entries,
     * and setItems replaces it with an array exactly the list's size.
     */
    public Object checked;
    public final int kind;

    /**
     * The existing list is cleared and refilled rather than replaced. Every checked flag is reset,
     * so earlier selections are lost, and an empty list gives a zero-length flag array.
     */
    public void setItems(List<?> list) {
        items.clear();
        items.addAll(list);
        checked = new boolean[list.size()];
        // A new boolean array is already all false in Java, so this loop only restates that every
        // row starts unchecked.
        for (int i = 0; i < list.size(); i ++) {
            ((boolean[]) checked)[i] = false;
        }
        // A full refresh, because both the items and every flag changed.
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (kind) {
            case 0:
                View view0 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.nocard_recycler_row, parent, false);
                return new FoodViewHolder(view0);
            case 1:
                parent.getContext();
                View view1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.nocard_recycler_row, parent, false);
                return new FoodViewHolder(view1);
            case 2:
                View view2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.nocard_recycler_row, parent, false);
                return new FoodViewHolder(view2);
            default:
                View view3 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.vertical_programs, parent, false);
                // The title and list views are looked up once here and kept on the holder for
                // binding.
                NestedListViewHolder plan = new NestedListViewHolder(view3);
                plan.titleText = view3.findViewById(R.id.title);
                plan.itemsList = view3.findViewById(R.id.items_list);
                return plan;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (kind) {
            case 0: {
                FoodViewHolder adapter = (FoodViewHolder) holder;
                Food dish = (Food) items.get(i);
                // Calories and the serving text come only from the first serving, so a food with
                // no servings fails here. Example: 95.4 calories and "1 cup" format as "95 Cal / 1
                // cup".
                float energy = ((Serving) dish.getServings().get(0)).getCalories().floatValue();
                adapter.titleText.setText(dish.getName());
                adapter.subtitleText.setText(String.format("%.0f Cal / %s", energy, ((Serving) dish.getServings().get(0)).getServingDescription()));
                // A new listener is made on every bind so that it captures the current position
                // and food.
                adapter.actionIcon.setOnClickListener(new ActionClickListener(this, i, dish, 0));
                // Checked rows show the subtitle and the checked icon; unchecked rows hide the
                // subtitle.
                if (((boolean[]) checked)[i]) {
                    adapter.subtitleText.setVisibility(View.VISIBLE);
                    adapter.actionIcon.setImageResource(R.drawable.ic_food_checked);
                } else {
                    adapter.subtitleText.setVisibility(View.GONE);
                    adapter.actionIcon.setImageResource(R.drawable.ic_food_add);
                }
                // A tap on the row body, not the icon, goes to NavigationClickListener mode 0,
                // which passes the food to the owner's showFood.
                adapter.rowLayout.setOnClickListener(new NavigationClickListener(this, 0, dish));
                break;
            }
            case 2: {
                FoodViewHolder recipeHolder = (FoodViewHolder) holder;
                MealFavorite r = (MealFavorite) items.get(i);
                recipeHolder.titleText.setText(r.name);

                // Example: energy 250 and descriptions "Rice" show "250 Cal | Rice".
                recipeHolder.subtitleText.setText(r.energy + " Cal | " + r.descriptions);
                recipeHolder.subtitleText.setVisibility(View.VISIBLE);
                // In this kind the flag hides extraView instead of the subtitle, which always
                // stays visible.
                if (((boolean[]) checked)[i]) {
                    recipeHolder.extraView.setVisibility(View.GONE);
                    recipeHolder.actionIcon.setImageResource(R.drawable.ic_food_checked);
                } else {
                    recipeHolder.extraView.setVisibility(View.VISIBLE);
                    recipeHolder.actionIcon.setImageResource(R.drawable.ic_food_add);
                }

                // Mode 0 goes on the whole row and mode 1 on the icon, and both get the same index
                // and favorite.
                View.OnClickListener listener1 = new FavoriteToggleClickListener(this, i, r, 0);
                recipeHolder.itemView.setOnClickListener(listener1);
                recipeHolder.actionIcon.setOnClickListener(new FavoriteToggleClickListener(this, i, r, 1));
                break;
            }
            default:
                // Kinds 1 (FoodModel rows of the C recipe tab, RecipeFragment) and 3 (explore
                // categories; HotFragment uses its own ExploreAdapter) have no built creator.
                break;
        }
    }

    @Override
    public final int getItemCount() {
        // Every kind returns the size of items.
        switch (kind) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * Kind 0 starts with 100 flags, and setItems resizes them.
     */
    public FoodListAdapter(FoodClickListener listener) {
        this.kind = 0;
        this.items = new ArrayList();
        this.owner = listener;
        checked = new boolean[100];
    }

    public FoodListAdapter(MealPlannerFragment fragment) {
        this.kind = 2;
        this.owner = fragment;
        this.items = new ArrayList();
        checked = new boolean[100];
    }

    public FoodListAdapter() {
        this.kind = 1;
    }
}
