/* Stand-in for the platform LocaleManager calls (API 33) (LocaleInitRunnable), as far as LocaleInitRunnable uses it. */
package delegates;

import android.app.LocaleManager;
import android.os.LocaleList;

public class LocaleManagerAccess {
    public static LocaleList getApplicationLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setApplicationLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
