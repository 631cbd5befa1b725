/*
 * Handles the meal-logging screen's buttons, chosen by mode. Mode 0 saves the meal and then loads
 * the meals for its date. Mode 1 asks for a name to save the foods as a favourite, mode 2 opens a
 * time picker and mode 3 closes the screen. Any other value saves the foods as a favourite and
 * closes. Each save path first copies the view model's food list into the meal or favourite, so
 * what is stored is the list shown on screen.
 */
package app.meal.ui;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.screens.TimeSetListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.yoga.yogadaily.activity.ui.food.LogMealActivity;
import com.talnotec.yoga.yogadaily.model.Meal;
import com.talnotec.yoga.yogadaily.model.MealFavorite;
import com.talnotec.yoga.yogadaily.utils.RecipeDao;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.yoga.yogadaily.R;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class MealActionClickListener implements View.OnClickListener {
    public final int mode;
    public final LogMealActivity activity;

    public MealActionClickListener(final LogMealActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final LogMealActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                // Resets the edit flag that the serving buttons set, before the save begins.
                activity.hasChanges = false;
                FirebaseAnalytics.getInstance(activity).logEvent("click_done_scr_log_meal", new Bundle());
                // The shown foods must be on the meal before insertMeal is built from it.
                activity.meal.setFoodList((List) activity.viewModel.foodList.getValue());
                final MealViewModel viewModel = activity.viewModel;
                final Meal meal = activity.meal;
                final Completable insert = ((RecipeDao) viewModel.repository.dao).insertMeal(meal);
                final MealViewModel dateViewModel = activity.viewModel;
                final long date = activity.meal.getDate();
                final Single<List<Meal>> mealNow = ((RecipeDao) dateViewModel.repository.dao).getMealNow(date);
                // Inserts the meal first, then queries the meal for its date.
                final Single<List<Meal>> afterInsert = insert.andThen(mealNow);
                final Scheduler observeScheduler = AndroidSchedulers.mainThread();
                // Database work runs on the io scheduler and results arrive on the main thread, so
                // the SaveCallback handlers can touch views.
                final Single<List<Meal>> single = afterInsert.observeOn(observeScheduler).subscribeOn(Schedulers.io());
                final SaveCallback successCallback = new SaveCallback(activity, 0);
                final SaveCallback errorCallback = new SaveCallback(activity, 1);
                // SaveCallback mode 0 receives the date's meals on success, and mode 1 receives
                // the error.
                single.subscribe(successCallback, errorCallback);
                return;
            }
            case 1: {
                FirebaseAnalytics.getInstance(activity).logEvent("click_save_scr_log_meal", new Bundle());
                // Assumes foodList holds a non-null list. An empty list shows a warning instead of
                // the dialog.
                if (((List) activity.viewModel.foodList.getValue()).isEmpty()) {
                    Toast.makeText(activity, activity.getString(R.string.txt_warn_no_food), 0).show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    String title = activity.getString(R.string.txt_enter_meal_name);
                    builder.setTitle(title);
                    EditText input = new EditText(activity);
                    // Prefills the name with the slot name at the meal's rep index, which must be
                    // within mealNames.
                    input.setText(activity.mealNames[activity.meal.getRep()]);
                    LinearLayout container = new LinearLayout(activity);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                    params.gravity = 17;
                    params.setMargins(10, 10, 10, 30);
                    input.setLayoutParams(params);
                    container.addView(input);
                    builder.setView(container);
                    // The empty listener still makes the Save button appear. Its real handler is
                    // installed by DialogShowListener after show, so a blank name can keep the
                    // dialog open.
                    builder.setPositiveButton(activity.getString(R.string.txt_save), new NoOpDialogClickListener(0));
                    builder.setNegativeButton(activity.getString(R.string.txt_cancel), null);
                    AlertDialog dialog = builder.create();
                    // Set before show, because the callback must be in place when the dialog
                    // appears.
                    dialog.setOnShowListener(new DialogShowListener(input, activity, dialog));
                    dialog.show();
                }
                return;
            }
            case 2: {
                // time must contain a colon with digits on both sides. A missing colon makes
                // parts[1] throw, and non-digits make parseInt throw. The picker opens in 24-hour
                // mode at that time.
                String[] parts = activity.meal.getTime().split(":");
                int hour = Integer.parseInt(parts[0]);
                int minute = Integer.parseInt(parts[1]);
                (new TimePickerDialog(activity, new TimeSetListener(1, activity), hour, minute, true)).show();
                return;
            }
            case 3: {
                activity.finish();
                return;
            }
            default: {
                FirebaseAnalytics.getInstance(activity).logEvent("click_save_favorite_scr_log_meal", new Bundle());
                // Copies the shown foods into the favourite. finish is called right after
                // insertFavorite returns.
                activity.mealFavorite.setFoodList((List) activity.viewModel.foodList.getValue());
                MealViewModel viewModel = activity.viewModel;
                MealFavorite favorite = activity.mealFavorite;
                viewModel.repository.insertFavorite(favorite);
                activity.finish();
                return;
            }
        }
    }
}
