package app.meal.ui;

import G0.L_2;
import G0.l0_2;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.t_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.NestedListViewHolder;
import adapters.WorkoutListAdapter;

import catalog.ProgramCategory;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ui.explore.HotFragment;
import com.talnotec.yoga.yogadaily.model.MealFavorite;
import com.talnotec.yoga.yogadaily.platform.model.Food;
import com.talnotec.yoga.yogadaily.platform.model.Serving;
import com.talnotec.yoga.yogadaily.utils.AppPreferences;

import entities.FoodModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter for four row kinds, fixed by the constructor: 0 Food, 1 FoodModel, 2 MealFavorite, 3
 * ProgramCategory with a nested list. checked holds per-row boolean flags for kinds 0 to 2, but
 * the HotFragment for kind 3.
 */
public final class FoodListAdapter extends L_2 {
    public Object owner;
    public ArrayList items;
    public Object checked;
    public final int kind;

    /**
     * Replaces all rows and resizes the flags to the new list, all false. Kind 3 keeps its
     * HotFragment in checked, so this must not be called for it.
     */
    public void setItems(List<?> list) {
        items.clear();
        items.addAll(list);
        checked = new boolean[list.size()];
        for (int i = 0; i < list.size(); i ++) {
            ((boolean[]) checked)[i] = false;
        }
        h();
    }

    /**
     * Matches the first row whose FoodModel id equals foodId by value; the long is boxed to Long
     * for equals. When no row matches, nothing changes.
     */
    public void setChecked(long foodId, boolean checked) {
        for(int i = 0; i < items.size(); i ++){
            if(((FoodModel)items.get(i)).getId().equals(foodId)){
                ((boolean[]) this.checked)[i] = checked;
                j(i);
                return;
            }
        }
    }

    @Override
    public final l0_2 u(ViewGroup parent, int viewType) {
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
                NestedListViewHolder plan = new NestedListViewHolder(view3);
                plan.titleText = view3.findViewById(R.id.title);
                plan.itemsList = view3.findViewById(R.id.items_list);
                return plan;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void q(l0_2 holder, int i) {
        switch (kind) {
            case 0: {
                FoodViewHolder adapter = (FoodViewHolder) holder;
                Food dish = (Food) items.get(i);
                // Kind 0 always uses the first serving. Each food needs at least one serving, and
                // that serving needs non-null calories.
                float energy = ((Serving) dish.getServings().get(0)).getCalories().floatValue();
                adapter.titleText.setText(dish.getName());
                // Example: 120.4 Cal with description "1 cup" gives "120 Cal / 1 cup".
                adapter.subtitleText.setText(String.format("%.0f Cal / %s", energy, ((Serving) dish.getServings().get(0)).getServingDescription()));
                adapter.actionIcon.setOnClickListener(new ActionClickListener(this, i, dish, 0));
                if (((boolean[]) checked)[i]) {
                    adapter.subtitleText.setVisibility(View.VISIBLE);
                    adapter.actionIcon.setImageResource(2131230991);
                } else {
                    adapter.subtitleText.setVisibility(View.GONE);
                    adapter.actionIcon.setImageResource(2131231082);
                }
                adapter.rowLayout.setOnClickListener(new NavigationClickListener(this, 0, dish));
                break;
            }
            case 1: {
                FoodViewHolder rowHolder = (FoodViewHolder) holder;
                // Out-of-range positions and null rows are skipped, and the row keeps whatever it
                // showed before.
                if (i < items.size() && i != -1) {
                    FoodModel modal = (FoodModel) items.get(i);
                    if (modal != null) {
                        rowHolder.titleText.setText(modal.getName());
                        rowHolder.subtitleText.setText(modal.getDescription());
                        rowHolder.actionIcon.setOnClickListener(new RecipeCheckClickListener(this, i, modal, rowHolder));
                        if (((boolean[]) checked)[i]) {
                            rowHolder.extraView.setVisibility(View.GONE);
                            rowHolder.actionIcon.setImageResource(2131230991);
                            rowHolder.subtitleText.setVisibility(View.VISIBLE);
                        } else {
                            rowHolder.extraView.setVisibility(View.GONE);
                            rowHolder.actionIcon.setBackgroundResource(2131230868);
                            rowHolder.actionIcon.setImageResource(2131231082);
                            rowHolder.subtitleText.setVisibility(View.GONE);
                        }
                        rowHolder.rowLayout.setOnClickListener(new NavigationClickListener(this, 1, modal));
                    }
                }
                break;
            }
            case 2: {
                FoodViewHolder recipeHolder = (FoodViewHolder) holder;
                MealFavorite r = (MealFavorite) items.get(i);
                recipeHolder.titleText.setText(r.name);

                // Unlike kinds 0 and 1, the kind 2 subtitle is shown whatever the checked state.
                recipeHolder.subtitleText.setText(r.energy + " Cal | " + r.descriptions);
                recipeHolder.subtitleText.setVisibility(View.VISIBLE);
                if (((boolean[]) checked)[i]) {
                    recipeHolder.extraView.setVisibility(View.GONE);
                    recipeHolder.actionIcon.setImageResource(2131230991);
                } else {
                    recipeHolder.actionIcon.setImageResource(2131231082);
                }

                // Row tap and icon tap share one listener class, told apart by modes 0 and 1.
                View.OnClickListener listener1 = new FavoriteToggleClickListener(this, i, r, 0);
                recipeHolder.u.setOnClickListener(listener1);
                recipeHolder.actionIcon.setOnClickListener(new FavoriteToggleClickListener(this, i, r, 1));
                break;
            }
            default: {
                NestedListViewHolder plan = (NestedListViewHolder) holder;
                ProgramCategory category = (ProgramCategory) items.get(i);
                plan.titleText.setText(category.getName());

                // A fresh inner adapter is built on every bind. checked is handed over as its
                // HotFragment, which NavigationClickListener mode 2 casts hostContext back to.
                WorkoutListAdapter adapter = new WorkoutListAdapter(0);
                t_2 activity = (t_2) owner;
                adapter.activity = activity;
                ArrayList list = new ArrayList<>();
                adapter.items = list;
                adapter.hostContext = (HotFragment) checked;
                adapter.preferences = AppPreferences.getInstance(activity);
                List programs = category.getPrograms();
                list.clear();
                list.addAll(programs);
                adapter.h();

                LinearLayoutManager layoutManager = new LinearLayoutManager(plan.u.getContext(), LinearLayoutManager.HORIZONTAL, false);
                plan.itemsList.setLayoutManager(layoutManager);
                plan.itemsList.setAdapter(adapter);
            }
        }
    }

    @Override
    public final int b() {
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

    public FoodListAdapter(FoodClickListener listener) {
        this.kind = 0;
        this.items = new ArrayList();
        this.owner = listener;
        // The 100 preset flags let rows bind before setItems. A position of 100 or more throws
        // until setItems resizes the array.
        checked = new boolean[100];
    }

    public FoodListAdapter(MealPlannerFragment fragment) {
        this.kind = 2;
        this.owner = fragment;
        this.items = new ArrayList();
        checked = new boolean[100];
    }

    public FoodListAdapter(t_2 activity, HotFragment fragment) {
        this.kind = 3;
        this.owner = activity;
        this.items = new ArrayList();
        this.checked = fragment;
    }

    /**
     * The no-arg constructor leaves items, owner and checked null. items must be assigned before
     * setItems, binding or counting.
     */
    public FoodListAdapter() {
        this.kind = 1;
    }
}
