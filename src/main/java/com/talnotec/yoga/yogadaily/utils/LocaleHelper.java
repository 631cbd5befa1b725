/*
 * Applies the app's chosen language to a Context: screens and the application pass their base
 * context and a language code ("en", "de", ...) from attachBaseContext and attach the returned
 * Context, whose resources then resolve in that language.
 */
package com.talnotec.yoga.yogadaily.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public final class LocaleHelper {

    private LocaleHelper() {
    }

    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
