package app.meal.ui;

import android.view.View;
import android.widget.EditText;

import app.util.RxConsumer;
import com.google.android.gms.internal.ads.cE;
import com.talnotec.yoga.yogadaily.activity.ui.food.LogMealActivity;
import com.talnotec.yoga.yogadaily.model.MealFavorite;
import com.talnotec.yoga.yogadaily.platform.model.Food;
import com.talnotec.yoga.yogadaily.utils.RecipeDao;

import java.util.Iterator;
import java.util.List;

/**
 * Positive-button handler for the favorite-name dialog, installed by DialogShowListener. An empty
 * name leaves the dialog open with an error; otherwise the current food list is saved as a
 * favorite.
 */
public final class SaveMealClickListener implements View.OnClickListener {
    public final LogMealActivity activity;
    public final EditText input;
    public final g.g_2 dialog;

    public SaveMealClickListener(final EditText input, final LogMealActivity activity, final g.g_2 dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final LogMealActivity activity = this.activity;
        final EditText input = this.input;
        // Only an empty field is rejected; a name made of spaces passes.
        if (input.getText().toString().isEmpty()) {
            input.setError(activity.getString(2131951976));
        } else {
            final String name = input.getText().toString();
            // Each non-null food adds its name plus ", ", so Rice and Egg give "Rice, Egg, " with
            // the trailing separator. An empty list gives an empty description.
            final StringBuilder description = new StringBuilder();
            final List foods = (List) activity.viewModel.foodList.d();
            Iterator iterator = foods.iterator();

            while (iterator.hasNext()) {
                final Food food = (Food) iterator.next();
                if (food != null) {
                    description.append(food.getName() + ", ");
                }
            }

            final MealViewModel viewModel = activity.viewModel;
            final MealFavorite favorite = new MealFavorite(name, description.toString(), activity.mealType, foods);
            final W6.d_2 insert = ((RecipeDao) viewModel.repository.dao).insertMealFavorite(favorite);
            final X6.e_2 observeScheduler = X6.b_2.a();
            final g7.d_2 observed = new g7.d_2(insert, observeScheduler);
            final W6.h subscribeScheduler = l7.e_2.b;
            c7.a_2.a("scheduler is null", subscribeScheduler);
            final RxConsumer dialogCallback = new RxConsumer(activity, 6, this.dialog);
            final RxConsumer inputCallback = new RxConsumer(activity, 7, input);
            // The first callback is bound to the dialog, the second to the name field.
            final g7.a_2 observer = new g7.a_2(dialogCallback, inputCallback);

            try {
                final g7.e_2 subscriber = new g7.e_2(observer);
                b7.a_2.d(observer, subscriber);
                // Runs the subscription on the subscribe scheduler and keeps its handle.
                final Y6.b_2 task = subscribeScheduler.b(new cE(subscriber, 5, observed));
                final b7.c_2 disposable = subscriber.u;
                b7.a_2.c(disposable, task);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                H7.h.h(e);
                final NullPointerException failure = new NullPointerException("subscribeActual failed");
                failure.initCause(e);
                throw failure;
            }
        }
    }
}
