/*
 * Shows the post-workout summary: it reads the day plan and workout history from the launching
 * intent, fills the completion, exercise, calorie and time views, and may play a cheer sound and
 * open the rating and reminder dialogs. When the stored Google Fit preference is on, it builds
 * fitness options and either starts a request coded REQUEST_CODE_FIT, answered in
 * onActivityResult, or goes straight to syncWorkoutToGoogleFit, which packs the history into a
 * session with one calorie data point and inserts it. The home, back and workout-again actions,
 * when ads are enabled and interstitialAd.a() is true, store a follow-up in pendingResultAction
 * and call interstitialAd.a.c(); onResume later performs that follow-up. attachBaseContext applies
 * the stored language before anything else runs.
 */
package com.talnotec.yoga.yogadaily.activity;

import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import b.a.k.n;
import b.q.y;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.talnotec.yoga.yogadaily.MainActivity;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.data.DayPlan;
import com.talnotec.yoga.yogadaily.data.Plan;
import com.talnotec.yoga.yogadaily.dialog.RateDialog;
import com.talnotec.yoga.yogadaily.dialog.SelectReminderDialog;
import com.talnotec.yoga.yogadaily.fragment.BMIFragment;
import com.talnotec.yoga.yogadaily.model.HistoryWorkoutObject;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import d.a.b.a.a_2;
import d.d.b.a.a.g;
import d.d.b.a.d.m.d_2;
import d.d.b.a.d.n.b0;
import d.d.b.a.d.n.c0;
import d.d.b.a.d.n.q;
import d.d.b.a.g.e.f_2;
import d.d.b.a.g.e.j;
import d.d.b.a.g.e.l;
import d.d.b.a.g.e.r;
import d.d.b.a.h.g.i0;
import d.d.b.a.h.g.p0;
import d.d.b.a.h.g.r0;
import d.d.b.a.h.g.t0;
import d.d.b.a.k.i;
import d.d.b.a.k.p;

import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class DoneActivity extends n implements BMIFragment.OnBmiDismissedListener {
    /**
     * Tags the request started from onCreate and onCheckedChanged so that onActivityResult can
     * tell its answer apart; other request codes are ignored there.
     */
    private static final int REQUEST_CODE_FIT = 999;

    public AdView mAdBanner;

    public TextView txtCompleted;

    public TextView txtExerciseCount;

    public TextView txtCalCount;

    public TextView txtTimeCount;

    public Switch mSWGoogleFit;


    /**
     * Released before a new player is created in onCreate and again in onDestroy.
     */
    public MediaPlayer cheerPlayer;

    public PreferenceHelper prefs;

    public DayPlan dayPlan;

    public HistoryWorkoutObject workoutHistory;

    /**
     * Created in loadInterstitialAd before the ads check, so onBackPressed and onClick can query
     * it even when ads are off.
     */
    public g interstitialAd;
    /**
     * Follow-up to run in onResume: 0 none, 1 open MainActivity, 2 finish; set by onBackPressed
     * and onClick.
     */
    public int pendingResultAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_done);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        M().c(true);

        prefs = new PreferenceHelper(this);

        mSWGoogleFit.setChecked(prefs.isGoogleFitEnabled());

        // Without extras no view is filled and workoutHistory stays null, so a later sync only
        // flips the preference and switch and returns early.
        Bundle receiveBundle = this.getIntent().getExtras();
        if (receiveBundle != null) {
            dayPlan = receiveBundle.getParcelable("DAY_PLAN");
            Plan plan = receiveBundle.getParcelable("PLAN");

            workoutHistory = receiveBundle.getParcelable("HISTORY");
            // This branch reads dayPlan.name, so a sender that supplies HISTORY is expected to
            // supply DAY_PLAN as well.
            if (workoutHistory != null) {

                float totalCalories = workoutHistory.calories;

                // Formats with the default locale to one decimal, e.g. 12.34 shows as "12.3" or
                // "12,3" depending on the device locale.
                txtCalCount.setText(String.format("%.1f", totalCalories));

                txtCompleted.setText(dayPlan.name + " Completed");
                txtExerciseCount.setText("" + workoutHistory.exercises.size());

                // The value is split as seconds, with minutes as the whole count, so 3725 shows as
                // "62:05" and 65 as " 1:05".
                int totalTime = (int) workoutHistory.getWorkoutTime();

                int hour = totalTime / 3600;
                int minutes = totalTime / 60;
                int second = totalTime % 60;
                txtTimeCount.setText(String.format("%2d:%02d", minutes, second));
            }

            //Google fit hehe.
            if (prefs.isGoogleFitEnabled()) {
                // 1 = write access, 0 = read access
                d.d.b.a.g.c_2.a_2 fitnessOptionsBuilder = d.d.b.a.g.c_2.a();
                fitnessOptionsBuilder.a(DataType.m, 1);
                fitnessOptionsBuilder.a(DataType.m, 0);
                fitnessOptionsBuilder.a(DataType.p, 1);
                d.d.b.a.g.c_2 fitnessOptions = fitnessOptionsBuilder.a();

                // If the check on the account and options fails, the flag is cleared until
                // syncWorkoutToGoogleFit sets it again after onActivityResult gets RESULT_OK;
                // otherwise the sync runs immediately.
                if (!y.a(y.a(this), fitnessOptions)) {
                    prefs.setGoogleFitEnabled(false);
                    y.a(this, REQUEST_CODE_FIT, y.a(this), fitnessOptions);
                }else {
                    //sync to google fit
                    syncWorkoutToGoogleFit();
                }
            }
        }

        // A new instance starts with cheerPlayer null, so this only matters if a player already
        // exists.
        if (cheerPlayer != null)
            cheerPlayer.release();

        if (prefs.isSoundEnabled()) {
            cheerPlayer = MediaPlayer.create(this, R.raw.cheer);
            cheerPlayer.setLooping(false);
            cheerPlayer.start();
        }

        // The rating prompt appears on workout counts 1, 4, 7 and so on, where the count modulo 3
        // is 1, and only while unrated and allowed.
        if (!prefs.isRated() && prefs.shouldShowRate() && (prefs.getWorkoutCount() % 3 == 1)) {
            new RateDialog().a(F(), "rate");
        }

        //show reminder dialog
        if (!prefs.sharedPreferences.getBoolean("IS_SET_REMINDER", false)){
            new SelectReminderDialog()
                    .a(F(), "SelectReminder");
        }

        // Both ad loaders read prefs, so they must run after it is created above.
        loadBannerAd();
        loadInterstitialAd();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Keeps only the requested uiMode and takes everything else from the base context, so the
        // locale applied in attachBaseContext is not replaced by the override.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the prefs field does not exist yet and default shared
        // preferences are read directly.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        String localeString = prefs.getString("ST_LANGUAGE", "");
        // Empty or two-character values such as "en" fall back to the device language, while
        // longer ones keep their first two letters, e.g. "pt_BR" becomes "pt".
        if (localeString.isEmpty() || localeString.length() <= 2) {
            localeString = Locale.getDefault().getLanguage();
        } else {
            localeString = localeString.substring(0, 2);
        }
        super.attachBaseContext(LocaleHelper.setLocale(newBase, localeString));
    }

    @Override
    public void onResume(){
        super.onResume();
        //interstitial ad
        if(pendingResultAction == 1){
            pendingResultAction = 0;
            openMainActivity();
        }
        if(pendingResultAction == 2){
            pendingResultAction = 0;
            finish();
        }
    }

    /**
     * Registered on the switch by DoneActivity_ViewBinding.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.sw_google_fit:
                if (isChecked) {
                    // The switch is reset first and turned on only by syncWorkoutToGoogleFit; this
                    // setChecked(false) fires the listener again with false, which just clears the
                    // preference.
                    mSWGoogleFit.setChecked(false);
                    // 1 = write access, 0 = read access
                    d.d.b.a.g.c_2.a_2 fitnessOptionsBuilder = d.d.b.a.g.c_2.a();
                    fitnessOptionsBuilder.a(DataType.m, 1);
                    fitnessOptionsBuilder.a(DataType.m, 0);
                    fitnessOptionsBuilder.a(DataType.p, 1);
                    d.d.b.a.g.c_2 fitnessOptions = fitnessOptionsBuilder.a();

                    if (!y.a(y.a(this), fitnessOptions)) {
                        prefs.setGoogleFitEnabled(false);
                        y.a(this, REQUEST_CODE_FIT, y.a(this), fitnessOptions);
                    }else {
                        //sync to google fit
                        syncWorkoutToGoogleFit();
                    }
                } else {
                    prefs.setGoogleFitEnabled(false);
                }
                break;
        }
    }

    /**
     * Sets the preference and switch on before checking workoutHistory, so they end up on even
     * when there is nothing to upload. Type 2 names the session after the plan only; type 1 and
     * any other value add the day, e.g. namePlan "Beginner", plan 5, day 3 gives "Beginner - DAY
     * 3" and id "YOGA_DAILY_PLAN_5_DAY_3".
     */
    public final void syncWorkoutToGoogleFit(){
        prefs.setGoogleFitEnabled(true);
        mSWGoogleFit.setChecked(true);
        if(workoutHistory == null)
            return;
        String sessionName,sessionID;

        if (workoutHistory.type == 1){
            sessionName = workoutHistory.namePlan + " - DAY " + workoutHistory.day;
            sessionID = "YOGA_DAILY_PLAN_" + workoutHistory.plan + "_DAY_" + workoutHistory.day;
        }else
        if (workoutHistory.type == 2){
            sessionName = workoutHistory.namePlan;
            sessionID = "YOGA_DAILY_PLAN_" + workoutHistory.plan;
        }else {
            sessionName = workoutHistory.namePlan + " - DAY " + workoutHistory.day;
            sessionID = "YOGA_DAILY_PLAN_" + workoutHistory.plan + "_DAY_" + workoutHistory.day;
        }

        // Validate the session values
        y.a(sessionName.length() <= 100, "Session name cannot exceed %d characters", new Object[]{Integer.valueOf(100)});
        String sessionDescription = workoutHistory.namePlan;
        y.a(sessionDescription.length() <= 1000, "Session description cannot exceed %d characters",
                new Object[]{Integer.valueOf(1000)});
        y.a(sessionID != null && TextUtils.getTrimmedLength(sessionID) > 0);

        //get Activity type
        int mActivityType = 4;
        for (int index = 0; index < p0.a.length; index++) {
            if (p0.a[index].equals("yoga")) {
                mActivityType = index;
                break;
            }
        }

        long startTime = workoutHistory.start;
        y.b(startTime > 0L, "Start time should be positive.");
        // Converting milliseconds to milliseconds leaves the value unchanged. The conditions
        // around it require a positive start and an end that is either 0 or later than the start.
        long startMillis = TimeUnit.MILLISECONDS.toMillis(startTime);
        long endTime = workoutHistory.end;
        y.b(endTime >= 0L, "End time should be positive.");
        long endMillis = TimeUnit.MILLISECONDS.toMillis(endTime);
        y.b(startMillis > 0L, "Start time should be specified.");
        y.b(endMillis == 0L || endMillis > startMillis, "End time should be later than start time.");
        if (sessionID == null) {
            sessionID = new StringBuilder(sessionName.length() + 20).append(sessionName).append(startMillis).toString();
        }

        // The session carries the same start and end, name, id, plan-name description and activity
        // type chosen above.
        f_2 session = new f_2(startMillis, endMillis, sessionName, sessionID, sessionDescription, mActivityType, null, null);

        d.d.b.a.g.e.a_2.a_3 dataSourceBuilder = new d.d.b.a.g.e.a_2.a_3();
        // The calorie data source is tied to this package, uses DataType.p and is named
        // "Calories".
        dataSourceBuilder.e = j.a(getPackageName());
        dataSourceBuilder.a = DataType.p;
        dataSourceBuilder.c = "Calories";
        dataSourceBuilder.b = 0;
        y.b(dataSourceBuilder.a != null, "Must set data type");
        y.b(dataSourceBuilder.b >= 0, "Must set data source type");
        d.d.b.a.g.e.a_2 dataSourceCalories = new d.d.b.a.g.e.a_2(dataSourceBuilder, null);

        float calories = workoutHistory.calories;

        // Create a data set
        DataSet dataSet = DataSet.a(dataSourceCalories);
        // The point spans the session interval in nanoseconds, e.g. a start of 1,000 ms becomes
        // 1,000,000,000 ns.
        DataPoint dataPoint = new DataPoint(dataSet.c);
        long pointStart = workoutHistory.start;
        long pointEnd = workoutHistory.end;
        dataPoint.d = TimeUnit.MILLISECONDS.toNanos(pointStart);
        dataPoint.c = TimeUnit.MILLISECONDS.toNanos(pointEnd);

        // Set the calories value of the data point
        d.d.b.a.g.e.c_2 caloriesField = d.d.b.a.g.e.c_2.E;
        DataType pointType = dataPoint.b_4.b_4;
        int fieldIndex = pointType.c.indexOf(caloriesField);
        y.a(fieldIndex >= 0, "%s not a field of %s", new Object[]{caloriesField, pointType});
        d.d.b.a.g.e.g caloriesValue = dataPoint.e[fieldIndex];
        y.b(caloriesValue.b_4 == 2,
                "Attempting to set an float value to a field that is not in FLOAT format.  Please check the data type definition and use the right format.");
        caloriesValue.c = true;
        caloriesValue.d = calories;

        // Check the data point before adding it to the data set
        d.d.b.a.g.e.a_2 pointSource = dataPoint.b_4;
        // The point must share the data set's source, have an end timestamp, and start no later
        // than it ends before it may be added.
        y.a(pointSource.i.equals(dataSet.c.i), "Conflicting data sources found %s vs %s", new Object[]{pointSource, dataSet.c});
        String typeName = dataPoint.b_4.b_4.b_4;
        boolean sameType = typeName.equals(typeName);
        Object[] typeArgs = new Object[2];
        typeArgs[1] = typeArgs[0] = dataPoint.b_4.b_4;
        y.a(sameType, "Conflicting data types found %s vs %s", typeArgs);
        y.a(dataPoint.c > 0L, "Data point does not have the timestamp set: %s", new Object[]{dataPoint});
        y.a(dataPoint.d <= dataPoint.c, "Data point with start time greater than end time found: %s", new Object[]{dataPoint});

        // invalidReason stays null when the point passes; otherwise the labelled break leaves with
        // a reason. For each field, an unset field fails unless it is optional or listed in r0.g;
        // format 1 is read through b(), format 2 as a float, and other formats are skipped. A set
        // value must lie in its field range, then, if the type has a rate range, value divided by
        // duration must lie in it, e.g. 200 kcal over 1,800,000,000,000 ns gives about 1.1e-10 per
        // ns.
        String invalidReason;
        validation:
        {
            if (r.a(dataPoint.b_4.b_4.b_4) != null) {
                DataType pointDataType = dataPoint.b_4.b_4;
                t0 rateRange = null;
                int fieldPos = 0;
                while (fieldPos < pointDataType.c.size()) {
                    String fieldName = l.a(pointDataType, fieldPos).b_4;
                    checkField:
                    {
                        if (!dataPoint.a(fieldPos).c) {
                            if (!Boolean.TRUE.equals(pointDataType.c.get(fieldPos).d_4) && !r0.g.contains(fieldName)) {
                                invalidReason = String.valueOf(fieldName).concat(" not set");
                                break validation;
                            }
                        } else {
                            double fieldFormat = pointDataType.c.get(fieldPos).c;
                            double value;
                            if (fieldFormat == 1.0) {
                                value = dataPoint.a(fieldPos).b();
                            } else {
                                if (fieldFormat != 2.0) {
                                    break checkField;
                                }
                                d.d.b.a.g.e.g floatValue = dataPoint.a(fieldPos);
                                y.b(floatValue.b_4 == 2, "Value is not in float format");
                                value = floatValue.d;
                            }
                            t0 fieldRange = r0.h.b.get(fieldName);
                            if (fieldRange != null && !(value >= fieldRange.a && value <= fieldRange.b)) {
                                invalidReason = "Field out of range";
                                break validation;
                            }
                            Map<String, t0> rangesByField = r0.h.a.get(pointDataType.b_4);
                            if (rangesByField != null) {
                                rateRange = rangesByField.get(fieldName);
                            }
                            if (rateRange != null) {
                                TimeUnit nanos = TimeUnit.NANOSECONDS;
                                long duration = nanos.convert(dataPoint.c, nanos) - nanos.convert(dataPoint.d, TimeUnit.NANOSECONDS);
                                if (duration == 0L) {
                                    if (value == 0.0) {
                                        break;
                                    }
                                } else {
                                    double rate = value / (double) duration;
                                    if (rate >= rateRange.a && rate <= rateRange.b) {
                                        break checkField;
                                    }
                                }
                                invalidReason = "DataPoint out of range";
                                break validation;
                            }
                        }
                    }
                    fieldPos++;
                    // Cleared so the next field does not reuse this field's rate range.
                    rateRange = null;
                }
            }
            invalidReason = null;
        }
        // The exception is not caught anywhere in this class, so it reaches whichever of onCreate,
        // onActivityResult or onCheckedChanged started the sync.
        if (invalidReason != null) {
            String pointText = String.valueOf(dataPoint);
            Log.w("Fitness", new StringBuilder(pointText.length() + 20).append("Invalid data point: ").append(pointText).toString());
            throw new IllegalArgumentException(invalidReason);
        }
        // The point's original source is recorded once, skipping a duplicate.
        dataSet.d.add(dataPoint);
        d.d.b.a.g.e.a_2 originalSource = dataPoint.b();
        if (originalSource != null && !dataSet.e.contains(originalSource)) {
            dataSet.e.add(originalSource);
        }

        // Build a session insert request
        d.d.b.a.g.f.a_2.a_3 requestBuilder = new d.d.b.a.g.f.a_2.a_3();
        requestBuilder.a = session;
        y.a(true, (Object) "Must specify a valid data set.");
        d.d.b.a.g.e.a_2 setSource = dataSet.c;
        y.b(!requestBuilder.d_4.contains(setSource), "Data set for this data source %s is already added.", new Object[]{setSource});
        y.a(!Collections.unmodifiableList(dataSet.d).isEmpty(), (Object) "No data points specified in the input data set.");
        requestBuilder.d_4.add(setSource);
        requestBuilder.b_4.add(dataSet);
        y.b(requestBuilder.a != null, "Must specify a valid session.");
        y.b(requestBuilder.a.a(TimeUnit.MILLISECONDS) != 0L,
                "Must specify a valid end time, cannot insert a continuing session.");
        Iterator<DataSet> dataSetIterator = requestBuilder.b_4.iterator();
        while (dataSetIterator.hasNext()) {
            for (Iterator pointIterator = Collections.unmodifiableList(dataSetIterator.next().d).iterator(); pointIterator.hasNext();) {
                DataPoint setPoint = (DataPoint) pointIterator.next();
                requestBuilder.a(setPoint);
            }
        }
        for (DataPoint aggregatePoint : requestBuilder.c) {
            requestBuilder.a(aggregatePoint);
        }
        d.d.b.a.g.f.a_2 insertRequest = new d.d.b.a.g.f.a_2(requestBuilder.a, requestBuilder.b_4, requestBuilder.c, (i0) null);

        // Then, invokeh Sessions API to insert the session and the data set.
        d_2 sessionsClient = d.d.b.a.g.b_2.a(this, y.a(this));
        // The pending result is bridged to taskSource's task, which gets a success listener and a
        // failure listener on mainExecutor; both only log, so a failed insert leaves the
        // preference and switch on.
        d.d.b.a.d.m.f_2<Status> response = d.d.b.a.g.d_2.i.a(sessionsClient.g, insertRequest);
        c0 resultConverter = new c0();
        q.b_2 statusConverter = q.a;
        d.d.b.a.k.e_2 taskSource = new d.d.b.a.k.e_2<>();
        response.a(new b0(response, taskSource, resultConverter, statusConverter));
        p insertTask = taskSource.a;
        insertTask.a(new d.d.b.a.k.c_2<Void>() {
            @Override
            public void a(Void output) {
                Log.i("HAHA", "activitySegmentKB insert was successful!");
            }
        });
        d.d.b.a.k.b_2 failureListener = new d.d.b.a.k.b_2() {
            @Override
            public void a(Exception e) {
                Log.i("HAHA", "There was a problem inserting the activitySegmentKB: "
                        + e.getLocalizedMessage());
            }
        };
        Executor mainExecutor = d.d.b.a.k.f_2.a;
        insertTask.b_4.a(new i(mainExecutor, failureListener));
        insertTask.d();
    }

    /**
     * The banner stays hidden unless an ad request is made and the listener's d() callback shows
     * it; no request is made when ads are disabled or not allowed.
     */
    public void loadBannerAd(){
        mAdBanner = (AdView) findViewById(R.id.adView);
        mAdBanner.setVisibility(View.GONE);

        if (!prefs.isAdsEnabled() || !prefs.isAdsAllowed()){
            return;
        }

        d.d.b.a.a.c_2 adRequest = a_2.a();
        mAdBanner.a(adRequest);
        mAdBanner.setAdListener(new d.d.b.a.a.a_2() {
            @Override
            public void d() {
                mAdBanner.setVisibility(View.VISIBLE);
            }
        });
    }

    public void loadInterstitialAd(){
        interstitialAd = new g(this);
        if (!prefs.isAdsEnabled() || !prefs.isAdsAllowed()){
            return;
        }
        // The unit id comes from the string resource ad_interstitial_unit_id and is set only when
        // ads are enabled and allowed.
        interstitialAd.a(getString(R.string.ad_interstitial_unit_id));
        interstitialAd.a.a(a_2.a().a);
    }

    /**
     * Finishing after starting MainActivity removes this summary from the back stack.
     */
    public final void openMainActivity(){
        startActivity(new Intent(DoneActivity.this, MainActivity.class));
        finish();
    }

    /**
     * Required by BMIFragment.OnBmiDismissedListener; nothing happens here on dismissal.
     */
    @Override
    public void onBmiDismissed() {
    }

    @Override
    public void onDestroy() {
        // Nulling the field after release keeps a later release call from reaching the released
        // player.
        if (cheerPlayer != null) {
            cheerPlayer.release();
            cheerPlayer = null;
        }
        super.onDestroy();
    }

    //google fit result
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_FIT:
                // RESULT_OK runs the sync, which turns the preference and switch on again; any
                // other result leaves both off.
                if (resultCode == RESULT_OK) {
                    syncWorkoutToGoogleFit();
                } else {
                    prefs.setGoogleFitEnabled(false);
                    mSWGoogleFit.setChecked(false);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Follow-up 1 opens MainActivity when onResume runs next; otherwise MainActivity opens at
        // once.
        if(prefs.isAdsEnabled() && interstitialAd.a()){
            pendingResultAction = 1;
            interstitialAd.a.c();
        }else
            openMainActivity();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up button skips the ads check and opens MainActivity directly.
                startActivity(new Intent(this, MainActivity.class));
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Registered by DoneActivity_ViewBinding on the share, home and workout-again buttons and
     * dispatched by view id.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_home:
                if(prefs.isAdsEnabled() && interstitialAd.a()){
                    pendingResultAction = 1;
                    interstitialAd.a.c();
                }else
                    openMainActivity();
                break;

            case R.id.btn_share:
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The shared text is the store listing address built from this app's package
                    // name.
                    String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();

                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.btn_workout_again:
                if(prefs.isAdsEnabled() && interstitialAd.a()){
                    // Follow-up 2 only finishes this activity, returning to whichever screen
                    // launched it.
                    pendingResultAction = 2;
                    interstitialAd.a.c();
                }else
                    finish();
                break;
        }
    }
}
