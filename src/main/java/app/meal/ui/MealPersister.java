/*
 * The options of a logged meal on the food screen (MealItemClickListener): item 0 saves the meal
 * as a favourite under its slot name, item 1 deletes it from the day. Writes run on the io
 * scheduler; the screen's LiveData shows the change.
 */
package app.meal.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.talnotec.yoga.yogadaily.activity.ui.food.FoodActivity;
import com.talnotec.yoga.yogadaily.model.Meal;
import com.talnotec.yoga.yogadaily.model.MealFavorite;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public final class MealPersister implements DialogInterface.OnClickListener {
    public final FoodActivity activity;
    public final Meal meal;
    public final int mode;

    public MealPersister(FoodActivity activity, Meal meal, int mode) {
        this.activity = activity;
        this.meal = meal;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Completable write;
        if (which == 0) {
            write = activity.viewModel.repository.dao.insertMealFavorite(new MealFavorite(
                    activity.recipes[meal.getRep()], meal.getDescriptions(), meal.getEnergy(), meal.getFoodList()));
        } else {
            // The day's totals are summed again over the meals that are left.
            write = activity.viewModel.repository.dao.deleteMeal(meal.getDate(), meal.getRep())
                    .andThen(activity.viewModel.repository.dao.getMealNow(meal.getDate()))
                    .doOnSuccess(meals -> SaveCallback.storeDay(activity.viewModel.repository.dao, meals, meal.getDate())).ignoreElement();
        }
        write.subscribeOn(Schedulers.io())
                .doOnError(e -> activity.runOnUiThread(() ->
                        Toast.makeText(activity, "Could not save the change", Toast.LENGTH_SHORT).show()))
                .onErrorComplete().subscribe();
    }
}
