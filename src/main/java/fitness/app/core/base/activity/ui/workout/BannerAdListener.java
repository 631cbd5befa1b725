/*
 * The preview's banner listener: VisibilityAction case 11 shows the banner once an ad has loaded.
 */
package fitness.app.core.base.activity.ui.workout;

import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;

import app.ui.support.VisibilityAction;

public class BannerAdListener extends VisibilityAction {
    public BannerAdListener(PreviewActivity activity) {
        super(11, activity);
    }
}
