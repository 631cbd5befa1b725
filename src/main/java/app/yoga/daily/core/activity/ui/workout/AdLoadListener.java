/*
 * ProgramActivity's banner listener: VisibilityAction case 12 shows the banner once an ad has
 * loaded.
 */
package app.yoga.daily.core.activity.ui.workout;

import com.talnotec.yoga.yogadaily.activity.ui.workout.ProgramActivity;

import app.ui.support.VisibilityAction;

public class AdLoadListener extends VisibilityAction {
    public AdLoadListener(ProgramActivity activity) {
        super(12, activity);
    }
}
