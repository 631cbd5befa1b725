package app.meal.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import adapters.HistoryAdapter;
import adapters.ProgramCallback;
import adapters.ProgramListAdapter;

import com.talnotec.yoga.yogadaily.model.AppInfo;
import com.talnotec.yoga.yogadaily.model.HistoryItem;
import com.talnotec.yoga.yogadaily.model.ProgramObject;
import com.talnotec.yoga.yogadaily.platform.model.Food;

/**
 * Mode fixes the owner and payload types: 0 FoodListAdapter and Food, 1 FoodListAdapter and
 * FoodModel, 2 and 5 WorkoutListAdapter and ProgramObject, 3 HistoryAdapter and HistoryItem, 4
 * MoreAppsAdapter and AppInfo, any other value ProgramListAdapter and ProgramObject.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object payload;

    public NavigationClickListener(Object owner, int mode, Object payload) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ((FoodClickListener) ((FoodListAdapter) owner).owner).showFood((Food) payload);
                break;
            // Modes 1 (FoodListAdapter kind 1 rows of the C recipe tab: RecipeFragment, FoodModel)
            // and 2 and 5 (WorkoutListAdapter program cards, whose only creator was FoodListAdapter
            // kind 3, opening ProgramObjects from HotFragment/FitnessActivity, which hold
            // WorkoutPlans and the old interstitial API) have no built owner; they are left out,
            // and a click on them does nothing.
            case 1:
            case 2:
            case 5:
                break;
            case 3:
                ((HistoryAdapter) owner).listener.onHistoryItemClick((HistoryItem) payload);
                break;
            case 4:
                MoreAppsAdapter holder = (MoreAppsAdapter) owner;
                String appId = ((AppInfo) payload).getAppId();
                Uri uri = Uri.parse("market://details?id=" + appId);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // With NO_HISTORY the store activity is not kept in the history stack.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    holder.context.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    holder.context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + appId)));
                }
                break;
            default:
                ((ProgramCallback) ((ProgramListAdapter) owner).listener).onProgramSelected((ProgramObject) payload);
        }
    }
}
