/*
 * Click handler for a meal slot on the food screen. Mode 0, the whole row, opens LogMealActivity
 * with the meal serialized to JSON under "MEAL". Any other mode, the row's action button, shows a
 * two-option dialog whose choice MealPersister handles.
 */
package app.meal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.talnotec.yoga.yogadaily.activity.ui.food.FoodActivity;
import com.talnotec.yoga.yogadaily.activity.ui.food.LogMealActivity;
import com.talnotec.yoga.yogadaily.model.Meal;

public final class MealItemClickListener implements View.OnClickListener {
    public final Meal meal;
    public final int mode;
    public final MealListAdapter host;

    public MealItemClickListener(final MealListAdapter host, final Meal meal, final int mode) {
        this.mode = mode;
        this.host = host;
        this.meal = meal;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                Context context = this.host.activity;
                Bundle bundle = new Bundle();
                Meal meal = this.meal;
                bundle.putString("time", meal.getTime());
                bundle.putInt("meal", meal.getRep());
                // Logs the slot's time and index with the event before navigating.
                FirebaseAnalytics.getInstance(context).logEvent("click_meal_detail_scr_food", bundle);
                Intent intent = new Intent(context, LogMealActivity.class);
                Bundle extras = new Bundle();
                // The meal travels as Gson JSON, so the receiving screen has to parse it back into
                // a Meal.
                extras.putString("MEAL", new Gson().toJson(meal));
                intent.putExtras(extras);
                context.startActivity(intent);
                return;
            }
            default: {
                String[] options = new String[2];
                FoodActivity activity = this.host.activity;
                options[0] = activity.getString(2131951908);
                options[1] = activity.getString(2131951958);
                // The builder is also stored on the activity. The same builder then receives the
                // title and items and is shown.
                AlertDialog.Builder builder = activity.dialogBuilder = new AlertDialog.Builder(activity);
                String[] names = activity.recipes;
                Meal meal = this.meal;
                // getRep() must be a valid index into the activity's recipes (the slot names).
                String title = names[meal.getRep()];
                builder.setTitle(title);
                AlertDialog.Builder dialogBuilder = activity.dialogBuilder;
                MealPersister listener = new MealPersister(activity, meal, 0);
                // MealPersister is the items listener, so it receives the index of the chosen
                // option, 0 or 1, for this meal.
                dialogBuilder.setItems(options, listener);
                dialogBuilder.show();
                return;
            }
        }
    }
}
