/* Stand-in for a Google Mobile Ads internal (ads not served): makes the loader builder for an ad unit. */
package f.d.b.a.h.a;

import android.content.Context;

public final class w20 {

    public w20(r20 clientApi, Context context, String adUnitId, wg0 adapterCreator) {
    }

    /** Returns the loader builder. */
    public Object b(Context context, boolean unused) {
        return new m30();
    }
}
