/*
 * Outcome of LogMealActivity's "Done" (MealActionClickListener mode 0): mode 0 receives the day's
 * meals after the insert, stores the day's nutrient totals and closes; mode 1 reports the error.
 */
package app.meal.ui;

import android.widget.Toast;

import com.talnotec.yoga.yogadaily.activity.ui.food.LogMealActivity;
import com.talnotec.yoga.yogadaily.model.Meal;
import com.talnotec.yoga.yogadaily.platform.model.Food;
import com.talnotec.yoga.yogadaily.platform.model.Serving;
import com.talnotec.yoga.yogadaily.utils.RecipeDao;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class SaveCallback implements Consumer<Object> {
    public final LogMealActivity activity;
    public final int mode;

    public SaveCallback(LogMealActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void accept(Object value) {
        // Any mode but 0 treats the value as a Throwable; String.valueOf turns a null message into
        // the text "null".
        if (mode != 0) {
            Toast.makeText(activity, String.valueOf(((Throwable) value).getMessage()), Toast.LENGTH_SHORT).show();
            return;
        }
        // The value is the day's meal list, cast without a check; finish runs right after the
        // write is queued, and the write goes on in the background.
        storeDay(activity.viewModel.repository.dao, (List<Meal>) value, activity.meal.getDate());
        activity.finish();
    }

    /** Stores the day's nutrient totals, summed over its meals (after a meal is saved or deleted). */
    public static void storeDay(RecipeDao dao, List<Meal> meals, long date) {
        // Twelve totals, in the order of the array below, passed to updateDay in that same order,
        // so the two must stay in step.
        float[] t = new float[12];
        for (Meal meal : meals) {
            for (Food food : meal.getFoodList()) {
                // Only the food's default serving is counted.
                Serving s = food.getServings().get(food.defaultServingIndex);
                java.math.BigDecimal[] v = {s.getCarbohydrate(), s.getProtein(), s.getCalories(), s.getFat(), s.getFiber(),
                        s.getPotassium(), s.getVitaminA(), s.getVitaminC(), s.getCalcium(), s.getIron(), s.getSaturatedFat(), s.getSodium()};
                for (int i = 0; i < 12; i++) {
                    // A missing nutrient adds 0; a serving of 200 calories at scale 1.5 adds 300.
                    t[i] += v[i] == null ? 0 : v[i].floatValue() * food.scale;
                }
            }
        }
        // The update runs on the io scheduler, and any error is dropped; the lambda captures t,
        // which the loops have already filled.
        Completable.fromAction(() -> dao.updateDay(t[0], t[1], t[2], t[3], t[4], t[5],
                t[6], t[7], t[8], t[9], t[10], t[11], date)).subscribeOn(Schedulers.io()).onErrorComplete().subscribe();
    }
}
