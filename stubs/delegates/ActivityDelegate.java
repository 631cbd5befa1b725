/* Stand-in for AppCompat's set of live activity delegates and its requested app locales (LocaleInitRunnable), as far as LocaleInitRunnable uses it. */
package delegates;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import collections.IndexIterator;
import locales.LocaleSet;

public abstract class ActivityDelegate {
    public static final List<WeakReference<ActivityDelegate>> activeDelegates = new ArrayList<WeakReference<ActivityDelegate>>() {
        @Override
        public Iterator iterator() {
            return new IndexIterator(this);
        }
    };
    public static LocaleSet requestedLocales;
    public static boolean localesSynced;
}
