/*
 * Positive-button handler for the favourite naming dialog. A blank name marks the field with an
 * error and leaves the dialog open. Otherwise it builds a MealFavorite from the name, a list of
 * food names and the current foods, and inserts it off the main thread. Success goes to an
 * RxConsumer holding the dialog, and failure to one holding the input.
 */
package app.meal.ui;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ui.food.LogMealActivity;
import com.talnotec.yoga.yogadaily.model.MealFavorite;
import com.talnotec.yoga.yogadaily.platform.model.Food;
import com.talnotec.yoga.yogadaily.utils.RecipeDao;

import java.util.Iterator;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SaveMealClickListener implements View.OnClickListener {
    public final LogMealActivity activity;
    public final EditText input;
    public final AlertDialog dialog;

    public SaveMealClickListener(final EditText input, final LogMealActivity activity, final AlertDialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final LogMealActivity activity = this.activity;
        final EditText input = this.input;
        // Only empty text is rejected; a name made of spaces passes.
        if (input.getText().toString().isEmpty()) {
            input.setError(activity.getString(R.string.txt_enter_name));
        } else {
            final String name = input.getText().toString();
            final StringBuilder description = new StringBuilder();
            final List foods = (List) activity.viewModel.foodList.getValue();
            Iterator iterator = foods.iterator();

            // Null entries are skipped, and each name gets ", " after it. Foods "Rice" and "Egg"
            // give "Rice, Egg, ", keeping the trailing separator.
            while (iterator.hasNext()) {
                final Food food = (Food) iterator.next();
                if (food != null) {
                    description.append(food.getName() + ", ");
                }
            }

            final MealViewModel viewModel = activity.viewModel;
            final MealFavorite favorite = new MealFavorite(name, description.toString(), activity.mealType, foods);
            // The favourite's energy is the meal's total, not the slot index passed above.
            favorite.energy = activity.meal.getEnergy();
            final Completable insert = ((RecipeDao) viewModel.repository.dao).insertMealFavorite(favorite);
            final Scheduler observeScheduler = AndroidSchedulers.mainThread();
            final Completable observed = insert.observeOn(observeScheduler);
            final Scheduler subscribeScheduler = Schedulers.io();
            final RxConsumer dialogCallback = new RxConsumer(activity, 6, this.dialog);
            final RxConsumer inputCallback = new RxConsumer(activity, 7, input);
            // The insert runs on an io thread and both callbacks run on the main thread, so they
            // can touch the dialog and input views.
            observed.subscribeOn(subscribeScheduler).subscribe(dialogCallback, inputCallback);
        }
    }
}
