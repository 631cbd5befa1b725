/*
 * Handles the buttons of FoodDetailActivity by mode. Mode 0 flips the shown food's favorite flag
 * through the view model's repository. Every other mode serializes the food to JSON under
 * FOOD_ITEM, tags it with an OPTION code, puts both on the activity's own launching intent, sets
 * that intent as the result and leaves with onBackPressed. Mode 1 returns RESULT_OK with OPTION 1,
 * mode 2 returns RESULT_CANCELED with OPTION 5, and any other mode returns RESULT_OK with OPTION
 * 4.
 */
package app.meal.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.talnotec.yoga.yogadaily.activity.ui.food.FoodDetailActivity;

public final class FoodDetailClickListener implements View.OnClickListener {
    public final FoodDetailActivity activity;
    public final int mode;

    public FoodDetailClickListener(FoodDetailActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // The negation of the in-memory flag is written through the repository;
                // activity.food itself is not changed here.
                activity.viewModel.repository.setFavorite(activity.food.getId(), !activity.food.isFavorite);
                break;
            case 1: {
                Intent intent = activity.getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("FOOD_ITEM", new Gson().toJson(activity.food));
                bundle.putInt("OPTION", 1);
                intent.putExtras(bundle);
                // The result is set before onBackPressed so it is already in place when the
                // activity finishes.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.onBackPressed();
                break;
            }
            case 2: {
                Intent intent = activity.getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("FOOD_ITEM", new Gson().toJson(activity.food));
                bundle.putInt("OPTION", 5);
                intent.putExtras(bundle);
                // The food JSON and OPTION are sent even though the result code is
                // RESULT_CANCELED.
                activity.setResult(Activity.RESULT_CANCELED, intent);
                activity.onBackPressed();
                break;
            }
            default: {
                Intent intent = activity.getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("FOOD_ITEM", new Gson().toJson(activity.food));
                bundle.putInt("OPTION", 4);
                intent.putExtras(bundle);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.onBackPressed();
            }
        }
    }
}
