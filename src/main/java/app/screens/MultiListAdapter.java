/*
 * Serves three RecyclerView lists from one adapter, with mode chosen by the constructor: reminders
 * for a ReminderFragment, a shopping checklist for a DietFragment, and food entries. host and
 * items are untyped, and each method casts them according to mode, so their types must match the
 * constructor that set it. Reminder rows take day names from the host, shopping rows read purchase
 * flags from the DietFragment's preferences, and food rows scale calories and units by each food's
 * scale. Click handling goes to listener objects created on every bind.
 */
package app.screens;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import app.meal.ui.ActionClickListener;
import app.meal.ui.FoodRemoveLongClickListener;
import app.meal.ui.MealFavoriteViewHolder;
import app.meal.ui.ServingAdjustClickListener;
import app.meal.ui.ServingIncrementClickListener;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.fragment.ReminderFragment;
import com.talnotec.yoga.yogadaily.model.CountedNames;
import com.talnotec.yoga.yogadaily.model.PlanSummary;
import com.talnotec.yoga.yogadaily.platform.model.Food;
import com.talnotec.yoga.yogadaily.platform.model.Serving;

import java.util.ArrayList;
import java.util.List;

public final class MultiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A ReminderFragment in mode 0 and a DietFragment in mode 1; the no-argument constructor
     * leaves it unset.
     */
    public Object host;
    /**
     * An ArrayList of PlanSummary in mode 0, a CountedNames in mode 1, and an ArrayList of Food
     * otherwise.
     */
    public Object items;
    // 0: reminders, 1: shopping list, otherwise: food items
    public final int mode;

    /**
     * Selects the food mode; host and items stay null here.
     */
    public MultiListAdapter() {
        this.mode = 2;
    }

    public MultiListAdapter(ReminderFragment reminderFragment) {
        this.mode = 0;
        this.host = reminderFragment;
        // Starts empty, so no reminders show until items is replaced.
        this.items = new ArrayList<>();
    }

    /**
     * The adapter holds the caller's CountedNames itself until updateItems swaps in a copy.
     */
    public MultiListAdapter(DietFragment dietFragment, CountedNames countedNames) {
        this.mode = 1;
        this.host = dietFragment;
        this.items = countedNames;
    }

    @Override
    public int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                // In shopping mode the row count is the size of the inner items list, not the
                // count field.
                return ((CountedNames) this.items).items.size();
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        switch (this.mode) {
            case 0:
                // Reminder rows are inflated without a parent, unlike the other two row types.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reminder, (ViewGroup) null);
                ReminderViewHolder reminderViewHolder = new ReminderViewHolder(inflate);
                reminderViewHolder.titleView = (TextView) inflate.findViewById(R.id.textViewTitle);
                reminderViewHolder.subtitleView = (TextView) inflate.findViewById(R.id.textViewDate);
                reminderViewHolder.durationView = (TextView) inflate.findViewById(R.id.textViewDuration);
                reminderViewHolder.switchView = (Switch) inflate.findViewById(R.id.reminderSwitch);
                reminderViewHolder.thumbView = (ImageView) inflate.findViewById(R.id.imageView);
                return reminderViewHolder;
            case 1:
                // Shopping rows use the DietFragment's context, and PurchaseViewHolder handles
                // their clicks.
                return new PurchaseViewHolder(this, LayoutInflater.from(((DietFragment) this.host).requireContext()).inflate(R.layout.shopping, viewGroup, false));
            default:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.meal_suggestion_item, viewGroup, false);
                MealFavoriteViewHolder mealFavoriteViewHolder = new MealFavoriteViewHolder(inflate2);
                mealFavoriteViewHolder.container = inflate2.findViewById(R.id.container);
                mealFavoriteViewHolder.title = (TextView) inflate2.findViewById(R.id.title);
                mealFavoriteViewHolder.subtitle = (TextView) inflate2.findViewById(R.id.subtitle);
                mealFavoriteViewHolder.icon = (ImageView) inflate2.findViewById(R.id.icon);
                mealFavoriteViewHolder.extraIcon = (ImageView) inflate2.findViewById(R.id.extra_icon);
                return mealFavoriteViewHolder;
        }
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise count is copied, along with a
     * new ArrayList holding the same elements, into a fresh CountedNames. Later changes to the
     * caller's list then do not alter the adapter's rows, and every row is rebound.
     */
    public void updateItems(CountedNames countedNames) {
        if (countedNames == null) {
            return;
        }
        CountedNames countedNames2 = new CountedNames();
        countedNames2.count = countedNames.count;
        countedNames2.items = new ArrayList();
        countedNames2.items.addAll(countedNames.items);
        this.items = countedNames2;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerHolder, int i10) {
        switch (this.mode) {
            case 0:
                ReminderViewHolder reminderViewHolder = (ReminderViewHolder) recyclerHolder;
                PlanSummary planSummary = (PlanSummary) ((ArrayList) this.items).get(i10);
                reminderViewHolder.titleView.setText(planSummary.time);
                // The switch shows on only when enabled is exactly 1.
                boolean z10 = planSummary.enabled == 1;
                reminderViewHolder.switchView.setChecked(z10);
                StringBuilder sb2 = new StringBuilder();
                // bit i of repeatDays marks day i of the week
                for (int i11 = 0; i11 < 7; i11++) {
                    int intValue = planSummary.repeatDays;
                    ReminderFragment reminderFragment = (ReminderFragment) this.host;
                    reminderFragment.getClass();
                    if (((intValue >> i11) & 1) == 1) {
                        // dayNames needs at least 7 entries. Each set bit adds a name plus ", ",
                        // so the text keeps a trailing separator. For example, repeatDays 5 (bits 0 and
                        // 2) gives dayNames[0], dayNames[2] and a final ", ".
                        sb2.append(reminderFragment.dayNames[i11]);
                        sb2.append(", ");
                    }
                }
                String sb3 = sb2.toString();
                TextView textView = reminderViewHolder.subtitleView;
                textView.setText(sb3);
                // 127 has all seven low bits set, so a reminder for every day shows the daily
                // label instead of the list of names.
                if (planSummary.repeatDays == 127) {
                    textView.setText(((ReminderFragment) this.host).getString(R.string.daily));
                }
                // New listeners are created on each bind because a recycled holder would otherwise
                // keep handlers for the plan it showed before.
                reminderViewHolder.durationView.setOnClickListener(new ReminderItemClickListener(this, planSummary, 0));
                reminderViewHolder.switchView.setOnCheckedChangeListener(new ReminderSwitchListener(this, planSummary));
                reminderViewHolder.thumbView.setOnClickListener(new ReminderItemClickListener(this, planSummary, 1));
                return;
            case 1:
                PurchaseViewHolder purchaseViewHolder = (PurchaseViewHolder) recyclerHolder;
                // Each shopping row's index is its position plus count times 100, so lists with
                // different counts use separate ranges; count 2 at position 3 gives 203. Positions
                // must stay below 100 for the ranges to stay apart. PurchaseViewHolder derives the
                // same index, so both must change together.
                int count = i10 + (((CountedNames) this.items).count * 100);
                purchaseViewHolder.checkBox.setChecked(((DietFragment) this.host).preferences.isPurchased(count));
                purchaseViewHolder.checkBox.setText((CharSequence) ((CountedNames) this.items).items.get(i10));
                return;
            default:
                MealFavoriteViewHolder mealFavoriteViewHolder = (MealFavoriteViewHolder) recyclerHolder;
                Food food = (Food) ((ArrayList) this.items).get(i10);
                List<Serving> servings = food.getServings();
                // Both numbers come from the default serving and are multiplied by scale. A 200
                // calorie serving of 1 unit at scale 1.5 shows 300 Cal and 1.5 units.
                int i12 = food.defaultServingIndex;
                float f = food.scale;
                float floatValue = ((Serving) servings.get(i12)).getCalories().floatValue() * f;
                float floatValue2 = ((Serving) food.getServings().get(food.defaultServingIndex)).getNumberOfUnits().floatValue() * f;
                mealFavoriteViewHolder.title.setText(food.getName());
                // %.0f rounds calories to a whole number, while units keep one decimal.
                mealFavoriteViewHolder.subtitle.setText(String.format("%.0f Cal | %.1f %s", Float.valueOf(floatValue), Float.valueOf(floatValue2), ((Serving) food.getServings().get(food.defaultServingIndex)).getMeasurementDescription()));
                // Position, scale and food are captured per bind, so each icon and the row act on
                // the food bound there.
                mealFavoriteViewHolder.extraIcon.setOnClickListener(new ServingIncrementClickListener(this, i10, f));
                mealFavoriteViewHolder.icon.setOnClickListener(new ServingAdjustClickListener(this, f, i10, food));
                mealFavoriteViewHolder.container.setOnClickListener(new ActionClickListener(this, i10, food, 1));
                mealFavoriteViewHolder.container.setOnLongClickListener(new FoodRemoveLongClickListener(this, food));
                return;
        }
    }
}
