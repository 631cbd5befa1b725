/* Stand-in for an activity's AppCompat delegate (LocaleInitRunnable), as far as LocaleInitRunnable uses it. */
package delegates;

import android.content.Context;

public class ActivityDelegateImpl extends ActivityDelegate {
    public Context context;
}
