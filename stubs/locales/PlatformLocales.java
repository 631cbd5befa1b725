/* Stand-in for the platform-backed locale list (LocaleInitRunnable), as far as LocaleInitRunnable uses it. */
package locales;

import android.os.LocaleList;

public class PlatformLocales {
    public final LocaleList list;

    public PlatformLocales(LocaleList list) {
        this.list = list;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }
}
