/*
 * The rest-day screen's banner listener: VisibilityAction case 2 shows the banner once an ad has
 * loaded.
 */
package app.yoga.daily.core.listeners;

import com.talnotec.yoga.yogadaily.activity.RestTimeActivity;

import app.ui.support.VisibilityAction;

public class RestTimeAdListener extends VisibilityAction {
    public RestTimeAdListener(RestTimeActivity activity) {
        super(2, activity);
    }
}
