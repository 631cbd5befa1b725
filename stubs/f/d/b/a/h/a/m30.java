/* Stand-in for a Google Mobile Ads internal (ads not served): the native ad loader builder; it keeps the failure listener for the no-fill answer. */
package f.d.b.a.h.a;

import android.os.RemoteException;

public class m30 {

    public g20 b;

    /** Adds the native ad listener. */
    public void Q2(eb0 listener) throws RemoteException {
    }

    /** Sets the native ad options. */
    public void w1(o80 options) throws RemoteException {
    }

    /** Sets the ad listener. */
    public void Y3(g20 listener) throws RemoteException {
        b = listener;
    }

    /** Builds the loader. */
    public m30 k3() throws RemoteException {
        return this;
    }
}
