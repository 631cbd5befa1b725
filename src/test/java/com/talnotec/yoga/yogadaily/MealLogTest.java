/*
 * Robolectric tests drive the meal-logging screen through its views and dialogs, checking the
 * calorie total and the food rows after each step and finally reading the stored meal back through
 * the DAO. Each test starts LogMealActivity with a Gson-serialized Meal in the "MEAL" extra. The
 * helpers read the total text and lay out the foods list so that view holders exist to click.
 * Before and after each test, reflection clears two static singletons so no test reuses a database
 * or view-model factory from an earlier one. The second test passes through FoodDetailActivity and
 * hands its result back to the logging screen by hand.
 */
package com.talnotec.yoga.yogadaily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talnotec.yoga.yogadaily.activity.ui.food.FoodDetailActivity;
import com.talnotec.yoga.yogadaily.activity.ui.food.LogMealActivity;
import com.talnotec.yoga.yogadaily.model.Meal;
import com.talnotec.yoga.yogadaily.platform.model.Food;
import com.talnotec.yoga.yogadaily.utils.RecipeDao;
import com.talnotec.yoga.yogadaily.utils.RecipeDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import app.meal.ui.MealPlannerFragment;
import io.reactivex.schedulers.Schedulers;

/** Log a meal (time, foods, servings, remove, favourites, save). */
@RunWith(RobolectricTestRunner.class)
public class MealLogTest {
    /**
     * One serving of one cup at 150 calories, the baseline for the totals below: 150 at one
     * serving, 225 at one and a half, 300 at two.
     */
    private static final String OATS = "{\"id\":7,\"name\":\"Oatmeal\",\"brandName\":\"custom\",\"scale\":1.0,\"defaultServingIndex\":0,"
            + "\"servings\":[{\"measurementDescription\":\"cup\",\"unit\":\"cup\",\"numberOfUnits\":1,\"calories\":150,\"carbohydrate\":27}]}";

    /**
     * Polls the condition every 20 ms until it holds, failing with an AssertionError after about
     * 10 seconds. Work started on background threads, such as database reads, only changes what
     * this sees once its main-thread callbacks run.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            // Runs what background work posted to the main thread; without it, adapter updates
            // delivered there would never land and the loop would time out.
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Closes the database and then reuses freshState to drop the static instance, so the next
     * test's getDatabase call cannot return the closed one.
     */
    @After
    public void closeDatabase() throws Exception {
        RecipeDatabase.getDatabase(RuntimeEnvironment.getApplication()).close();
        freshState();
    }

    @Before
    public void freshState() throws Exception {
        // The field name must match the static field in RecipeDatabase exactly, or this fails with
        // NoSuchFieldException before the test runs.
        Field db = RecipeDatabase.class.getDeclaredField("INSTANCE");
        db.setAccessible(true);
        db.set(null, null);
        // AndroidViewModelFactory caches one instance bound to the application it was first made
        // with, and Robolectric gives each test a new application.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    private static String total(LogMealActivity log) {
        return ((TextView) log.findViewById(R.id.txt_meal_total)).getText().toString();
    }

    /**
     * Robolectric does no real layout, so the list is idled, measured and given fixed bounds;
     * otherwise findViewHolderForAdapterPosition returns null. Callers fetch the row again after
     * each click because holders may be rebound.
     */
    private static RecyclerView.ViewHolder row(LogMealActivity log, int position) {
        RecyclerView foods = log.findViewById(R.id.rc_meal_foods);
        ShadowLooper.idleMainLooper();
        foods.measure(0, 0);
        foods.layout(0, 0, 1000, 2000);
        return foods.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void logAMealWithTimeFoodsServingsAndFavourite() throws Exception {
        // Egg (80 calories a piece) is written before the activity starts so it shows up in the
        // favourite-foods list; get() blocks until the insert is done.
        RecipeDao dao = RecipeDatabase.getDatabase(RuntimeEnvironment.getApplication()).recipeDao();
        Food egg = new Gson().fromJson("{\"id\":9,\"name\":\"Egg\",\"scale\":1.0,\"defaultServingIndex\":0,"
                + "\"servings\":[{\"measurementDescription\":\"piece\",\"numberOfUnits\":1,\"calories\":80}]}", Food.class);
        RecipeDatabase.databaseWriteExecutor.submit(() -> dao.insertFood(egg)).get();
        // The first argument is the same key later passed to getMealNow to read the saved meal
        // back.
        Meal meal = new Meal(20000, 0);
        meal.time = "7:30";
        meal.foodList.add(new Gson().fromJson(OATS, Food.class));
        LogMealActivity log = Robolectric.buildActivity(LogMealActivity.class,
                new Intent().putExtra("MEAL", new Gson().toJson(meal))).setup().get();
        assertEquals("150 Cal", total(log));
        assertEquals("150 Cal | 1.0 cup", ((TextView) row(log, 0).itemView.findViewById(R.id.subtitle)).getText().toString());

        // + adds half a serving, - takes it off again: the calories scale.
        row(log, 0).itemView.findViewById(R.id.extra_icon).performClick();
        // 150 × 1.5 = 225 after the half serving is added; the next click brings it back to 150.
        assertEquals("225 Cal", total(log));
        row(log, 0).itemView.findViewById(R.id.icon).performClick();
        assertEquals("150 Cal", total(log));

        // Pick a time.
        log.findViewById(R.id.txt_meal_time).performClick();
        // The click on the time text opens this picker; pressing its positive button is what
        // writes "12:05" into the text view.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(12, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("12:05", ((TextView) log.findViewById(R.id.txt_meal_time)).getText().toString());

        // Add a food from my foods (the planner below the meal).
        RecyclerView myFoods = log.findViewById(R.id.rc_meal_favorite);
        // This list fills asynchronously from the database, so the test waits for the single Egg
        // row before laying it out.
        waitFor(() -> myFoods.getAdapter().getItemCount() == 1);
        myFoods.measure(0, 0);
        myFoods.layout(0, 0, 1000, 1000);
        myFoods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.action_icon).performClick();
        // Oats 150 + Egg 80 = 230.
        assertEquals("230 Cal", total(log));

        // Long press removes a food.
        row(log, 0).itemView.performLongClick();
        // Row 0 is still the oats, so removing it leaves only the egg's 80.
        assertEquals("80 Cal", total(log));

        // Save the foods as a favourite under the suggested name.
        log.findViewById(R.id.btn_meal_favorite).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog is idled before its button is used so that pending work queued by showing it
        // has run.
        ShadowLooper.idleMainLooper();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The expected name is the first entry of the arr_recipe array, the name suggested in the
        // dialog.
        String name = log.getResources().getStringArray(R.array.arr_recipe)[0];
        RecyclerView favourites = log.findViewById(R.id.rc_meal);
        waitFor(() -> favourites.getAdapter().getItemCount() == 1);
        favourites.measure(0, 0);
        favourites.layout(0, 0, 1000, 1000);
        assertEquals(name, ((TextView) favourites.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
        // The subtitle joins the energy as a float with the food names, each followed by ", ", so
        // a single egg gives "80.0 Cal | Egg, ".
        assertEquals("80.0 Cal | Egg, ", ((TextView) favourites.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.subtitle)).getText().toString());
        assertTrue(!dialog.isShowing());

        // Done stores the meal and closes.
        log.findViewById(R.id.btn_meal_done).performClick();
        // Done stores the meal and finishes, but not synchronously, so the test waits until the
        // activity is finishing.
        waitFor(log::isFinishing);
        // The read runs on the io scheduler and blocks; the key 20000 matches the Meal built
        // above.
        List<Meal> saved = dao.getMealNow(20000).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, saved.size());
        assertEquals("12:05", saved.get(0).time);
        assertEquals("Egg", saved.get(0).foodList.get(0).getName());
        assertEquals(80f, saved.get(0).energy, 0.01f);
        assertEquals("Egg, ", saved.get(0).descriptions);
    }

    /** The food details hand the food back: an edited serving and a removal to the meal, an added food from the planner. */
    @Test
    public void foodDetailsHandTheFoodBackToTheMeal() throws Exception {
        // A different key from the first test, 20001.
        Meal meal = new Meal(20001, 0);
        meal.foodList.add(new Gson().fromJson(OATS, Food.class));
        LogMealActivity log = Robolectric.buildActivity(LogMealActivity.class,
                new Intent().putExtra("MEAL", new Gson().toJson(meal))).setup().get();

        // Tapping the food opens its details; two servings saved there come back into the meal.
        row(log, 0).itemView.performClick();
        Intent opened = shadowOf(log).getNextStartedActivity();
        FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, opened).setup().get();
        // The assertion below expects 300 Cal, twice the one-cup serving's 150, after this bar
        // value is saved.
        detail.mServingBar.setProgress(40);
        detail.findViewById(R.id.btn_food_save).performClick();
        // Robolectric does not pass results between separately built activities, so the detail
        // screen's result code and intent are fed back to the log screen against the intent it
        // started.
        shadowOf(log).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals("300 Cal", total(log));

        // Delete there takes it off the meal.
        row(log, 0).itemView.performClick();
        opened = shadowOf(log).getNextStartedActivity();
        detail = Robolectric.buildActivity(FoodDetailActivity.class, opened).setup().get();
        detail.mDelete.performClick();
        shadowOf(log).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        // Deleting the only food leaves an empty meal, shown as "0 Cal".
        assertEquals("0 Cal", total(log));

        // A food shown from the planner and saved there is added.
        MealPlannerFragment planner = (MealPlannerFragment) log.getSupportFragmentManager().findFragmentById(R.id.meal_planner_container);
        // The planner fragment opens the detail screen from the log activity; saving there at the
        // default serving adds 150 calories to the empty meal.
        planner.showFood(new Gson().fromJson(OATS, Food.class));
        opened = shadowOf(log).getNextStartedActivity();
        detail = Robolectric.buildActivity(FoodDetailActivity.class, opened).setup().get();
        detail.findViewById(R.id.btn_food_save).performClick();
        shadowOf(log).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals("150 Cal", total(log));
    }
}
