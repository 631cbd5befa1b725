/* Stand-in for the language-tag parser (LocaleInitRunnable), as far as LocaleInitRunnable uses it. */
package delegates;

import android.os.LocaleList;

public class LocaleParser {
    public static LocaleList forLanguageTags(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
