/*
 * Outcome of saving a meal favourite (SaveMealClickListener): mode 6 (saved) closes the name
 * dialog, mode 7 (failed: the name is taken) marks the name field.
 */
package app.meal.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ui.food.LogMealActivity;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class RxConsumer implements Action, Consumer<Throwable> {
    public final LogMealActivity activity;
    public final int mode;
    public final Object target;

    public RxConsumer(LogMealActivity activity, int mode, Object target) {
        this.activity = activity;
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        ((DialogInterface) target).dismiss();
    }

    @Override
    public void accept(Throwable error) {
        ((EditText) target).setError(activity.getString(R.string.txt_name_taken));
    }
}
