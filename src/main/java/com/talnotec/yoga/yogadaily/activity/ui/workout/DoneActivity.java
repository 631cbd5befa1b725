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
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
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

import com.google.android.gms.ads.InterstitialAd;
import f.d.b.a.d.m.b0;
import f.d.b.a.d.m.c0;
import f.d.b.a.d.m.q;
import f.d.b.a.g.d.d_2;
import f.d.b.a.g.d.f_2;
import f.d.b.a.h.g.m0;
import f.d.b.a.h.g.o0;
import f.d.b.a.h.g.p0;
import f.d.b.a.h.g.r0;
import f.d.b.a.k.h_2;
import f.d.b.a.k.l_2;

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
            com.google.android.gms.ads.AdRequest adRequest = f.a.b.a.a.H();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new VisibilityAction(9, this));
        }
        interstitialAd = new InterstitialAd(this);
        // The interstitial gets its unit id and is passed to f.a.b.a.a.v under the same two
        // conditions as the banner.
        if (settings.shouldShowAds() && settings.canRequestAds()) {
            interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
            f.a.b.a.a.v(interstitialAd);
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
        // Session fields are filled as c name, e description, d identifier, f activity, a start
        // and b end, each after its check passes.
        f_2.a sessionBuilder = new f_2.a();
        String sessionName = this.workoutHistory.name;
        // The workout name serves as both session name and description, so it must be at most 100
        // characters to pass the first check.
        f.d.b.a.c.a.c(sessionName.length() <= 100, "Session name cannot exceed %d characters", 100);
        sessionBuilder.c = sessionName;
        String sessionDescription = this.workoutHistory.name;
        f.d.b.a.c.a.c(sessionDescription.length() <= 1000, "Session description cannot exceed %d characters", 1000);
        sessionBuilder.e = sessionDescription;
        // The identifier depends only on the start time: a startTime of 1234 gives
        // "YOGA_WORKOUT_PLAN_1234", so two histories with the same start share it.
        String identifier = "YOGA_WORKOUT_PLAN_" + this.workoutHistory.startTime;
        f.d.b.a.c.a.a(identifier != null && TextUtils.getTrimmedLength(identifier) > 0);
        sessionBuilder.d = identifier;
        // Index of the "yoga" activity, 4 when it is not in the list
        int activityIndex = 0;
        while (true) {
            String[] activityNames = o0.a;
            if (activityIndex >= activityNames.length) {
                activityIndex = 4;
                break;
            }
            if (activityNames[activityIndex].equals("yoga")) {
                break;
            }
            activityIndex++;
        }
        sessionBuilder.f = activityIndex;
        long startTime = this.workoutHistory.startTime;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Times are already in milliseconds, so toMillis leaves them unchanged; the start must be
        // positive and the end zero or later than the start, so start 1000 with end 1000 fails.
        f.d.b.a.c.a.k(startTime > 0L, "Start time should be positive.");
        sessionBuilder.a = unit.toMillis(startTime);
        long endTime = this.workoutHistory.endTime;
        f.d.b.a.c.a.k(endTime >= 0L, "End time should be positive.");
        sessionBuilder.b = unit.toMillis(endTime);
        f.d.b.a.c.a.k(sessionBuilder.a > 0L, "Start time should be specified.");
        long sessionEnd = sessionBuilder.b;
        f.d.b.a.c.a.k(sessionEnd == 0L || sessionEnd > sessionBuilder.a, "End time should be later than start time.");
        if (sessionBuilder.d == null) {
            String fallbackName = sessionBuilder.c;
            if (fallbackName == null) {
                fallbackName = "";
            }
            long sessionStart = sessionBuilder.a;
            int capacity = fallbackName.length() + 20;
            sessionBuilder.d = new StringBuilder(capacity).append(fallbackName).append(sessionStart).toString();
        }
        // Built once all session fields are set; it becomes the session of the insert request
        // further down.
        f_2 session = new f_2(sessionBuilder, null);

        // A data source for DataType.s tied to this package with source type 0; both the type and
        // the source type must be set or the checks throw before construction.
        f.d.b.a.g.d.a.a_2 sourceBuilder = new f.d.b.a.g.d.a.a_2();
        sourceBuilder.a(getPackageName());
        // dataType also seeds the type switch further down: the "com.google.calories.expended"
        // case leaves it at DataType.s, so that type still counts as known and is validated.
        DataType dataType = DataType.s;
        sourceBuilder.a = dataType;
        sourceBuilder.a(getApplicationContext().getPackageName());
        sourceBuilder.b = 0;
        f.d.b.a.c.a.k(sourceBuilder.a != null, "Must set data type");
        f.d.b.a.c.a.k(sourceBuilder.b >= 0, "Must set data source type");
        f.d.b.a.g.d.a dataSource = new f.d.b.a.g.d.a(sourceBuilder, null);

        float energyTotal = this.workoutHistory.getCalories();
        f.d.b.a.c.a.i(dataSource, "DataSource should be specified");
        // The point is created on the data set's own source, which the source comparison below
        // requires to match.
        DataSet dataSet = new DataSet(dataSource);
        f.d.b.a.g.d.a setSource = dataSet.f_4;
        DataPoint point = new DataPoint(setSource);
        WorkoutHistory history = this.workoutHistory;
        long pointStart = history.startTime;
        long pointEnd = history.endTime;
        // Point times are in nanoseconds, so the millisecond start and end are converted: 1500 ms
        // becomes 1500000000 ns.
        point.g = unit.toNanos(pointStart);
        point.f_4 = unit.toNanos(pointEnd);
        f.d.b.a.g.d.c_2 caloriesField = f.d.b.a.g.d.c_2.H;
        DataType pointType = point.e.e;
        // Finds the calories field in the type's field list; a missing field gives index -1 and
        // fails the check.
        int fieldIndex = pointType.f_4.indexOf(caloriesField);
        f.d.b.a.c.a.c(fieldIndex >= 0, "%s not a field of %s", caloriesField, pointType);
        f.d.b.a.g.d.g_2 fieldValue = point.h[fieldIndex];
        // Only a field in format 2 can take the float; setting f_4 marks the value as set, which
        // the validation loop reads as present.
        f.d.b.a.c.a.k(fieldValue.e == 2,
                "Attempting to set an float value to a field that is not in FLOAT format.  Please check the data type definition and use the right format.");
        fieldValue.f_4 = true;
        fieldValue.g = energyTotal;
        f.d.b.a.g.d.a pointSource = point.e;
        f.d.b.a.c.a.c(pointSource.l.equals(dataSet.f_4.l), "Conflicting data sources found %s vs %s", pointSource, dataSet.f_4);
        String typeName = point.e.e.e;
        boolean sameType = typeName.equals(typeName);
        Object[] typeArgs = new Object[2];
        typeArgs[1] = typeArgs[0] = point.e.e;
        f.d.b.a.c.a.c(sameType, "Conflicting data types found %s vs %s", typeArgs);
        // The end timestamp must be positive and not before the start, so a history endTime of 0
        // fails here.
        f.d.b.a.c.a.c(point.f_4 > 0L, "Data point does not have the timestamp set: %s", point);
        f.d.b.a.c.a.c(point.g <= point.f_4, "Data point with start time greater than end time found: %s", point);

        // Resolve the known data type by its name
        String pointTypeName = point.e.e.e;
        switch (pointTypeName) {
            case "com.google.cycling.wheel_revolution.rpm":
                dataType = DataType.G;
                break;
            case "com.google.calories.consumed":
                dataType = DataType.r;
                break;
            case "com.google.location.bounding_box":
                dataType = DataType.a0;
                break;
            case "com.google.internal.symptom":
                dataType = DataType.n;
                break;
            case "com.google.heart_minutes":
                dataType = DataType.X;
                break;
            case "com.google.blood_glucose.summary":
                dataType = d_2.l;
                break;
            case "com.google.accelerometer":
                dataType = DataType.x;
                break;
            case "com.google.location.sample":
                dataType = DataType.B;
                break;
            case "com.google.internal.prescription_event":
                dataType = DataType.m;
                break;
            case "com.google.menstruation":
                dataType = d_2.h;
                break;
            case "com.google.body.temperature.basal.summary":
                dataType = d_2.o;
                break;
            case "com.google.floor_change.summary":
                dataType = DataType.V;
                break;
            case "com.google.internal.primary_device":
                dataType = DataType.T;
                break;
            case "com.google.height.summary":
                dataType = DataType.h0;
                break;
            case "com.google.distance.delta":
                dataType = DataType.D;
                break;
            case "com.google.internal.session.v2":
                dataType = DataType.a.b;
                break;
            case "com.google.heart_minutes.summary":
                dataType = DataType.Y;
                break;
            case "com.google.step_count.delta":
                dataType = DataType.i;
                break;
            case "com.google.activity.sample":
                dataType = DataType.v;
                break;
            case "com.google.height":
                dataType = DataType.J;
                break;
            case "com.google.step_length":
                dataType = DataType.j;
                break;
            case "com.google.cycling.pedaling.cumulative":
                dataType = DataType.H;
                break;
            case "com.google.cycling.pedaling.cadence":
                dataType = DataType.I;
                break;
            case "com.google.location.track":
                dataType = DataType.C;
                break;
            case "com.google.heart_rate.summary":
                dataType = DataType.Z;
                break;
            case "com.google.internal.goal":
                dataType = DataType.l;
                break;
            case "com.google.weight":
                dataType = DataType.K;
                break;
            case "com.google.weight.summary":
                dataType = DataType.g0;
                break;
            case "com.google.body.temperature":
                dataType = d_2.d;
                break;
            case "com.google.blood_glucose":
                dataType = d_2.b;
                break;
            case "com.google.power.summary":
                dataType = DataType.b0;
                break;
            case "com.google.nutrition.summary":
                dataType = DataType.i0;
                break;
            case "com.google.activity.exercise":
                dataType = DataType.Q;
                break;
            case "com.google.heart_rate.bpm":
                dataType = DataType.A;
                break;
            case "com.google.calories.bmr":
                dataType = DataType.t;
                break;
            case "com.google.body.hip.circumference":
                dataType = DataType.N;
                break;
            case "com.google.body.waist.circumference":
                dataType = DataType.M;
                break;
            case "com.google.blood_pressure.summary":
                dataType = d_2.k;
                break;
            case "com.google.activity.samples":
                dataType = DataType.w;
                break;
            case "com.google.sensor.events":
                dataType = DataType.y;
                break;
            case "com.google.calories.bmr.summary":
                dataType = DataType.W;
                break;
            case "com.google.step_count.cadence":
                dataType = DataType.k;
                break;
            case "com.google.activity.segment":
                dataType = DataType.p;
                break;
            case "com.google.power.sample":
                dataType = DataType.u;
                break;
            case "com.google.sensor.const_rate_events":
                dataType = DataType.z;
                break;
            case "com.google.step_count.cumulative":
                dataType = DataType.TYPE_STEP_COUNT_CUMULATIVE;
                break;
            case "com.google.body.fat.percentage":
                dataType = DataType.L;
                break;
            case "com.google.activity.summary":
                dataType = DataType.U;
                break;
            case "com.google.speed.summary":
                dataType = DataType.c0;
                break;
            case "com.google.calories.expended":
                break;
            case "com.google.blood_pressure":
                dataType = d_2.a;
                break;
            case "com.google.hydration":
                dataType = DataType.P;
                break;
            case "com.google.stride_model":
                dataType = DataType.o;
                break;
            case "com.google.device_on_body":
                dataType = DataType.S;
                break;
            case "com.google.floor_change":
                dataType = DataType.q;
                break;
            case "com.google.body.fat.percentage.summary":
                dataType = DataType.d0;
                break;
            case "com.google.vaginal_spotting":
                dataType = d_2.j;
                break;
            case "com.google.oxygen_saturation":
                dataType = d_2.c;
                break;
            case "com.google.ovulation_test":
                dataType = d_2.i;
                break;
            case "com.google.body.temperature.basal":
                dataType = d_2.e;
                break;
            case "com.google.cycling.wheel_revolution.cumulative":
                dataType = DataType.F;
                break;
            case "com.google.active_minutes":
                dataType = DataType.R;
                break;
            case "com.google.nutrition":
                dataType = DataType.O;
                break;
            case "com.google.body.hip.circumference.summary":
                dataType = DataType.e0;
                break;
            case "com.google.body.waist.circumference.summary":
                dataType = DataType.f0;
                break;
            case "com.google.distance.cumulative":
                dataType = DataType.TYPE_DISTANCE_CUMULATIVE;
                break;
            case "com.google.cervical_position":
                dataType = d_2.g;
                break;
            case "com.google.cervical_mucus":
                dataType = d_2.f_4;
                break;
            case "com.google.internal.session.debug":
                dataType = DataType.a.a_4;
                break;
            case "com.google.oxygen_saturation.summary":
                dataType = d_2.m;
                break;
            case "com.google.speed":
                dataType = DataType.E;
                break;
            case "com.google.body.temperature.summary":
                dataType = d_2.n;
                break;
            // Any type name not listed leaves dataType null, which skips range validation
            // entirely.
            default:
                dataType = null;
                break;
        }

        // Check the point's fields against the allowed value and rate ranges
        String validationError;
        validation: {
            // Runs only for a known type, checking each field of the point's type in turn.
            if ((dataType != null ? 1 : 0) != 0) {
                DataType validatedType = point.e.e;
                for (int fieldPos = 0; fieldPos < validatedType.f_4.size(); fieldPos++) {
                    String fieldName = validatedType.f_4.get(fieldPos).e;
                    // An unset field is an error only when its g flag is not TRUE and its name is
                    // not in p0.g.
                    if (!point.o(fieldPos).f_4) {
                        if (!Boolean.TRUE.equals(validatedType.f_4.get(fieldPos).g) && !p0.g.contains(fieldName)) {
                            validationError = String.valueOf(fieldName).concat(" not set");
                            break validation;
                        }
                    } else {
                        // Format 1 is read through f() and format 2 as a float; fields of any
                        // other format are skipped.
                        double format = validatedType.f_4.get(fieldPos).f_4;
                        double value;
                        if (format == 1.0) {
                            value = point.o(fieldPos).f();
                        } else {
                            if (format != 2.0) {
                                continue;
                            }
                            f.d.b.a.g.d.g_2 floatValue = point.o(fieldPos);
                            f.d.b.a.c.a.k(floatValue.e == 2, "Value is not in float format");
                            value = floatValue.g;
                        }
                        // p0.h.b bounds values by field name; a field with no entry is not
                        // value-checked, and a range of 0 to 100 would reject 150.
                        p0 ranges = p0.h;
                        r0 fieldRange = ranges.b.get(fieldName);
                        if (fieldRange != null && (value >= fieldRange.a && value <= fieldRange.b ? 1 : 0) == 0) {
                            validationError = "Field out of range";
                            break validation;
                        }
                        // p0.h.a holds ranges keyed by type name and then field name, which bound
                        // the value per nanosecond of the point's length.
                        String validatedTypeName = validatedType.e;
                        Map<String, r0> typeRanges = ranges.a.get(validatedTypeName);
                        r0 rateRange;
                        if (typeRanges != null) {
                            rateRange = typeRanges.get(fieldName);
                        } else {
                            rateRange = null;
                        }
                        if (rateRange != null) {
                            TimeUnit nanos = TimeUnit.NANOSECONDS;
                            // Converting nanoseconds to nanoseconds leaves the values unchanged,
                            // so duration is end minus start in nanoseconds.
                            long duration = nanos.convert(point.f_4, nanos) - nanos.convert(point.g, nanos);
                            // A zero-length point passes only with value 0, which also ends the
                            // scan of the remaining fields; otherwise 300 over 60000000000 ns
                            // gives a rate of 5e-9, which must lie inside the range.
                            if (duration == 0L) {
                                if (value == 0.0) {
                                    break;
                                }
                            } else {
                                double rate = value / duration;
                                if ((rate >= rateRange.a && rate <= rateRange.b ? 1 : 0) != 0) {
                                    continue;
                                }
                            }
                            validationError = "DataPoint out of range";
                            break validation;
                        }
                    }
                }
            }
            validationError = null;
        }
        // Any error is logged under the tag "Fitness" with the point's text and thrown as
        // IllegalArgumentException; nothing here catches it, so it reaches onCreate or
        // onActivityResult.
        if (validationError != null) {
            String pointText = String.valueOf(point);
            int capacity = pointText.length() + 20;
            Log.w("Fitness", new StringBuilder(capacity).append("Invalid data point: ").append(pointText).toString());
            throw new IllegalArgumentException(validationError);
        }
        // The point joins the set, and its source is recorded in dataSet.h only once.
        dataSet.g.add(point);
        f.d.b.a.g.d.a addedSource = point.f();
        if (addedSource != null && !dataSet.h.contains(addedSource)) {
            dataSet.h.add(addedSource);
        }

        // The request carries the session in a_4, the set in b and the set's source in d; a second
        // set for the same source is rejected.
        f.d.b.a.g.e.a.a_2 insertBuilder = new f.d.b.a.g.e.a.a_2();
        insertBuilder.a_4 = session;
        f.d.b.a.c.a.b(true, "Must specify a valid data set.");
        f.d.b.a.g.d.a setDataSource = dataSet.f_4;
        f.d.b.a.c.a.l(!insertBuilder.d.contains(setDataSource), "Data set for this data source %s is already added.", setDataSource);
        // The set must hold at least one point, which the add above ensures.
        f.d.b.a.c.a.b(!Collections.unmodifiableList(dataSet.g).isEmpty(), "No data points specified in the input data set.");
        insertBuilder.d.add(setDataSource);
        insertBuilder.b.add(dataSet);
        f.d.b.a.c.a.k(insertBuilder.a_4 != null, "Must specify a valid session.");
        // The session needs a nonzero end time, so a history with endTime 0 fails here even though
        // the session builder accepted it.
        f.d.b.a.c.a.k(insertBuilder.a_4.f(TimeUnit.MILLISECONDS) != 0L,
                "Must specify a valid end time, cannot insert a continuing session.");
        // Every point of every set, and then every entry of insertBuilder.c, is passed to
        // insertBuilder.a before the request is built.
        Iterator<DataSet> setIterator = insertBuilder.b.iterator();
        while (setIterator.hasNext()) {
            for (Iterator pointIterator = Collections.unmodifiableList(setIterator.next().g).iterator(); pointIterator.hasNext();) {
                DataPoint setPoint = (DataPoint) pointIterator.next();
                insertBuilder.a(setPoint);
            }
        }
        for (DataPoint aggregatePoint : insertBuilder.c) {
            insertBuilder.a(aggregatePoint);
        }
        f.d.b.a.g.e.a insertRequest = new f.d.b.a.g.e.a(insertBuilder, null);

        // A signed-in account is required; without one requireNonNull throws with the message
        // "null reference".
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        Objects.requireNonNull(account, "null reference");
        SparseArray scopes = new SparseArray<>();
        f.d.b.a.g.b_2 clientOptions = new f.d.b.a.g.b_2(scopes, account, null);
        f.d.b.a.d.l.e_2 apiClient = new f.d.b.a.g.c_2(this, clientOptions).g;
        // The request is enqueued on the client as an m0, and b0 bridges its pending result into
        // the task held by completionSource.
        BasePendingResult pendingResult = apiClient.h(new m0(apiClient, insertRequest));
        c0 resultConverter = new c0();
        q.b_2 statusConverter = q.a;
        f.d.b.a.k.d_2 completionSource = new f.d.b.a.k.d_2<>();
        pendingResult.a(new b0(pendingResult, completionSource, resultConverter, statusConverter));
        l_2 task = completionSource.a_4;
        Objects.requireNonNull(task);
        Executor executor = f.d.b.a.k.e_2.a;
        // Success runs an empty lambda and failure only prints the stack trace; the method returns
        // without waiting for either.
        task.b.a(new h_2<>(executor, aVoid -> {

        }));
        task.c();
        task.b.a(new f.d.b.a.k.f_2<>(executor, Throwable::printStackTrace));
        task.c();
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
    public void onDestroy() {
        if (cheerPlayer != null) {
            cheerPlayer.release();
            cheerPlayer = null;
        }
        super.onDestroy();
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
