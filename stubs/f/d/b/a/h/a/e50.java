/* Stand-in for a Google Mobile Ads internal (ads not served): the shared rewarded video source. */
package f.d.b.a.h.a;

import android.content.Context;

public final class e50 {

    private static final e50 INSTANCE = new e50();

    private e50() {
    }

    public static e50 b() {
        return INSTANCE;
    }

    /** A new rewarded video ad for the context. */
    public u6 a(Context context) {
        return new u6(context);
    }
}
