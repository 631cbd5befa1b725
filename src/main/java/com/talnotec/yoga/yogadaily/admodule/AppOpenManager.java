package com.talnotec.yoga.yogadaily.admodule;

/**
 * Holds whether an app-open ad may show when the app comes back to the front. Purchase flows turn
 * it off so that returning from the store shows no ad.
 */
public final class AppOpenManager {
    private static final AppOpenManager INSTANCE = new AppOpenManager();

    public boolean isResumeEnabled = true;

    public static AppOpenManager getInstance() {
        return INSTANCE;
    }
}
