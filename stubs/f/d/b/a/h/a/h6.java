/* Stand-in for a Google Mobile Ads internal (ads not served): the remote rewarded video ad; it never loads one, and each request ends, on the main thread, with "no fill" (error 3). */
package f.d.b.a.h.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class h6 {

    private r6 listenerHolder;

    /** Whether a video is loaded. */
    public boolean B0() throws RemoteException {
        return false;
    }

    /** Shows the loaded video. */
    public void P() throws RemoteException {
    }

    /** Sets the listener holder. */
    public void l0(r6 holder) throws RemoteException {
        this.listenerHolder = holder;
    }

    /** Requests a video. */
    public void I4(s6 request) throws RemoteException {
        final RewardedVideoAdListener target = listenerHolder == null ? null : listenerHolder.e;
        if (target == null)
            return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onRewardedVideoAdFailedToLoad(3);
            }
        });
    }

    /** Destroy. */
    public void v5(f.d.b.a.e.b_2<?> context) throws RemoteException {
    }

    /** Pause. */
    public void Z1(f.d.b.a.e.b_2<?> context) throws RemoteException {
    }

    /** Resume. */
    public void g1(f.d.b.a.e.b_2<?> context) throws RemoteException {
    }
}
