/*
 * Fills a post-workout summary screen from the PLAN, HISTORY and LIST_EXERCISE extras, then runs
 * optional steps in order: Google Fit sync, cheer sound, rating dialog, first-time reminder
 * dialog, then banner and interstitial setup. The Google Fit sync runs at once when the account
 * check passes, or later from onActivityResult once the request with code 999 returns RESULT_OK.
 * syncWorkoutToGoogleFit turns the shared workoutHistory into a session with one calorie data
 * point, validates that point and sends it asynchronously. Leaving goes through onBackPressed,
 * which may hand off to interstitialAd and leave it to onResume to finish the activity through
 * pendingAction.
 */
package com.talnotec.yoga.yogadaily.activity.ui.workout;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessActivities;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.gson.Gson;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.data.ExerciseList;
import com.talnotec.yoga.yogadaily.fragment.BMIFragment;
import com.talnotec.yoga.yogadaily.model.WorkoutHistory;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;
import com.talnotec.yoga.yogadaily.workout.ExerciseListTypeToken;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import app.dialog.RatingDialogFragment;
import app.screens.DoneChoiceListener;
import app.ui.support.DialogClickListener;
import app.ui.support.VisibilityAction;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

@SuppressLint({"NonConstantResourceId", "UseSwitchCompatOrMaterialCode"})
public class DoneActivity extends AppCompatActivity implements BMIFragment.UnitChangeListener {
    // Deferred action for onResume: onBackPressed sets it to 1 before calling interstitialAd.show(),
    // and a value of 1 or 2 makes the next onResume reset it to 0 and finish the activity.
    public int pendingAction;
    public static final int defaultState = 0;
    // Preference wrapper created in onCreate; every later method reads it, so none of them may run
    // before onCreate.
    public PreferenceHelper settings;
    // Finished workout taken from the HISTORY extra; syncWorkoutToGoogleFit reads its name, start
    // and end times and calories, so it must be set before any sync.
    public WorkoutHistory workoutHistory;
    // Choices for the reminder dialog, one per hour from 5:00 through 00:00 plus a final opt-out
    // entry; reminderChecked is indexed in parallel, so index 15 is 20:00.
    public String[] reminderTimes = {"5:00", "6:00", "7:00", "8:00", "9:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00", "23:00", "00:00", "I don't want to remind"};
    // Checked state for each entry of reminderTimes, created only when the reminder dialog is
    // about to show and handed to the dialog with ReminderChoiceListener.
    public boolean[] reminderChecked;
    // Constructed in every onCreate even when ads are off, so onBackPressed can call it without a
    // null check; it is only given a unit id and loaded when both ad settings allow.
    public InterstitialAd interstitialAd;
    // Plays R.raw.cheer once at half volume when sound is enabled; an existing player is released
    // first, so at most one is held.
    public MediaPlayer cheerPlayer;
    @BindView(R.id.adView)
    public AdView mAdBanner;
    @BindView(R.id.txt_exercise_count)
    public TextView txtExerciseCount;
    @BindView(R.id.txt_kcal_count)
    public TextView txtCalCount;
    @BindView(R.id.txt_time_count)
    public TextView txtTimeCount;
    @BindView(R.id.txt_completed)
    public TextView txtCompleted;
    @BindView(R.id.sw_google_fit)
    public Switch mSWGoogleFit;

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps only the incoming uiMode and copies everything else from the base context's
        // current configuration, so only uiMode differs from the base resources.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Reads ST_LANGUAGE from preferences; a value longer than two characters is cut to its
        // first two, so "pt_BR" becomes "pt", while an empty or two-character value falls back to
        // the device language.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = sharedPreferences.getString("ST_LANGUAGE", "");
        if (lang.isEmpty() || lang.length() <= 2)
            lang = Locale.getDefault().getLanguage();
        else
            lang = lang.substring(0, 2);
        // The context that LocaleHelper.setLocale returns for this base and language code is the one the
        // activity attaches.
        super.attachBaseContext(LocaleHelper.setLocale(newBase, lang));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done);
        // Must run after setContentView and before mSWGoogleFit and the text views are used below,
        // since their values are set right after.
        ButterKnife.bind(this, getWindow().getDecorView());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        settings = new PreferenceHelper(this);
        // The switch first mirrors the stored setting; the Google Fit branch below may clear the
        // setting while the switch stays checked until onActivityResult updates both.
        mSWGoogleFit.setChecked(settings.isGoogleFitEnabled());
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is displayed or synced and workoutHistory stays null.
        if (bundle != null) {
            WorkoutPlan workoutPlan = bundle.getParcelable("PLAN");
            workoutHistory = bundle.getParcelable("HISTORY");
            Gson gson = new Gson();
            // The Type from ExerciseListTypeToken tells Gson how to turn the LIST_EXERCISE string
            // into an ExerciseList.
            Type type = new ExerciseListTypeToken(this).b;
            ExerciseList list = gson.fromJson(bundle.getString("LIST_EXERCISE"), type);
            // The exercise list is read only inside this branch, for its name and its exercise
            // count.
            if (workoutHistory != null) {
                float cal = workoutHistory.getCalories();
                // One decimal in the default locale, so 12.36 calories shows as "12.4".
                txtCalCount.setText(String.format("%.1f", cal));
                txtCompleted.setText(list.getName() + " " + getString(R.string.txt_completed));
                txtExerciseCount.setText("" + list.getExercises().size());
                // Duration is in seconds: 754 gives 12 minutes and 34 seconds, shown as "12:34";
                // minutes are space-padded to two places, so 63 seconds shows as " 1:03".
                int time = workoutHistory.getDuration();
                int min = time / 60;
                int sec = time % 60;
                txtTimeCount.setText(String.format("%2d:%02d", min, sec));
            }
            //Google Fit
            if (settings.isGoogleFitEnabled()) {
                // The same option set is checked against the signed-in account and passed to the
                // request below.
                FitnessOptions fitnessOptions = FitnessOptions.builder()
                        .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_WRITE)
                        .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_READ)
                        .addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE)
                        .build();
                // If the check fails, the setting is cleared first and a request with code 999 is
                // started; no sync happens here in that case, and onActivityResult turns the
                // setting back on and syncs only on RESULT_OK.
                if (!GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(this), fitnessOptions)) {
                    settings.setGoogleFitEnabled(false);
                    GoogleSignIn.requestPermissions(this, 999, GoogleSignIn.getLastSignedInAccount(this), fitnessOptions);
                } else
                    syncWorkoutToGoogleFit();
            }
        }
        if (cheerPlayer != null) cheerPlayer.release();
        if (settings.isSoundEnabled()) {
            cheerPlayer = MediaPlayer.create(this, R.raw.cheer);
            cheerPlayer.setVolume(0.5f, 0.5f);
            cheerPlayer.setLooping(false);
            cheerPlayer.start();
        }
        // Asks for a rating only while IS_RATED is false, shouldAskForRating holds and the
        // completed count leaves remainder 1 when divided by 3, that is on the 1st, 4th, 7th
        // completion and so on.
        boolean isRated = settings.sharedPreferences.getBoolean("IS_RATED", false);
        if (!isRated && settings.shouldAskForRating() && settings.getCompletedCount() % 3 == 1)
            new RatingDialogFragment().show(getSupportFragmentManager(), "rate");
        // The reminder dialog is offered on every finish until IS_SET_REMINDER is true in the
        // preferences.
        boolean isSetReminder = settings.sharedPreferences.getBoolean("IS_SET_REMINDER", false);
        if (!isSetReminder) {
            reminderChecked = new boolean[reminderTimes.length];
            // Pre-checks index 15, the "20:00" entry, so one time is already selected when the
            // dialog opens.
            reminderChecked[15] = true;
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            String title = getString(R.string.txt_create_reminder);
            dialogBuilder.setTitle(title);
            dialogBuilder.setIcon(R.drawable.ic_reminder);
            dialogBuilder.setMultiChoiceItems(reminderTimes, reminderChecked, new DoneChoiceListener(1, this));
            dialogBuilder.setNegativeButton(getString(R.string.txt_cancel), null);
            // Only OK gets a handler, the reminder confirm branch of DialogClickListener, which
            // receives this activity and so can read the public reminderChecked array.
            dialogBuilder.setPositiveButton(getString(R.string.txt_ok), new DialogClickListener(this, 3));
            dialogBuilder.show();
        }
        // The banner starts GONE; a request and BannerAdListener are attached only when
        // shouldShowAds and canRequestAds both hold.
        mAdBanner = (AdView) findViewById(R.id.adView);
        mAdBanner.setVisibility(View.GONE);
        if (settings.shouldShowAds() && settings.canRequestAds()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new VisibilityAction(9, this));
        }
        interstitialAd = new InterstitialAd(this);
        // The interstitial gets its unit id and is passed to f.a.b.a.a.v under the same two
        // conditions as the banner.
        if (settings.shouldShowAds() && settings.canRequestAds()) {
            interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 matches the request started in onCreate when the account check failed.
        if (requestCode == 999) {
            // On success the setting and the switch are both turned on before syncing, since
            // syncWorkoutToGoogleFit itself does not touch them; any other result leaves both off.
            if (resultCode == Activity.RESULT_OK) {
                settings.setGoogleFitEnabled(true);
                mSWGoogleFit.setChecked(true);
                syncWorkoutToGoogleFit();
            } else {
                settings.setGoogleFitEnabled(false);
                mSWGoogleFit.setChecked(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item finishes directly without the interstitial path of onBackPressed;
        // other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onUnitChanged() {

    }

    // Inserts the finished workout as a yoga session with its burned calories into Google Fit
    public final void syncWorkoutToGoogleFit() {
        // The workout name serves as both session name and description; the identifier depends
        // only on the start time, so two histories with the same start share it.
        String sessionName = this.workoutHistory.name;
        long startTime = this.workoutHistory.startTime;
        long endTime = this.workoutHistory.endTime;
        Session session = new Session.Builder()
                .setName(sessionName)
                .setDescription(sessionName)
                .setIdentifier("YOGA_WORKOUT_PLAN_" + startTime)
                .setActivity(FitnessActivities.YOGA)
                .setStartTime(startTime, TimeUnit.MILLISECONDS)
                .setEndTime(endTime, TimeUnit.MILLISECONDS)
                .build();
        // A raw data source of burned calories tied to this package, with one point over the
        // whole workout.
        DataSource dataSource = new DataSource.Builder()
                .setAppPackageName(getApplicationContext().getPackageName())
                .setDataType(DataType.TYPE_CALORIES_EXPENDED)
                .setType(DataSource.TYPE_RAW)
                .build();
        float energyTotal = this.workoutHistory.getCalories();
        DataSet dataSet = DataSet.create(dataSource);
        DataPoint point = dataSet.createDataPoint().setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);
        point.getValue(Field.FIELD_CALORIES).setFloat(energyTotal);
        dataSet.add(point);
        SessionInsertRequest insertRequest = new SessionInsertRequest.Builder()
                .setSession(session)
                .addDataSet(dataSet)
                .build();

        // A signed-in account is required; without one requireNonNull throws with the message
        // "null reference".
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        Objects.requireNonNull(account, "null reference");
        // Success runs an empty lambda and failure only prints the stack trace; the method returns
        // without waiting for either.
        Fitness.getSessionsClient(this, account).insertSession(insertRequest)
                .addOnSuccessListener(aVoid -> {
                })
                .addOnFailureListener(Throwable::printStackTrace);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Finishing here closes the screen once the activity resumes after interstitialAd.show(),
        // instead of at the back press itself.
        if (pendingAction == 1) {
            pendingAction = 0;
            finish();
        }
        if (pendingAction == 2) {
            pendingAction = 0;
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // shouldShowAds is checked before interstitialAd.isLoaded(); when both hold, pendingAction tells
        // onResume to finish later, otherwise the activity finishes at once.
        if (settings.shouldShowAds() && interstitialAd.isLoaded()) {
            pendingAction = 1;
            interstitialAd.show();
        } else
            finish();
    }
}
