/*
 * Sets up process-wide state at start: the native library is loaded before any of its key methods
 * run, the saved language is applied to the base context, and onCreate builds the shared
 * DataRepository from the native key, opens the workout database and applies the saved THEME.
 * Activities reach dataHelper through getInstance, which casts the application context, so it
 * works from any Context in this process.
 */
package com.talnotec.yoga.yogadaily;

import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import app.yoga.daily.core.utils.DataRepository;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;
import app.yoga.daily.core.utils.WorkoutDatabase;

import java.util.Locale;

public class FitnessApplication extends Application {

    static {
        // Runs once when the class loads, so the native methods are bound before onCreate calls
        // getKey.
        System.loadLibrary("native-lib");
    }

    public native String getKey(String pkn);
    public final native String getAppSecret(String secret);
    public final native String getAppKey(String key);

    public static final int UNSET = 0b000;

    public DataRepository dataHelper;
    public WorkoutDatabase database;
    public static FitnessApplication getInstance(Context ctx){
        return (FitnessApplication)ctx.getApplicationContext();
    }

    @Override
    public void attachBaseContext(Context base) {
        // A stored value longer than two characters keeps its first two, so "en-US" gives "en"; an
        // empty value, or one of two characters or fewer, uses the device's default language.
        String lang = PreferenceManager.getDefaultSharedPreferences(base).getString("ST_LANGUAGE", "");
        if (!lang.isEmpty() && lang.length() > 2)
            lang = lang.substring(0, 2);
        else
            lang = Locale.getDefault().getLanguage();
        super.attachBaseContext(LocaleHelper.setLocale(base, lang));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        new Gson();
        Context applicationContext = getApplicationContext();
        String key = getKey(getPackageName());
        // The repository is built only when none exists, so every holder of dataHelper shares one
        // object made with the key from getKey.
        if (DataRepository.instance == null) {
            DataRepository.instance = new DataRepository(applicationContext, key);
        }
        dataHelper = DataRepository.instance;
        database = WorkoutDatabase.create(getApplicationContext(), "workout.db");
        // default night mode: 1 = off, 2 = on, -1 = follow system
        switch (PreferenceHelper.get(this).preferences.getString("THEME", "dark")){
            case "light":
                AppCompatDelegate.setDefaultNightMode(1);
                break;
            case "dark":
                AppCompatDelegate.setDefaultNightMode(2);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(-1);
                break;
        }
    }
}
