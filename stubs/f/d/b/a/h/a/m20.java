/* Stand-in for a Google Mobile Ads internal (ads not served): turns request data into the request sent to the remote side. */
package f.d.b.a.h.a;

import android.content.Context;

public final class m20 {

    private m20() {
    }

    public static k20 a(Context context, z40 requestData) {
        return new k20(requestData);
    }
}
