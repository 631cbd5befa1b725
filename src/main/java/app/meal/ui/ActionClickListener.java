/*
 * Routes a row or dialog click to one of three actions chosen by mode. Mode 0 flips a food's
 * checked flag in a FoodListAdapter and tells the adapter's owner to add or remove it. Mode 1
 * opens FoodDetailActivity for a food from the LogMealActivity that hosts a MultiListAdapter. Any
 * other mode dismisses a dialog and opens a program day. holder and food are kept as Object so one
 * class can carry each pair, and onClick casts them back by mode.
 */
package app.meal.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.screens.MultiListAdapter;

import com.google.gson.Gson;
import com.talnotec.yoga.yogadaily.activity.ui.food.FoodDetailActivity;
import com.talnotec.yoga.yogadaily.activity.ui.food.LogMealActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.ProgramActivity;
import com.talnotec.yoga.yogadaily.platform.model.Food;

import androidx.appcompat.app.AlertDialog;

/**
 * Click handler whose holder and food fields change type with mode: 0 FoodListAdapter and Food, 1
 * MultiListAdapter and Food, 2 ProgramActivity and an AlertDialog.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;

    public final Object holder;
    public final int position;
    public final Object food;

    /**
     * Only modes 0 and 1 match the adapter types onClick casts to; any other value reaches the
     * default branch, which casts holder to ProgramActivity.
     */
    public ActionClickListener(RecyclerView.Adapter holder, int position, Food food, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
        this.food = food;
    }

    public ActionClickListener(ProgramActivity holder, AlertDialog dialog, int position) {
        this.mode = 2;
        this.holder = holder;
        this.food = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                FoodListAdapter f = (FoodListAdapter) holder;
                // position must be below the length of checked; setItems sizes that array to the
                // list, so the index matches the bound row.
                if (!((boolean[]) f.checked)[position]) {
                    ((boolean[]) f.checked)[position] = true;
                    ((FoodClickListener) f.owner).addFood((Food) food);
                } else {
                    ((boolean[]) f.checked)[position] = false;
                    ((FoodClickListener) f.owner).removeFood((Food) food);
                }
                // Rebinds only this row, so its icon and subtitle follow the new flag.
                f.notifyItemChanged(position);
                break;
            case 1:
                MultiListAdapter adapter = (MultiListAdapter) holder;
                LogMealActivity activity = (LogMealActivity) adapter.host;
                int i = this.position;

                Intent intent = new Intent(activity, FoodDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("FOOD_ITEM", new Gson().toJson((Food) food));

                // The row index is stored on the activity because only the extras and request code
                // 1111 travel with the launch.
                activity.selectedPosition = i;
                bundle.putInt("OPTION", 3);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 1111);
                break;
            default:
                ProgramActivity activity1 = ((ProgramActivity) holder);
                ((AlertDialog) food).dismiss();
                // The dialog is dismissed before the day opens.
                activity1.openDay(position);
        }
    }
}
