/*
 * Robolectric tests that drive the diet screens through their views and check the outcome in the
 * default SharedPreferences. They cover the 30-day grid, a day's meals with the vegetarian switch
 * and marking done, resetting a finished plan, and the weekly shopping lists. Each test builds
 * activities with setup() and lays out RecyclerViews by hand so that view holders exist. It clicks
 * the views, idles the main looper so posted work and dialog results run, then reads back
 * preference keys or rebuilds an activity to see that the state persisted.
 */
package com.talnotec.yoga.yogadaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.yoga.yogadaily.activity.DietActivity;
import com.talnotec.yoga.yogadaily.activity.MealDetailActivity;
import com.talnotec.yoga.yogadaily.activity.ShoppingListActivity;

import app.yoga.daily.core.utils.DataRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The 30-day diet, a day's meals, the shopping lists. */
@RunWith(RobolectricTestRunner.class)
public class DietPlanTest {

    @Before
    public void freshRepository() {
        // The process-wide repository would otherwise keep an earlier test's Application.
        DataRepository.instance = null;
    }

    /**
     * These are the same default preferences the activities write, so the tests can read results
     * back or seed state before an activity starts.
     */
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void dayMealsStandardOrVegetarianAndMarkDone() {
        DietActivity diet = Robolectric.buildActivity(DietActivity.class).setup().get();
        // No IS_DONE_DIET key is set yet, so all 30 days count as left.
        assertEquals("30 " + diet.getString(R.string.txt_day_left),
                ((TextView) diet.findViewById(R.id.txt_plan_progress)).getText().toString());
        RecyclerView grid = diet.findViewById(R.id.rc_diet);
        assertEquals(30, grid.getAdapter().getItemCount());
        // Without a measure and layout pass the RecyclerView creates no holders, and
        // findViewHolderForAdapterPosition would return null. The 4000-pixel height is large
        // enough to reach position 2.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        // Adapter position 2 opens day 3: the DAY extra is one-based.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_diet).performClick();
        Intent open = shadowOf(diet).getNextStartedActivity();
        assertEquals(MealDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("DAY", 0));

        // The captured intent is passed in so that MealDetailActivity reads DAY 3, as it would
        // when opened from the grid.
        MealDetailActivity meal = Robolectric.buildActivity(MealDetailActivity.class, open).setup().get();
        RecyclerView meals = meal.findViewById(R.id.rc_meals);
        meals.measure(0, 0);
        meals.layout(0, 0, 1080, 2000);
        assertEquals(4, meals.getAdapter().getItemCount());
        TextView firstName = meals.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_meal_name);
        assertEquals("Breakfast", firstName.getText().toString());
        String standardLunch = ((TextView) meals.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.txt_recipes)).getText().toString();
        assertTrue(standardLunch.startsWith("-"));

        meal.findViewById(R.id.rb_vegetarian).performClick();
        // STANDARD_DIET is already false before the looper idles, so the choice is saved at once.
        // The idle and re-layout that follow are for the list's rebind.
        assertFalse(prefs().getBoolean("STANDARD_DIET", true));
        ShadowLooper.idleMainLooper();
        meals.measure(0, 0);
        meals.layout(0, 0, 1080, 2000);
        String vegLunch = ((TextView) meals.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.txt_recipes)).getText().toString();
        assertFalse(vegLunch.equals(standardLunch));

        meal.findViewById(R.id.fb_meal_done).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button of the confirm dialog marks the day done; the key suffix is the day
        // number, hence IS_DONE_DIET3.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(prefs().getBoolean("IS_DONE_DIET3", false));

        // A fresh activity recounts from preferences, so one finished day leaves 29.
        DietActivity again = Robolectric.buildActivity(DietActivity.class).setup().get();
        assertEquals("29 " + again.getString(R.string.txt_day_left),
                ((TextView) again.findViewById(R.id.txt_plan_progress)).getText().toString());
    }

    @Test
    public void finishedPlanOffersReset() {
        // commit() writes synchronously, so all 30 days are marked before the activity is created.
        // That makes the activity find the plan finished on startup and show the reset dialog.
        for (int i = 1; i <= 30; i++) prefs().edit().putBoolean("IS_DONE_DIET" + i, true).commit();
        Robolectric.buildActivity(DietActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The default passed here is true, so a removed key would fail this check. The reset must
        // write false for every day.
        for (int i = 1; i <= 30; i++) assertFalse(prefs().getBoolean("IS_DONE_DIET" + i, true));
    }

    @Test
    public void weeklyShoppingListsKeepTickedItems() {
        DietActivity diet = Robolectric.buildActivity(DietActivity.class).setup().get();
        diet.findViewById(R.id.btn_shopping_list).performClick();
        Intent open = shadowOf(diet).getNextStartedActivity();
        assertEquals(ShoppingListActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<ShoppingListActivity> controller = Robolectric.buildActivity(ShoppingListActivity.class, open).setup();
        ShoppingListActivity shop = controller.get();
        TabLayout tabs = shop.findViewById(R.id.tab_products);
        // Five weekly tabs. Tab index 1 is labelled with the week text plus " 2", so tab i shows
        // week i + 1.
        assertEquals(5, tabs.getTabCount());
        assertEquals(shop.getString(R.string.txt_week_count) + " 2", tabs.getTabAt(1).getText().toString());
        // Idling lets the pager create its fragments. getFragments().get(0) is then the first
        // week's page, whose list is laid out next.
        ShadowLooper.idleMainLooper();
        RecyclerView list = shop.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        CheckBox first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBox);
        assertFalse(first.isChecked());
        String item = first.getText().toString();
        first.performClick();
        assertTrue(first.isChecked());

        // A second activity built from the same intent still shows the item ticked, so the tick
        // was stored, not only kept in the first activity's views.
        ShoppingListActivity reopened = Robolectric.buildActivity(ShoppingListActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list2 = reopened.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        list2.measure(0, 0);
        list2.layout(0, 0, 1080, 3000);
        CheckBox again = list2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBox);
        assertEquals(item, again.getText().toString());
        assertTrue(again.isChecked());
        // the vegetarian list of the same week keeps its own ticks
        reopened.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.vegetarianButton).performClick();
        // The vegetarian switch rebinds the same RecyclerView, so it is laid out again before its
        // first holder is read.
        list2.measure(0, 0);
        list2.layout(0, 0, 1080, 3000);
        assertFalse(((CheckBox) list2.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBox)).isChecked());

        reopened.findViewById(R.id.tab_products);
        ((ViewPager) reopened.findViewById(R.id.vp_products)).setCurrentItem(1);
        // Turning the pager to page 1 stores PAGER_SAVED at once, with no looper idle in between.
        assertEquals(1, prefs().getInt("PAGER_SAVED", 0));
    }
}
