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

import java.util.List;

/**
 * One listener for the meal log screen's buttons. Mode 0 saves the meal, 1 asks for a favorite
 * name, 2 edits the time, 3 closes, and any other value saves the favorite and closes.
 */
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
                // Cleared as soon as Done is tapped, before the save reports back.
                activity.hasChanges = false;
                FirebaseAnalytics.getInstance(activity).logEvent("click_done_scr_log_meal", new Bundle());
                // The edited food list is set on the meal so the insert stores it.
                activity.meal.setFoodList((List) activity.viewModel.foodList.d());
                final MealViewModel viewModel = activity.viewModel;
                final Meal meal = activity.meal;
                final W6.a_2 insert = ((RecipeDao) viewModel.repository.dao).insertMeal(meal);
                final MealViewModel dateViewModel = activity.viewModel;
                final long date = activity.meal.getDate();
                final W6.i_2 mealNow = ((RecipeDao) dateViewModel.repository.dao).getMealNow(date);
                c7.a_2.a("next is null", mealNow);
                // Inserts the meal first, then queries the meal for its date.
                final h7.d_2 afterInsert = new h7.d_2(mealNow, insert, 0);
                final X6.e_2 observeScheduler = X6.b_2.a();
                final W6.i_2 single = new h7.d_2(afterInsert, observeScheduler, 1).c(l7.e_2.b);
                // SaveCallback mode 0 handles success, mode 1 the error.
                final SaveCallback successCallback = new SaveCallback(activity, 0);
                final SaveCallback errorCallback = new SaveCallback(activity, 1);
                single.a(new d7.b_2(successCallback, errorCallback));
                return;
            }
            case 1: {
                FirebaseAnalytics.getInstance(activity).logEvent("click_save_scr_log_meal", new Bundle());
                // An empty food list only shows a toast. The list value must not be null.
                if (((List) activity.viewModel.foodList.d()).isEmpty()) {
                    Toast.makeText(activity, activity.getString(2131952183), 0).show();
                } else {
                    E6.a_2 builder = new E6.a_2(activity);
                    String title = activity.getString(2131951974);
                    ((g.d_2) builder.w).e = title;
                    EditText input = new EditText(activity);
                    // getRep() must be a valid index into mealNames; that name is the suggested
                    // default.
                    input.setText(activity.mealNames[activity.meal.getRep()]);
                    LinearLayout container = new LinearLayout(activity);
                    // -1 is MATCH_PARENT for both sides and 17 is Gravity.CENTER.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                    params.gravity = 17;
                    params.setMargins(10, 10, 10, 30);
                    input.setLayoutParams(params);
                    container.addView(input);
                    builder.r(container);
                    // This handler is replaced once the dialog shows; see DialogShowListener.
                    builder.q(activity.getString(2131952101), new NoOpDialogClickListener(0));
                    builder.p(activity.getString(2131951931), null);
                    g.g_2 dialog = builder.j();
                    dialog.setOnShowListener(new DialogShowListener(input, activity, dialog));
                    dialog.show();
                }
                return;
            }
            case 2: {
                // The time must be "H:mm", so "07:30" gives hour 7 and minute 30. Without a colon
                // this throws. The picker runs in 24-hour mode.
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
                // The activity finishes right after insertFavorite returns.
                activity.mealFavorite.setFoodList((List) activity.viewModel.foodList.d());
                MealViewModel viewModel = activity.viewModel;
                MealFavorite favorite = activity.mealFavorite;
                viewModel.repository.insertFavorite(favorite);
                activity.finish();
                return;
            }
        }
    }
}
