/*
 * The app's one wrapper around the default SharedPreferences (the same store that screens read
 * directly through PreferenceManager, e.g. ST_LANGUAGE and THEME). Callers under every generation
 * of the code use it under several names for one setting, so each setting below has one key and
 * several accessors:
 *  - ads: ADS_ENABLED (true until the remove-ads purchase turns it off); the "allowed" checks that
 *    accompany it hold while the user is not premium; the online checks ask ConnectivityManager;
 *  - IS_PREMIUM (false until a premium purchase is acknowledged);
 *  - rating: IS_RATED (written by the rate dialog), RATE_ENABLED, OPEN_COUNT, RATE_COUNT;
 *  - Google Fit: SYNC_GOOGLE_FIT (the settings switch);
 *  - workout: REST_TIME (s), EXERCISE_SPEED, IS_AUTO_NEXT, DIFFICULTY (tenths), VOICE_ON,
 *    VOICE_VOLUME, MUSIC_ON, MUSIC_VOLUME (0-100), BACK_GROUND_MUSIC (raw clip name);
 *  - language: ST_LANGUAGE (the app language, as FitnessApplication reads it);
 *  - progress: PROGRESS_<planId> (days done / unlocked) and CURRENT_PROGRESS_<planId>DAY_<day>
 *    (exercise index within a day);
 *  - body: CURRENT_WEIGHT (kg), CURRENT_HEIGHT (cm), WEIGHT_IN_KG, HEIGHT_UNIT (0 cm, 1 ft, 2 in);
 *  - diet: IS_DONE_DIET<day>, STANDARD_DIET, SHOPPING_OK_<n>, TARGET_CALORIES;
 *  - other: IS_SHOW_DISCOVER, IS_LAUNCHED.
 */
package com.talnotec.yoga.yogadaily.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Accessors read and write the default shared preferences of the application context. Nothing is
 * cached here, so a helper from any of the three factories sees every value already committed,
 * including values committed by another helper.
 */
public class PreferenceHelper {

    public final Context context;
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences sharedPrefs;
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;
    // Read by DispatchRunnable opcode 16 (insert a UserObject); nothing in the app sets it.
    public Object userDao;

    public PreferenceHelper(Context context) {
        // The application context is used when there is one, so a helper that outlives an activity
        // does not keep that activity. The context passed in is used only when
        // getApplicationContext returns null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        // preferences, sharedPreferences, sharedPrefs and prefs are four names for the same
        // SharedPreferences object.
        this.sharedPreferences = preferences;
        this.sharedPrefs = preferences;
        this.prefs = preferences;
        // The setters and resetProgress share this one editor. Each of them commits before
        // returning, so no change stays staged for a later call.
        this.editor = preferences.edit();
    }

    /**
     * getInstance, get and load each build a new helper, so two callers get different objects over
     * the same store.
     */
    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context);
    }

    public static PreferenceHelper get(Context context) {
        return new PreferenceHelper(context);
    }

    public static PreferenceHelper load(Context context) {
        return new PreferenceHelper(context);
    }

    private void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        // commit writes to disk synchronously on the calling thread. It returns whether the write
        // succeeded, but that result is not passed back to callers of the setters.
        editor.commit();
    }

    private void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    // ---- ads ----

    public boolean isAdsEnabled() {
        // A missing key reads as true, so ads count as enabled until false is stored through
        // setAdsEnabled or setShowAds.
        return preferences.getBoolean("ADS_ENABLED", true);
    }

    public void setAdsEnabled(boolean enabled) {
        putBoolean("ADS_ENABLED", enabled);
    }

    public boolean isShowAds() {
        return isAdsEnabled();
    }

    public void setShowAds(boolean show) {
        setAdsEnabled(show);
    }

    public boolean adsEnabled() {
        return isAdsEnabled();
    }

    public boolean isAdEnabled() {
        return isAdsEnabled();
    }

    /**
     * isShowAds, adsEnabled, isAdEnabled, shouldShowAds, canShowAds and showAds all return the
     * stored ADS_ENABLED flag, and none of them looks at IS_PREMIUM.
     */
    public boolean shouldShowAds() {
        return isAdsEnabled();
    }

    public boolean canShowAds() {
        return isAdsEnabled();
    }

    public boolean showAds() {
        return isAdsEnabled();
    }

    public boolean isAdsAllowed() {
        // The "allowed" family depends on IS_PREMIUM alone. Clearing only ADS_ENABLED leaves
        // isAdsAllowed true while isAdsEnabled turns false, so a caller has to choose the check
        // that matches the flag it cares about.
        return !isPremium();
    }

    public boolean isAdAllowed() {
        return isAdsAllowed();
    }

    public boolean adsAllowed() {
        return isAdsAllowed();
    }

    public boolean isBannerEnabled() {
        return isAdsAllowed();
    }

    public boolean isBannerAdEnabled() {
        return isAdsAllowed();
    }

    public boolean isInterstitialEnabled() {
        return isAdsAllowed();
    }

    /**
     * isConsentGiven, canRequestAds, isRemoteOk, shouldShowAd and isAdDue have no stored state of
     * their own. Each of them is true exactly when the user is not premium.
     */
    public boolean isConsentGiven() {
        return isAdsAllowed();
    }

    public boolean canRequestAds() {
        return isAdsAllowed();
    }

    public boolean isRemoteOk() {
        return isAdsAllowed();
    }

    public boolean shouldShowAd() {
        return isAdsAllowed();
    }

    public boolean isAdDue() {
        return isAdsAllowed();
    }

    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the absence of an active network both read as offline.
        // isConnected reports a connected link, not that any server can be reached.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public boolean isNetworkReady() {
        return isOnline();
    }

    public boolean isConnected() {
        return isOnline();
    }

    // ---- premium ----

    public boolean isPremium() {
        // A missing key reads as false, so a user is premium only after setPremium(true).
        return preferences.getBoolean("IS_PREMIUM", false);
    }

    public void setPremium(boolean premium) {
        putBoolean("IS_PREMIUM", premium);
    }

    // ---- rating and app opens ----

    public int getOpenCount() {
        // No method in this class writes OPEN_COUNT, so here it reads as 0 until that key is
        // stored. getSessionCount, getExerciseCount, getCompletedCount and getWorkoutCount return
        // this same number.
        return preferences.getInt("OPEN_COUNT", 0);
    }

    public int openCount() {
        return getOpenCount();
    }

    public int getSessionCount() {
        return getOpenCount();
    }

    public int getExerciseCount() {
        return getOpenCount();
    }

    public int getCompletedCount() {
        return getOpenCount();
    }

    public int getWorkoutCount() {
        return getOpenCount();
    }

    public boolean isRated() {
        // IS_RATED has only this reader in the class.
        return preferences.getBoolean("IS_RATED", false);
    }

    public boolean isRateEnabled() {
        // A missing key reads as true, so the rating prompt is allowed until false is stored.
        return preferences.getBoolean("RATE_ENABLED", true);
    }

    public void setRateEnabled(boolean enabled) {
        putBoolean("RATE_ENABLED", enabled);
    }

    public void setRateDialogShown(boolean enabled) {
        // The argument is stored as RATE_ENABLED unchanged. setRateDialogShown(true) therefore
        // makes canShowRate true, and false turns the prompt off.
        setRateEnabled(enabled);
    }

    public boolean canShowRate() {
        return isRateEnabled();
    }

    public boolean shouldShowRate() {
        return isRateEnabled();
    }

    public boolean shouldAskForRating() {
        return isRateEnabled();
    }

    public void incrementRateCount() {
        // A missing key counts from 0, so the first call stores 1. No method of this class reads
        // RATE_COUNT back.
        putInt("RATE_COUNT", preferences.getInt("RATE_COUNT", 0) + 1);
    }

    public void setLaunched(boolean launched) {
        putBoolean("IS_LAUNCHED", launched);
    }

    public boolean isShowDiscover() {
        return preferences.getBoolean("IS_SHOW_DISCOVER", true);
    }

    public boolean isPlanSectionsEnabled() {
        // Plan sections follow the IS_SHOW_DISCOVER flag, which is true when the key is missing.
        return isShowDiscover();
    }

    // ---- Google Fit ----

    public boolean isGoogleFitEnabled() {
        // Google Fit sync is off until the switch stores true. isSyncGoogleFit and
        // setSyncGoogleFit reach the same key.
        return preferences.getBoolean("SYNC_GOOGLE_FIT", false);
    }

    public void setGoogleFitEnabled(boolean enabled) {
        putBoolean("SYNC_GOOGLE_FIT", enabled);
    }

    public boolean isSyncGoogleFit() {
        return isGoogleFitEnabled();
    }

    public void setSyncGoogleFit(boolean enabled) {
        setGoogleFitEnabled(enabled);
    }

    // ---- workout ----

    public int getRestTime() {
        // The rest between exercises defaults to 30 seconds.
        return preferences.getInt("REST_TIME", 30);
    }

    public float getSpeed() {
        // getFloat throws ClassCastException when the key holds a value of another type.
        // EXERCISE_SPEED, CURRENT_WEIGHT and CURRENT_HEIGHT must therefore be written as floats.
        return preferences.getFloat("EXERCISE_SPEED", 1.0f);
    }

    public float getVideoSpeed() {
        return getSpeed();
    }

    public float getPlaybackSpeed() {
        return getSpeed();
    }

    public boolean isAutoNext() {
        return preferences.getBoolean("IS_AUTO_NEXT", true);
    }

    public boolean isVideoEnabled() {
        return preferences.getBoolean("VIDEO_ON", true);
    }

    // Durations and reps are scaled by this in tenths: 10 leaves them as they are.
    public int getDifficultyFactor() {
        return preferences.getInt("DIFFICULTY", 10);
    }

    public int getDisplayMode() {
        // getDisplayMode returns the DIFFICULTY number, not a separate setting. For example, 15
        // means 1.5 times.
        return getDifficultyFactor();
    }

    public boolean isSoundEnabled() {
        return preferences.getBoolean("VOICE_ON", true);
    }

    public boolean isVoiceEnabled() {
        return isSoundEnabled();
    }

    public float getVoiceVolume() {
        // With the default level of 100, toVolume returns 1, which is full voice volume.
        return toVolume(preferences.getInt("VOICE_VOLUME", 100));
    }

    public float getVolume() {
        return getVoiceVolume();
    }

    public boolean isMusicEnabled() {
        return preferences.getBoolean("MUSIC_ON", true);
    }

    public String getMusicName() {
        return preferences.getString("BACK_GROUND_MUSIC", "l2");
    }

    public float getMusicVolume() {
        // The default level of 50 maps to 1 - ln 50 / ln 100 ≈ 0.15, so music starts well below
        // the voice.
        return toVolume(preferences.getInt("MUSIC_VOLUME", 50));
    }

    // The same logarithmic mapping of a 0-100 seek bar as DialogSoundSettings, kept within 0..1.
    private static float toVolume(int level) {
        // At 100 the formula would take log(0), so full volume is returned directly. Levels below
        // 0 would give results under 0, so they clamp to silence.
        if (level >= 100)
            return 1f;
        if (level <= 0)
            return 0f;
        // For example, 90 gives 1 - ln 10 / ln 100 = 0.5, and 1 gives about 0.002, so most of the
        // audible change happens near the top of the bar.
        return (float) (1 - Math.log(100 - level) / Math.log(100));
    }

    // The app language chosen in the settings, e.g. "de_DE"; empty until one is chosen, and
    // callers then fall back to the device language.
    public String getLanguage() {
        return preferences.getString("ST_LANGUAGE", "");
    }

    // ---- plan progress ----

    public int getProgress(int planId) {
        // The key is the prefix followed by the decimal id, so plan 3 uses "PROGRESS_3". A missing
        // key reads as 0.
        return preferences.getInt("PROGRESS_" + planId, 0);
    }

    public void setProgress(int planId, int days) {
        putInt("PROGRESS_" + planId, days);
    }

    public int getPlanProgress(int planId) {
        return getProgress(planId);
    }

    /**
     * The unlocked-day and completed-days readers and setters, like setDayProgress and
     * setWorkoutProgress, all use the same PROGRESS_ number.
     */
    public int getUnlockedDay(int planId) {
        return getProgress(planId);
    }

    public void setUnlockedDay(int planId, int days) {
        setProgress(planId, days);
    }

    public int getCompletedDays(int planId) {
        return getProgress(planId);
    }

    public void setCompletedDays(int planId, int days) {
        setProgress(planId, days);
    }

    public void setDayProgress(int planId, int days) {
        setProgress(planId, days);
    }

    public void setWorkoutProgress(int planId, int days) {
        setProgress(planId, days);
    }

    public void saveProgress(int planId, int day, int index) {
        // There is no separator before DAY_, so plan 3 day 12 gives "CURRENT_PROGRESS_3DAY_12". No
        // method of this class reads these keys.
        putInt("CURRENT_PROGRESS_" + planId + "DAY_" + day, index);
    }

    public void resetProgress() {
        // Keys are gathered into a separate list because the map returned by getAll must not be
        // modified.
        List<String> keys = new ArrayList<>();
        for (String key : preferences.getAll().keySet()) {
            // "CURRENT_PROGRESS_" does not start with "PROGRESS_", so both prefixes are tested.
            // Keys of every plan and day are removed, and other keys are left alone.
            if (key.startsWith("PROGRESS_") || key.startsWith("CURRENT_PROGRESS_"))
                keys.add(key);
        }
        for (String key : keys)
            editor.remove(key);
        editor.commit();
    }

    // ---- body measures: weight in kg, height in cm ----

    public float getWeight() {
        // Weight is stored in kilograms (default 65) and height in centimetres (default 175)
        // whatever units are chosen. The unit flags affect only the display getters.
        return preferences.getFloat("CURRENT_WEIGHT", 65f);
    }

    public float getWeightKg() {
        return getWeight();
    }

    public float getHeight() {
        return preferences.getFloat("CURRENT_HEIGHT", 175f);
    }

    public float getHeightCm() {
        return getHeight();
    }

    public float getBmi() {
        float meters = getHeight() / 100f;
        // With the defaults, 65 / 1.75² ≈ 21.2. A stored height of 0 gives Infinity from the float
        // division, not an exception.
        return getWeight() / (meters * meters);
    }

    public boolean isWeightInKg() {
        return preferences.getBoolean("WEIGHT_IN_KG", true);
    }

    public void setWeightInKg(boolean kg) {
        putBoolean("WEIGHT_IN_KG", kg);
    }

    public boolean isKilogram() {
        return isWeightInKg();
    }

    public void setKilogram(boolean kg) {
        setWeightInKg(kg);
    }

    public boolean isKgUnit() {
        return isWeightInKg();
    }

    public void setKgUnit(boolean kg) {
        setWeightInKg(kg);
    }

    public boolean isMetric() {
        // isMetric reads only the weight flag. HEIGHT_UNIT does not affect it.
        return isWeightInKg();
    }

    public String getWeightUnit() {
        return isWeightInKg() ? "kg" : "lbs";
    }

    public String getWeightUnitLabel() {
        return getWeightUnit();
    }

    public String getWeightUnitName() {
        return getWeightUnit();
    }

    public float getDisplayWeight() {
        // Kilograms are divided by the kilograms in one pound, so 65 kg shows as about 143.3 lbs.
        // The stored value stays in kilograms.
        return isWeightInKg() ? getWeight() : getWeight() / 0.45359236f;
    }

    public float getWeightInUnit() {
        return getDisplayWeight();
    }

    public int getHeightUnit() {
        return preferences.getInt("HEIGHT_UNIT", 0);
    }

    public void setHeightUnit(int unit) {
        putInt("HEIGHT_UNIT", unit);
    }

    public String getHeightUnitLabel() {
        // Any value other than 1 or 2, including an unexpected one, is labelled as centimetres.
        switch (getHeightUnit()) {
            case 1:
                return "ft";
            case 2:
                return "in";
            default:
                return "cm";
        }
    }

    public String getHeightUnitName() {
        return getHeightUnitLabel();
    }

    public float getDisplayHeight() {
        // Feet are given as a decimal, so 175 cm becomes about 5.74 ft, not feet and inches. In
        // inches it becomes about 68.9.
        switch (getHeightUnit()) {
            case 1:
                return getHeight() / 30.48f;
            case 2:
                return getHeight() / 2.54f;
            default:
                return getHeight();
        }
    }

    public float getHeightInUnit() {
        return getDisplayHeight();
    }

    // ---- diet ----

    public boolean isDayDone(int day) {
        // There is no separator before the day, so day 4 uses "IS_DONE_DIET4". A missing key means
        // the day is not done.
        return preferences.getBoolean("IS_DONE_DIET" + day, false);
    }

    public boolean isStandardDiet() {
        return preferences.getBoolean("STANDARD_DIET", true);
    }

    public boolean isPurchased(int item) {
        // Each shopping item has its own flag, such as "SHOPPING_OK_2", which is false until it is
        // stored.
        return preferences.getBoolean("SHOPPING_OK_" + item, false);
    }

    public int getTargetCalories() {
        // The calorie target is 1850 until another value is stored.
        return preferences.getInt("TARGET_CALORIES", 1850);
    }

    public int getCalorieTarget() {
        return getTargetCalories();
    }
}
