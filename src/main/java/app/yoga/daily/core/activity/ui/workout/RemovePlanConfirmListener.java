/*
 * Confirms removing the shown plan from "my plans" (off the main thread).
 */
package app.yoga.daily.core.activity.ui.workout;

import android.content.DialogInterface;
import android.widget.Toast;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ui.workout.ProgramActivity;
import com.talnotec.yoga.yogadaily.utils.ProgramDatabase;

/**
 * Positive button of the remove-plan confirmation; it keeps the activity so the plan and
 * repository are read at click time.
 */
public class RemovePlanConfirmListener implements DialogInterface.OnClickListener {
    private final ProgramActivity activity;

    public RemovePlanConfirmListener(ProgramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both are read here on the main thread, so the queued delete removes the plan shown at
        // the click even if the activity's fields change later.
        final ProgramRepository repository = activity.viewModel.repository;
        final int id = activity.plan.id;
        ProgramDatabase.databaseWriteExecutor.execute(new Runnable() {
            @Override
            public void run() {
                repository.planDao.delete(id);
            }
        });
        // The toast is shown at once, without waiting for the queued delete to run.
        Toast.makeText(activity, R.string.txt_plan_removed, Toast.LENGTH_SHORT).show();
    }
}
