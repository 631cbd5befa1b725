/*
 * OK of MealDetailActivity's "day completed" dialog: marks the shown diet day done
 * (IS_DONE_DIET<day>, the key DietActivity counts) and goes back to the diet grid.
 */
package app.yoga.daily.core.listeners;

import android.content.DialogInterface;

import com.talnotec.yoga.yogadaily.activity.MealDetailActivity;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

public final class MealDoneListener implements DialogInterface.OnClickListener {
    public final MealDetailActivity activity;

    public MealDoneListener(MealDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PreferenceHelper planStore = new PreferenceHelper(activity);
        planStore.editor.putBoolean("IS_DONE_DIET" + activity.day, true);
        planStore.editor.commit();
        activity.onBackPressed();
    }
}
