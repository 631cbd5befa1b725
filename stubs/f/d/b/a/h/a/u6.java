/* Stand-in for a Google Mobile Ads internal (ads not served): the rewarded video ad: c is its lock, a the remote ad, b the context, d the listener holder. */
package f.d.b.a.h.a;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class u6 implements RewardedVideoAd {

    public final Object c = new Object();
    public final h6 a = new h6();
    public final Context b;
    public final r6 d = new r6();

    u6(Context context) {
        this.b = context;
    }

    @Override
    public void loadAd(String adUnitId, AdRequest request) {
        try {
            a.l0(d);
            a.I4(new s6(m20.a(b, request.a), adUnitId));
        } catch (RemoteException ignored) {
        }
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
        d.e = listener;
    }

    @Override
    public RewardedVideoAdListener getRewardedVideoAdListener() {
        return d.e;
    }

    @Override
    public void pause(Context context) {
    }

    @Override
    public void resume(Context context) {
    }

    @Override
    public void destroy(Context context) {
        d.e = null;
    }
}
