/*
 * A Robolectric test of FoodDetailActivity, opened the way the app opens it: from a food row of
 * LogMealActivity. A Food with three servings is built from JSON, wrapped in a Meal and passed as
 * Gson JSON. The test checks the nutrition facts of the default serving, then moves the serving
 * seek bar and the unit spinner and checks the scaled calorie text after each change.
 */
package com.talnotec.yoga.yogadaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talnotec.yoga.yogadaily.activity.ui.food.FoodDetailActivity;
import com.talnotec.yoga.yogadaily.activity.ui.food.LogMealActivity;
import com.talnotec.yoga.yogadaily.model.Meal;
import com.talnotec.yoga.yogadaily.platform.model.Food;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A food's nutrition facts; serving unit and size scale the calories. */
@RunWith(RobolectricTestRunner.class)
public class FoodDetailTest {

    @Test
    public void factsAndServingScaleTheCalories() {
        // There are three servings, in spinner order: 0 is one cup at 150 Cal (the default index),
        // 1 is 100 g at 68 Cal, and 2 is half a cup (numberOfUnits 0.5) at 75 Cal. Only the first
        // serving carries the full facts asserted below.
        Food oats = new Gson().fromJson("{\"id\":7,\"name\":\"Oatmeal\",\"brandName\":\"Generic\",\"scale\":1.0,"
                + "\"defaultServingIndex\":0,\"servings\":["
                + "{\"unit\":\"cup\",\"measurementDescription\":\"cup\",\"servingDescription\":\"1 cup\",\"numberOfUnits\":1,"
                + "\"calories\":150,\"carbohydrate\":27,\"protein\":5,\"fat\":3,\"transFat\":0.5,\"calcium\":2,\"sodium\":115},"
                + "{\"unit\":\"100 g\",\"measurementDescription\":\"g\",\"servingDescription\":\"100 g\",\"numberOfUnits\":1,"
                + "\"calories\":68,\"carbohydrate\":12,\"protein\":2.4,\"fat\":1.4},"
                + "{\"unit\":\"half cup\",\"measurementDescription\":\"cup\",\"servingDescription\":\"1/2 cup\",\"numberOfUnits\":0.5,"
                + "\"calories\":75}]}", Food.class);
        Meal meal = new Meal(20000, 0);
        meal.foodList.add(oats);
        meal.energy = 150;
        // LogMealActivity reads its meal from the MEAL extra as Gson JSON, so the test serialises
        // it the same way.
        Intent open = new Intent().putExtra("MEAL", new Gson().toJson(meal));
        LogMealActivity log = Robolectric.buildActivity(LogMealActivity.class, open).setup().get();
        RecyclerView foods = log.findViewById(R.id.rc_meal_foods);
        foods.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(log).getNextStartedActivity();
        assertEquals(FoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Opening from a logged meal's row sends OPTION 3. In that mode the detail screen shows
        // the delete action, which is checked below.
        assertEquals(3, detail.getIntExtra("OPTION", 0));

        FoodDetailActivity food = Robolectric.buildActivity(FoodDetailActivity.class, detail).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, food.findViewById(R.id.txt_delete).getVisibility());
        assertEquals("Oatmeal", ((TextView) food.findViewById(R.id.txt_edit_food_name)).getText().toString());
        assertEquals("150", ((TextView) food.findViewById(R.id.txt_edit_calories)).getText().toString());
        // The serving text is the default serving's servingDescription.
        assertEquals("1 cup", ((TextView) food.findViewById(R.id.txt_serving_size)).getText().toString());
        assertTrue(((TextView) food.findViewById(R.id.txt_total_carbohydrate)).getText().toString().endsWith("27 g"));
        assertEquals("10%", ((TextView) food.findViewById(R.id.txt_carbo_percent)).getText().toString());
        assertTrue(((TextView) food.findViewById(R.id.txt_sodium)).getText().toString().endsWith("115 mg"));
        assertTrue(((TextView) food.findViewById(R.id.txt_trans_value)).getText().toString().endsWith("0.5 g"));

        // Serving size: the seek bar sets the servings (progress / 20) and the calories follow.
        SeekBar bar = food.findViewById(R.id.seekbar_serving);
        // 40 / 20 gives 2.0 servings, and 2.0 × 150 gives "300.0 Cal".
        bar.setProgress(40);
        assertEquals("2.0", ((TextView) food.findViewById(R.id.txt_serving_value)).getText().toString());
        assertEquals("300.0 Cal", ((TextView) food.findViewById(R.id.txt_calorie_scale)).getText().toString());

        // Serving unit: 100 g has 68 Cal a serving.
        Spinner units = food.findViewById(R.id.spinner_units);
        // One spinner entry per serving in the JSON.
        assertEquals(3, units.getAdapter().getCount());
        units.setSelection(1);
        ShadowLooper.idleMainLooper();
        // Selecting entry 1 switches the shown calories to that serving's 68.
        assertEquals("68", ((TextView) food.findViewById(R.id.txt_edit_calories)).getText().toString());
        bar.setProgress(30);
        // 30 / 20 gives 1.5 servings, and 1.5 × 68 gives "102.0 Cal".
        assertEquals("102.0 Cal", ((TextView) food.findViewById(R.id.txt_calorie_scale)).getText().toString());

        // Half a unit a serving still gives the bar its range: max 50, at 20 a serving.
        units.setSelection(2);
        ShadowLooper.idleMainLooper();
        assertEquals(50, bar.getMax());
        // 75.0 is 75 × 1, so after the unit change the expected scale is one serving, not the 1.5
        // set before.
        assertEquals("75.0 Cal", ((TextView) food.findViewById(R.id.txt_calorie_scale)).getText().toString());
    }
}
