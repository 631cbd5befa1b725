/*
 * Shows a short splash: records flags in preferences, animates the app name, loads the splash
 * image with Glide, then hands control to TaskRunnable kind 13 two seconds later. The icon's clicks
 * go to ViewClickRouter case 7.
 */
package com.talnotec.yoga.yogadaily.activity;

import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talnotec.yoga.yogadaily.R;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.Locale;

import app.screens.TaskRunnable;
import app.screens.ViewClickRouter;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(newBase);
        String language = sharedPreferences.getString("ST_LANGUAGE", "");
        // Same rule as elsewhere: two characters or fewer means device language, otherwise the
        // first two characters are kept.
        if (language.isEmpty() || language.length() <= 2)
            language = Locale.getDefault().getLanguage();
        else
            language = language.substring(0, 2);

        super.attachBaseContext(LocaleHelper.setLocale(newBase, language));
    }

    public static int launchCount;
    public ImageView iconView;
    public ImageView splashView;
    public TextView appNameView;
    public PreferenceHelper prefs;
    /**
     * Created while the activity is constructed on the main thread, so posted work runs on the
     * main thread.
     */
    public final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefs = new PreferenceHelper(this);
        // commit writes OK_SPLASH synchronously before the rest of onCreate continues.
        prefs.editor.putBoolean("OK_SPLASH", true);
        prefs.editor.commit();

        prefs.setLaunched(true);
        iconView = findViewById(R.id.img_icon_app);
        iconView.setOnClickListener(new ViewClickRouter(7, this));
        splashView = findViewById(R.id.img_splash);
        appNameView = findViewById(R.id.txt_app_name);

        Animation animFadeUp =
                AnimationUtils.loadAnimation(this, R.anim.scale_up);
        // Keeps the text at its final scaled state once the animation ends instead of snapping
        // back.
        animFadeUp.setFillAfter(true);

        RequestOptions options = (RequestOptions) new RequestOptions().centerCrop();
        options.transform(new RoundedCorners(1));

        // Loaded through the application context, so the request is not tied to this activity's
        // lifecycle.
        Glide.with(this.getApplicationContext())
                .load(R.drawable.img_splash)
                .apply(options)
                .into(splashView);

        // The delay is posted after the animation starts, so the animation always begins before
        // the runnable fires.
        appNameView.startAnimation(animFadeUp);

        // Continue after 2 seconds
        this.handler.postDelayed(new TaskRunnable(13, this), 2000);
    }
}
