/*
 * Lists the user's own workouts from WorkoutDatabase.getMyWorkouts() and lets the user create,
 * customize, delete or open one. The add button opens a dialog for a name and a day count; on OK a
 * WorkoutPlan row is inserted, a plan from PlanGenerator is saved under a file named after the new
 * id, and CustomMyWorkoutActivity is opened. Creating or customizing a workout, and opening a
 * one-day one, set needsRefresh so that onResume rebuilds the list through setupList on return.
 * Back navigation can be deferred behind an interstitial with pendingBackPress, and ads are
 * requested only when adHelper's adsEnabled() and adsAllowed() both return true.
 */
package com.talnotec.yoga.yogadaily.activity;

import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.a.k.m;
import b.a.k.n;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.FitnessApplication;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.common.adapter.MyWorkoutAdapter;

import d.d.b.a.a.g;

import app.yoga.daily.core.utils.DataRepository;
import yoga.app.core.shared.data.WorkoutDatabase;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;
import yoga.app.core.shared.model.ProgramDay;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import yoga.app.core.shared.plan.builder.PlanGenerator;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MyWorkoutActivity extends n implements MyWorkoutAdapter.WorkoutItemListener {
    public RecyclerView mRcWorkout;
    public ImageView mAddWorkout;
    public AdView mAdBanner;

    public PreferenceHelper adHelper;
    public g interstitialAd;
    public WorkoutDatabase workoutRepository;
    public List<WorkoutPlan> workouts;
    public MyWorkoutAdapter adapter;
    public boolean pendingBackPress = false;
    /**
     * Holds the plan built by createPlan until getPlan() is read in the dialog's OK handler.
     */
    public PlanGenerator planGenerator;
    /**
     * Saves and loads plan files by name, apart from workoutRepository, which holds the workout
     * rows.
     */
    public DataRepository planStorage;
    /**
     * Remembered so that setupList sets up its divider only on the first call.
     */
    private b.p.d.e_2 listDivider;
    /**
     * Set when another screen is opened from here; onResume clears it and reloads the list.
     */
    public boolean needsRefresh = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_workout);
        ButterKnife.a(this);
        adHelper = new PreferenceHelper(this);
        planGenerator = new PlanGenerator();
        planStorage = FitnessApplication.get(this).dataRepository;

        mAddWorkout.setOnClickListener(v -> {
            m.a_2 builder = new m.a_2(this);
            View layoutView = LayoutInflater.from(this).inflate(R.layout.dialog_create_my_workout, null);
            NumberPicker mPickerNumDay = layoutView.findViewById(R.id.npk_reps_number);
            mPickerNumDay.setSaveFromParentEnabled(false);
            mPickerNumDay.setSaveEnabled(true);
            // The picker allows 1 to 56 days and starts at 28; with wrapping on, scrolling past 56
            // comes back to 1.
            mPickerNumDay.setMinValue(1);
            mPickerNumDay.setMaxValue(56);
            mPickerNumDay.setValue(28);
            // Blocking descendant focus keeps the picker's inner text field from taking focus, so
            // the day count is picked by scrolling rather than typed.
            mPickerNumDay.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            mPickerNumDay.setWrapSelectorWheel(true);
            EditText mEdtTitle = layoutView.findViewById(R.id.edt_my_workout_name);
            // use the inflated layout as the dialog's custom view
            AlertController.b_2 params = builder.a;
            params.z = layoutView;
            params.y = 0;
            params.E = false;
            builder.b(getString(R.string.txt_ok), (dialog, which) -> {
                planGenerator.createPlan(mPickerNumDay.getValue());
                // An empty name only shows a toast, and the handler ends without inserting
                // anything.
                if(mEdtTitle.getText().toString().isEmpty()){
                    Toast.makeText(this, "Please enter workout name!!!", Toast.LENGTH_SHORT).show();
                }else{
                    WorkoutPlan plan = new WorkoutPlan();
                    plan.name = mEdtTitle.getText().toString();
                    // createdTime is the current time in epoch milliseconds, written as a decimal
                    // string.
                    plan.createdTime = String.valueOf(Calendar.getInstance().getTimeInMillis());
                    plan.planFile = "custom_plan_1.json";
                    plan.totalDays = mPickerNumDay.getValue();
                    plan.image = "custom_workout.jpg";
                    // insertWorkout returns the new row's id, which then names the plan file: id 7
                    // gives custom_plan_7.json; updateWorkout stores that name and savePlan writes
                    // the generated plan under it.
                    int workoutID = workoutRepository.insertWorkout(plan);
                    plan.planFile = "custom_plan_" + workoutID + ".json";
                    plan.id = workoutID;
                    workoutRepository.updateWorkout(plan);
                    planStorage.savePlan(plan.planFile, planGenerator.getPlan());
                    // Set before CustomMyWorkoutActivity opens so the list is reloaded when this
                    // activity resumes.
                    needsRefresh = true;
                    Intent intent = new Intent(this, CustomMyWorkoutActivity.class);
                    // The new workout's progress is set to 0 under its id.
                    adHelper.setWorkoutProgress(workoutID, 0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("CUSTOM_ID", workoutID);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Rebuilds the list at once so the new row is there without waiting for
                    // onResume.
                    setupList();
                }
            });
            builder.a(getString(R.string.txt_cancel), null);
            builder.b();
        });

        // Must stay before setupList below, which reads workoutRepository; the click handler above
        // uses it only later, when a dialog is confirmed.
        workoutRepository = ((FitnessApplication) getApplicationContext()).workoutDatabase;

        loadBannerAd();
        loadInterstitialAd();
        setupList();
    }

    /**
     * Each call re-reads getMyWorkouts() and installs a new MyWorkoutAdapter with this activity as
     * listener, so delete, customize and select land in the methods below.
     */
    public final void setupList(){
        workouts = workoutRepository.getMyWorkouts();
        adapter = new MyWorkoutAdapter(workouts);
        adapter.listener = this;
        mRcWorkout.setLayoutManager(new GridLayoutManager(this, 1));
        mRcWorkout.setAdapter(adapter);
        // setupList runs again on every refresh; listDivider limits the divider setup and
        // mRcWorkout.a(divider) to the first call.
        if (listDivider == null) {
            b.p.d.e_2 divider = new b.p.d.e_2(this, GridLayoutManager.VERTICAL);
            divider.a(getResources().getDrawable(R.drawable.custom_divider));
            mRcWorkout.a(divider);
            listDivider = divider;
        }
    }

    public void loadBannerAd() {
        // The banner stays hidden until the listener's d() runs; with ads off no request is made
        // and it stays hidden.
        mAdBanner.setVisibility(View.GONE);
        if (adHelper.adsEnabled() && adHelper.adsAllowed()) {
            d.d.b.a.a.c_2 adRequest = new d.d.b.a.a.c_2.a_2().a();
            mAdBanner.a(adRequest);
            mAdBanner.setAdListener(new d.d.b.a.a.a_2() {
                @Override
                public void d() {
                    mAdBanner.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public void loadInterstitialAd() {
        // Created and given its unit id before the ads check, so interstitialAd is not null after
        // onCreate; with ads off no ad is requested and no listener is attached.
        interstitialAd = new g(this);
        interstitialAd.a(getString(R.string.ad_interstitial_unit_id));
        if (!adHelper.adsEnabled() || !adHelper.adsAllowed()) {
            return;
        }
        g requestNewInterstitial = interstitialAd;
        d.d.b.a.a.c_2 adRequest = new d.d.b.a.a.c_2.a_2().a();
        requestNewInterstitial.a.a(adRequest.a);
        // reload a new interstitial once the current one is closed
        interstitialAd.a(new d.d.b.a.a.a_2() {
            @Override
            public void a() {
                g requestNewInterstitial = interstitialAd;
                d.d.b.a.a.c_2 adRequest = new d.d.b.a.a.c_2.a_2().a();
                requestNewInterstitial.a.a(adRequest.a);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A true interstitialAd.a() sets pendingBackPress and runs interstitialAd.a.c() instead of
        // navigating; onResume then completes the back press.
        if (interstitialAd != null && interstitialAd.a()) {
            pendingBackPress = true;
            interstitialAd.a.c();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes through onBackPressed and gets the same interstitial deferral as
        // the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // A null override is passed on unchanged; otherwise it takes the base context's
        // configuration, locale included, and keeps only its own uiMode.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Values longer than two characters are cut to their first two, so "es_ES" becomes "es";
        // other values fall back to the device's default language.
        String language;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(newBase);
        language = sharedPreferences.getString("ST_LANGUAGE", "");
        if (!language.isEmpty() && language.length() > 2) {
            language = language.substring(0, 2);
        } else {
            language = Locale.getDefault().getLanguage();
        }

        super.attachBaseContext(LocaleHelper.setLocale(newBase, language));
    }

    @Override
    public void onResume() {
        super.onResume();
        // finish the back navigation that was delayed by the interstitial
        if (pendingBackPress) {
            // The deferred back press runs first, with its flag cleared beforehand so it is not
            // repeated; the refresh check below runs on the same resume.
            pendingBackPress = false;
            super.onBackPressed();
        }
        if(needsRefresh){
            needsRefresh = false;
            setupList();
        }
    }

    @Override
    public void onDeleteWorkout(WorkoutPlan plan) {
        // Deletes the my_workout row whose id matches the plan: id 7 gives the where clause "id =
        // 7".
        workoutRepository.db.delete("my_workout", "id = " + plan.id, null);
        Toast.makeText(this, "Deleted this workout!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCustomizeWorkout(WorkoutPlan plan) {
        // Set so onResume reloads the list on return from CustomMyWorkoutActivity, which receives
        // the id as CUSTOM_ID.
        needsRefresh = true;
        Intent intent = new Intent(this, CustomMyWorkoutActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("CUSTOM_ID", plan.id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onSelectWorkout(WorkoutPlan plan) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PLAN", plan);
        // Plans of more than one day open ProgramActivity with the plan. A one-day plan loads its
        // file and checks day 0: no exercises opens RestTimeActivity, otherwise PreviewActivity,
        // both with DAY 0. A totalDays of 0 or less opens nothing.
        if(plan.totalDays > 1){
            Intent intent = new Intent(this, ProgramActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }else{
            if(plan.totalDays == 1){
                List<ProgramDay> listDay = planStorage.loadPlan(plan.planFile);
                // loadPlan must return at least one day here, because day 0 is read without a size
                // check.
                int numOfEx = listDay.get(0).exercises.size();
                needsRefresh = true;
                if(numOfEx == 0){
                    Intent intent = new Intent(this, RestTimeActivity.class);
                    bundle.putParcelable("PLAN", plan);
                    bundle.putInt("DAY", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(this, PreviewActivity.class);
                    bundle.putInt("DAY", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }
    }
}
