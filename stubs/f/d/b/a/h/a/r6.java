/* Stand-in for a Google Mobile Ads internal (ads not served): holds the rewarded video listener. */
package f.d.b.a.h.a;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class r6 {

    public RewardedVideoAdListener e;
}
