/*
 * The explore screen's interstitial: when it is closed a new one is loaded; the held-back plan
 * opens from HotFragment.onResume (pendingLaunch).
 */
package yoga.daily.app.core.activity.ui.explore;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.talnotec.yoga.yogadaily.activity.ui.explore.HotFragment;

public class InterstitialAdAdapter extends AdListener {
    private final HotFragment fragment;

    public InterstitialAdAdapter(HotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        fragment.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
