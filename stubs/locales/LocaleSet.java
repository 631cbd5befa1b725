/* Stand-in for a locale list wrapper (LocaleInitRunnable), as far as LocaleInitRunnable uses it. */
package locales;

public class LocaleSet {
    public static final LocaleSet EMPTY = new LocaleSet(new PlatformLocales(android.os.LocaleList.getEmptyLocaleList()));
    public final PlatformLocales impl;

    public LocaleSet(PlatformLocales impl) {
        this.impl = impl;
    }
}
