/*
 * Robolectric tests of the food diary. The first test seeds today's DayMeal and Meal rows straight
 * into the Room database with SQL. It then checks, against the calorie target, the progress text
 * and bar, the macro totals, the breakfast slot and the meal it opens, the 80-day calorie chart
 * and picking a day from it, the target picker, and re-summing after a meal is deleted. The second
 * test adds a food through MyFoodActivity and AddFoodActivity and checks the saved row. Data loads
 * off the main thread, so each check that depends on it goes through waitFor.
 */
package com.talnotec.yoga.yogadaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.talnotec.yoga.yogadaily.activity.ui.food.AddFoodActivity;
import com.talnotec.yoga.yogadaily.activity.ui.food.FoodActivity;
import com.talnotec.yoga.yogadaily.activity.ui.food.LearnMoreActivity;
import com.talnotec.yoga.yogadaily.activity.ui.food.LogMealActivity;
import com.talnotec.yoga.yogadaily.activity.ui.food.MyFoodActivity;
import com.talnotec.yoga.yogadaily.utils.RecipeDatabase;

import app.meal.ui.MealPersister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** The food diary and its meals, target, chart and my foods. */
@RunWith(RobolectricTestRunner.class)
public class FoodDiaryTest {

    /**
     * Polls every 20 ms for up to ten seconds and throws AssertionError on timeout. Each turn
     * idles the main looper so that results posted from background loads reach the views. A
     * condition that is already true returns before any sleep.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void diaryShowsTheDayAgainstTheTargetAndSetsTheTarget() throws Exception {
        // The day key is whole days since the epoch, counted in UTC millis. The same value keys
        // the seeded rows, the chart's x values and selectedDay.
        long today = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
        SupportSQLiteDatabase db = RecipeDatabase.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase();
        // The values are positional and must follow the table's column order. The assertions below
        // read 150 as carbs, 60 as protein, 1200 as energy and 40 as fat. INSERT OR REPLACE keeps
        // a repeat insert for the same day from failing.
        db.execSQL("INSERT OR REPLACE INTO DayMeal VALUES (?,150,60,1200,40,20,0,0,0,0,0,10,900)", new Object[]{today});
        // This meal row is what the breakfast slot shows below: 350 Cal and the description
        // "Oatmeal, ". Its foods column holds Gson JSON of Food objects.
        db.execSQL("INSERT OR REPLACE INTO Meal VALUES (?,0,?,'8:30',350,'Oatmeal, ',0)", new Object[]{today,
                "[{\"id\":1,\"name\":\"Oatmeal\",\"scale\":2.0,\"defaultServingIndex\":0,\"servings\":[{\"calories\":175.0}]}]"});

        FoodActivity food = Robolectric.buildActivity(FoodActivity.class).setup().get();
        TextView progressText = food.findViewById(R.id.txt_food_progress);
        // 1850 is the target expected while TARGET_CALORIES is unset.
        waitFor(() -> "1200/1850 Cal".equals(progressText.getText().toString()));
        ProgressBar bar = food.findViewById(R.id.progress_food_horizontal);
        assertEquals(1850, bar.getMax());
        assertEquals(1200, bar.getProgress());
        assertEquals("150.0 g", ((TextView) food.findViewById(R.id.txt_carb)).getText().toString());
        assertEquals("60.0 g", ((TextView) food.findViewById(R.id.txt_protein)).getText().toString());
        assertEquals("40.0 g", ((TextView) food.findViewById(R.id.txt_fat)).getText().toString());
        assertEquals(12, ((RecyclerView) food.findViewById(R.id.rc_nutrition)).getAdapter().getItemCount());
        // The first nutrition row carries the day's energy, 1200, from the seeded DayMeal row.
        assertEquals(1200f, food.nutritionItems.get(0).amount, 0.01f);

        // The meal slots: breakfast holds the logged meal and opens it.
        RecyclerView meals = food.findViewById(R.id.rc_recipes);
        // The slot list holds plain objects, so slot 0 is cast to Meal. The wait ends only once
        // the seeded meal has loaded into breakfast.
        waitFor(() -> food.recipeAdapter.meals.get(0) != null && "Oatmeal, ".equals(((com.talnotec.yoga.yogadaily.model.Meal) food.recipeAdapter.meals.get(0)).getDescriptions()));
        meals.measure(0, 0);
        meals.layout(0, 0, 1080, 2000);
        RecyclerView.ViewHolder breakfast = meals.findViewHolderForAdapterPosition(0);
        assertEquals("Breakfast", ((TextView) breakfast.itemView.findViewById(R.id.txt_recipe_name)).getText().toString());
        assertEquals("350\nCAL", ((TextView) breakfast.itemView.findViewById(R.id.txt_recipe_description)).getText().toString());
        breakfast.itemView.performClick();
        Intent open = shadowOf(food).getNextStartedActivity();
        assertEquals(LogMealActivity.class.getName(), open.getComponent().getClassName());
        LogMealActivity log = Robolectric.buildActivity(LogMealActivity.class, open).setup().get();
        assertEquals("350 Cal", ((TextView) log.findViewById(R.id.txt_meal_total)).getText().toString());

        // The calories-per-day chart: 80 days, today's bar at 1200; tapping a day shows it.
        BarChart chart = food.findViewById(R.id.bar_chart_food);
        // The chart has 80 daily entries. Today's entry is found by matching its x to the day key.
        waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() == 80);
        float todayCalories = -1;
        for (Object e : chart.getData().getDataSetByIndex(0).getValues()) {
            if (((BarEntry) e).getX() == today) todayCalories = ((BarEntry) e).getY();
        }
        assertEquals(1200f, todayCalories, 0.01f);
        // onValueSelected is called directly with yesterday's x. No rows exist for that day, so
        // the progress drops to 0 and selectedDay moves to it.
        food.onValueSelected(new Entry(today - 1, 0), null);
        waitFor(() -> "0/1850 Cal".equals(progressText.getText().toString()));
        assertEquals(today - 1, food.selectedDay);
        food.findViewById(R.id.txt_learn_more).performClick();
        Intent more = shadowOf(food).getNextStartedActivity();
        assertEquals(LearnMoreActivity.class.getName(), more.getComponent().getClassName());
        // Learn more passes the selected day, not today, in DATE.
        assertEquals(today - 1, more.getLongExtra("DATE", 0));
        food.onValueSelected(new Entry(today, 1200), null);
        waitFor(() -> "1200/1850 Cal".equals(progressText.getText().toString()));

        // Daily target: the picker allows 100 to 9000 only.
        food.onOptionsItemSelected(new RoboMenuItem(R.id.action_set_target));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker picker = food.targetPicker;
        assertEquals(100, picker.getMinValue());
        assertEquals(9000, picker.getMaxValue());
        picker.setValue(50);
        // NumberPicker clamps a value below its minimum, so 50 reads back as 100.
        assertEquals(100, picker.getValue());
        picker.setValue(2000);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2000, PreferenceManager.getDefaultSharedPreferences(food).getInt("TARGET_CALORIES", 0));
        // The new target is applied to the text and the bar right after the dialog closes, with no
        // waitFor needed.
        assertEquals("1200/2000 Cal", progressText.getText().toString());
        assertEquals(2000, bar.getMax());

        // Deleting the day's only meal sums the day again: nothing is left.
        new MealPersister(food, (com.talnotec.yoga.yogadaily.model.Meal) food.recipeAdapter.meals.get(0), 1).onClick(null, 1);
        waitFor(() -> "0/2000 Cal".equals(progressText.getText().toString()));
    }

    @Test
    public void myFoodsListsWhatWasAdded() throws Exception {
        FoodActivity food = Robolectric.buildActivity(FoodActivity.class).setup().get();
        food.onOptionsItemSelected(new RoboMenuItem(R.id.action_my_food));
        Intent open = shadowOf(food).getNextStartedActivity();
        assertEquals(MyFoodActivity.class.getName(), open.getComponent().getClassName());
        MyFoodActivity myFood = Robolectric.buildActivity(MyFoodActivity.class, open).setup().get();
        myFood.findViewById(R.id.btn_add_food).performClick();
        Intent add = shadowOf(myFood).getNextStartedActivity();
        assertEquals(AddFoodActivity.class.getName(), add.getComponent().getClassName());

        AddFoodActivity addFood = Robolectric.buildActivity(AddFoodActivity.class, add).setup().get();
        addFood.findViewById(R.id.btn_save).performClick();
        // Saving with an empty name sets an error on the name field instead of saving.
        assertNotNull(((TextView) addFood.findViewById(R.id.edt_food_name)).getError());
        ((TextView) addFood.findViewById(R.id.edt_food_name)).setText("Banana bread");
        ((TextView) addFood.findViewById(R.id.edt_food_calories)).setText("260");
        // a comma keyboard's decimal and a lone point are saved, not a crash
        ((TextView) addFood.findViewById(R.id.edt_food_fat)).setText("1,5");
        ((TextView) addFood.findViewById(R.id.edt_food_carbs)).setText(".");
        addFood.findViewById(R.id.btn_save).performClick();
        // A valid save finishes the screen; the row is written in the background, hence the wait
        // below.
        assertTrue(addFood.isFinishing());

        RecyclerView list = myFood.findViewById(R.id.rc_my_food);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Banana bread", ((TextView) row.itemView.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("260 Cal / serving", ((TextView) row.itemView.findViewById(android.R.id.text2)).getText().toString());
        // A food added by hand gets a single serving described as "1 serving".
        assertEquals("1 serving", myFood.foods.get(0).getServings().get(0).getServingDescription());
        // BigDecimal.compareTo ignores scale, so 1.5 and 1.50 compare equal where equals would
        // not. "1,5" was stored as 1.5.
        assertEquals(0, new java.math.BigDecimal("1.5").compareTo(myFood.foods.get(0).getServings().get(0).getFat()));
    }
}
