/* Stand-in for Google Mobile Ads' RewardedVideoAd (play-services-ads is not served): the instance from MobileAds never loads a video; each load ends, on the main thread, with "no fill" (error 3). */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/**
 * NoFill never loads; loadAd posts no-fill to the listener on the main thread.
 */
public interface RewardedVideoAd {

    void loadAd(String adUnitId, AdRequest request);

    boolean isLoaded();

    void show();

    void setRewardedVideoAdListener(RewardedVideoAdListener listener);

    RewardedVideoAdListener getRewardedVideoAdListener();

    void pause(Context context);

    void resume(Context context);

    void destroy(Context context);

    final class NoFill implements RewardedVideoAd {

        private RewardedVideoAdListener listener;

        @Override
        public void loadAd(String adUnitId, AdRequest request) {
            // Captures the listener set at call time; with none, nothing is reported.
            final RewardedVideoAdListener target = listener;
            if (target == null)
                return;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            });
        }

        @Override
        public boolean isLoaded() {
            return false;
        }

        @Override
        public void show() {
        }

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public RewardedVideoAdListener getRewardedVideoAdListener() {
            return listener;
        }

        @Override
        public void pause(Context context) {
        }

        @Override
        public void resume(Context context) {
        }

        @Override
        public void destroy(Context context) {
        }
    }
}
