/*
 * Shows ProgramActivity's banner once an ad has loaded (as VisibilityAction case 12).
 */
package app.yoga.daily.core.activity.ui.workout;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.talnotec.yoga.yogadaily.activity.ui.workout.ProgramActivity;

public class AdLoadListener extends AdListener {
    private final ProgramActivity activity;

    public AdLoadListener(ProgramActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.mAdBanner.setVisibility(View.VISIBLE);
    }
}
