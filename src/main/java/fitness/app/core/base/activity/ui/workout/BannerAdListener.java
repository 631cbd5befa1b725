/*
 * Shows the preview's banner once an ad has loaded (as VisibilityAction case 11).
 */
package fitness.app.core.base.activity.ui.workout;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;

public class BannerAdListener extends AdListener {
    private final PreviewActivity activity;

    public BannerAdListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.mAdBanner.setVisibility(View.VISIBLE);
    }
}
