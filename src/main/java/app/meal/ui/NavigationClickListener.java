package app.meal.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import adapters.HistoryAdapter;
import adapters.ProgramCallback;
import adapters.ProgramListAdapter;
import adapters.WorkoutListAdapter;

import callbacks.FragmentConsumer;

import com.talnotec.yoga.yogadaily.activity.ui.explore.HotFragment;
import com.talnotec.yoga.yogadaily.activity.ui.home.HomeFragment;
import com.talnotec.yoga.yogadaily.activity.ui.main.FitnessActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;
import com.talnotec.yoga.yogadaily.activity.ui.workout.ProgramActivity;
import com.talnotec.yoga.yogadaily.model.AppInfo;
import com.talnotec.yoga.yogadaily.model.HistoryItem;
import com.talnotec.yoga.yogadaily.model.ProgramObject;
import com.talnotec.yoga.yogadaily.platform.model.Food;
import com.talnotec.yoga.yogadaily.utils.RecipeDao;

import entities.FoodModel;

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
            case 1: {
                FoodListAdapter adapter = ((FoodListAdapter) owner);
                final Long foodId = ((FoodModel) payload).getId();
                // The id must be non-null, because unboxing it to long throws NullPointerException
                // otherwise.
                long id = foodId;
                RecipeFragment fragment = (RecipeFragment) adapter.owner;
                W6.i_2 foodNow = ((RecipeDao) fragment.viewModel.repository.dao).getFoodNow(foodId);
                X6.e_2 mainThread = X6.b_2.a();
                W6.i_2 scheduled = new h7.d_2(foodNow, mainThread, 1).c(l7.e_2.b);
                // The lookup is not read here. It is wrapped and subscribed, and
                // FragmentConsumer(17, fragment) and FoodNowCallback receive its outcome.
                scheduled.a(new d7.b_2(new FragmentConsumer(17, fragment), new FoodNowCallback(fragment, id, 0)));
                break;
            }
            case 2: {
                HotFragment fragment = (HotFragment) ((WorkoutListAdapter) owner).hostContext;
                ProgramObject program = (ProgramObject) payload;
                // selectedProgram is stored before the ad check, so it is already set when the ad
                // path returns early.
                fragment.selectedProgram = program;
                if (fragment.preferences.shouldShowAds()) {
                    e3.a_2 ad = fragment.interstitialAd;
                    // The ad shows only when ads are enabled, the ad is non-null and the id mod 3
                    // is 1 (ids 1, 4, 7…). Navigation is then skipped here.
                    if (ad != null && program.id % 3 == 1) {
                        fragment.adShowing = true;
                        ad.c(fragment.z());
                        return;
                    }
                }
                // Type 1 opens ProgramActivity. Any other type opens PreviewActivity at day 0.
                if (program.type == 1) {
                    Intent intent = new Intent(fragment.z(), ProgramActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("PLAN", program);
                    intent.putExtras(bundle);
                    fragment.r0(intent);
                } else {
                    Intent intent = new Intent(fragment.z(), PreviewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("PLAN", program);
                    bundle.putInt("DAY", 0);
                    intent.putExtras(bundle);
                    fragment.r0(intent);
                }
                break;
            }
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
            case 5: {
                HomeFragment fragment = (HomeFragment) ((WorkoutListAdapter) owner).hostContext;
                ProgramObject program = (ProgramObject) payload;
                FitnessActivity activity = (FitnessActivity) fragment.listener;
                // Nothing happens when the fragment has no listener.
                if (activity != null) {
                    activity.selectedProgram = program;
                    if (activity.preferences.shouldShowAds()) {
                        e3.a_2 ad = activity.interstitialAd;
                        if (ad != null) {
                            // pendingAction and the ad callback are set before the ad is shown.
                            // openSelectedProgram is not called on this path.
                            activity.pendingAction = 1;
                            ad.b(new com.google.ads.mediation.d_2(3, activity));
                            activity.interstitialAd.c(activity);
                            return;
                        }
                    }
                    activity.openSelectedProgram();
                }
                break;
            }
            default:
                ((ProgramCallback) ((ProgramListAdapter) owner).listener).onProgramSelected((ProgramObject) payload);
        }
    }
}
