/*
 * Access to "my plans" for the program and home screens.
 */
package app.yoga.daily.core.activity.ui.workout;

import android.content.Context;

import com.talnotec.yoga.yogadaily.utils.ProgramDatabase;

import app.yoga.daily.core.data.PlanDao;

public class ProgramRepository {
    public final PlanDao planDao;

    public ProgramRepository(Context context) {
        planDao = ProgramDatabase.getInstance(context).planDao;
    }
}
