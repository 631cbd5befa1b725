/*
 * Shows one multi-day workout plan, with its banner, description, list of days and a progress bar
 * of completed days, and lets the user open a day, reset progress, or add and remove the plan.
 * onCreate binds the views with ButterKnife before calling loadPlan. loadPlan reads the PLAN
 * parcelable from the intent, takes the banner and days from bundled assets when source is 0 or
 * from a Retrofit call otherwise, and passes the days to showExercises. Opening a day sets
 * needsReload, so onResume runs loadPlan again and the displayed progress catches up. Dialog
 * buttons, the ad and the database observer are handled by listener classes that receive this
 * activity.
 */
package com.talnotec.yoga.yogadaily.activity.ui.workout;

import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.FitnessApplication;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.RestTimeActivity;
import com.talnotec.yoga.yogadaily.customui.ExpandableTextView;
import com.talnotec.yoga.yogadaily.utils.ProgramDatabase;

import app.yoga.daily.core.activity.ui.workout.AdLoadListener;
import app.yoga.daily.core.activity.ui.workout.CancelDialogListener;
import app.yoga.daily.core.activity.ui.workout.InternetSettingsDialogListener;
import app.yoga.daily.core.activity.ui.workout.PlanLiveDataObserver;
import app.yoga.daily.core.activity.ui.workout.ProgramViewModel;
import app.yoga.daily.core.activity.ui.workout.RemovePlanConfirmListener;
import app.yoga.daily.core.activity.ui.workout.RemovePlanPromptListener;
import app.yoga.daily.core.activity.ui.workout.ResetProgressListener;
import adapters.ProgramAdapter;
import com.talnotec.yoga.yogadaily.model.Workout;
import fitness.app.core.base.remote.WorkoutService;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import app.yoga.daily.core.data.PlanInsertTask;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("NonConstantResourceId")
public class ProgramActivity extends AppCompatActivity {

    public ProgramAdapter dayAdapter;
    /**
     * Days of the plan as last passed to showExercises; openDay indexes into this list by
     * position.
     */
    public List<Workout> exercises;
    public int totalDays;
    /**
     * Read from PreferenceHelper per plan id; the go button also uses it as the index of the day
     * to open next.
     */
    public int completedDays;
    public WorkoutPlan plan;
    public Bundle extras;
    /**
     * Never assigned in this class; it decides whether action_add_plan inserts the plan or asks to
     * remove it, and whether the go button opens a day.
     */
    public boolean planAdded;
    public MenuItem addPlanMenuItem;
    public PreferenceHelper settings;
    public ProgramViewModel viewModel;
    /**
     * Set whenever a day screen is launched, so that onResume reloads the plan once when the user
     * comes back.
     */
    public boolean needsReload = false;
    private boolean planObserved = false;

    @BindView(R.id.img_banner)
    public ImageView mBanner;
    @BindView(R.id.txt_plan_progress)
    public TextView mPlanCount;
    @BindView(R.id.plan_progressBar)
    public ProgressBar mPlanProgress;
    @BindView(R.id.rc_program)
    public RecyclerView mRcProgram;
    @BindView(R.id.txt_program_description)
    public ExpandableTextView mProgramDescription;
    @BindView(R.id.btn_goto)
    public Button mBtnGoto;
    @BindView(R.id.adView)
    public AdView mAdBanner;

    @Override
    public void attachBaseContext(Context newBase) {
        // Read locale settings
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(newBase);
        // Only a stored code longer than two characters is used, cut to its first two (for example
        // "pt_BR" becomes "pt"); any other stored value, empty or not, falls back to the device
        // language.
        String code = preference.getString("ST_LANGUAGE", "");
        if (!code.isEmpty() && code.length() > 2) code = code.substring(0, 2);
        else code = Locale.getDefault().getLanguage();
        super.attachBaseContext(LocaleHelper.setLocale(newBase, code));
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Copies the base context's configuration into the override but keeps the override's own
        // uiMode. The locale chosen in attachBaseContext therefore survives, while the requested
        // night-mode setting still applies.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    public final void openDay(int pos) {
        // An empty plan has nothing to open; for a non-empty plan, pos must be a valid index into
        // exercises.
        if (exercises.size() == 0) return;
        // A day with zero exercises opens RestTimeActivity, and any other day opens
        // PreviewActivity. Both put DAY_NUMBER into the shared extras, which still hold PLAN from
        // the launching intent.
        if(exercises.get(pos).actionCount == 0){
            extras.putInt("DAY_NUMBER", pos);
            needsReload = true;
            Intent intent = new Intent(this, RestTimeActivity.class);
            intent.putExtras(extras);
            startActivity(intent);
        } else {
            needsReload = true;
            Intent intent = new Intent(this, PreviewActivity.class);
            extras.putInt("DAY_NUMBER", pos);
            intent.putExtras(extras);
            startActivity(intent);
        }
    }

    /**
     * A day after the current one stays locked: the dialog says to finish the earlier days first and
     * offers the current day.
     */
    public void showDayLocked(final int currentDay) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.txt_finish_day_previous);
        builder.setPositiveButton(getString(R.string.txt_ok), (dialog, which) -> openDay(currentDay));
        builder.setNegativeButton(getString(R.string.txt_cancel), null);
        builder.show();
    }

    @SuppressLint("SetTextI18n")
    public final void loadPlan() {
        // Runs again from onResume: ViewModelProvider returns the same ProgramViewModel for this
        // activity, while the PreferenceHelper and the extras are fetched fresh.
        viewModel = new ViewModelProvider(this).get(ProgramViewModel.class);
        settings = new PreferenceHelper(this);
        extras = getIntent().getExtras();
        // Get Extra param
        if (extras != null) plan = extras.getParcelable("PLAN");
        // When source is 0, the banner comes from the app's assets and the days come synchronously
        // from dataHelper. Any other source loads the banner from the server and fetches the days
        // asynchronously.
        if(plan.source == 0){
            // Load asset image if its build-in plan
            Glide.with(this)
                    .load(Uri.parse("file:///android_asset/demo/" + plan.image))
                    .into(mBanner);
            showExercises(((FitnessApplication) getApplicationContext()).dataHelper.getWorkoutDays(plan.plan));
        } else {
            // Load exercise from server
            Glide.with(this)
                    .load("http://media.example/files/" + plan.folder + "/demo/" + plan.image)
                    .into(mBanner);
            // Get exercise list using Retrofit
            WorkoutService.get(this).getProgramDays(plan.id).enqueue(new Callback<List<Workout>>() {
                @Override
                public void onResponse(Call<List<Workout>> call, Response<List<Workout>> response) {
                    if(response.isSuccessful()) showExercises(response.body());
                }

                @Override
                public void onFailure(Call<List<Workout>> call, Throwable t) {
                    // Ask the user to turn on the internet connection
                    AlertDialog.Builder builder = new AlertDialog.Builder(ProgramActivity.this);
                    // Not cancelable, so the user has to choose either the network-settings button
                    // or the cancel button, each handled by its own listener.
                    builder.setCancelable(false);
                    builder.setView(R.layout.internet_warning);
                    builder.setPositiveButton(getString(R.string.txt_go_to_internet), new InternetSettingsDialogListener(ProgramActivity.this));
                    builder.setNegativeButton(getString(R.string.txt_cancel), new CancelDialogListener(ProgramActivity.this));
                    builder.show();
                }
            });
        }
    }

    public final void showResetDialog() {
        // Show a dialog asking user if want to reset progress
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String title = getString(R.string.txt_restart_progress) + " " + plan.name;
        builder.setTitle(title);
        builder.setNegativeButton(getString(android.R.string.cancel), null);
        // Only plans of type 1 also get a neutral button that starts removal; the negative button
        // just closes the dialog.
        if (plan.type == 1) {
            CharSequence remove = getText(R.string.txt_remove_plan);
            builder.setNeutralButton(remove, new RemovePlanPromptListener(this));
        }
        // The reset itself is done in ResetProgressListener, which receives this activity.
        builder.setPositiveButton(getString(R.string.txt_reset), new ResetProgressListener(this));
        builder.show();
    }

    /**
     * Rebuilds the layout manager, adapter and progress views on every call, so each reload
     * replaces the previous adapter with one built from the new list.
     */
    public void showExercises(List<Workout> dayList) {
        exercises = dayList;
        totalDays = exercises.size();
        // Get total number of day that user did
        completedDays = settings.getPlanProgress(plan.id);
        setTitle(plan.name.toUpperCase());
        mProgramDescription.setText(plan.description);
        mRcProgram.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRcProgram.setNestedScrollingEnabled(false);
        dayAdapter = new ProgramAdapter(exercises, completedDays, this);
        mRcProgram.setAdapter(dayAdapter);
        mPlanProgress.setMax(totalDays);
        mPlanProgress.setProgress(completedDays);
        // Days left is total minus completed: for example, 30 days with 12 done shows 18, followed
        // by the txt_day_left string.
        mPlanCount.setText("" + (totalDays - completedDays) + " " + getString(R.string.txt_day_left));
        // Observe the saved state of this plan in the database
        if (plan.type == 1 && !planObserved) {
            planObserved = true;
            // Tied to this activity's lifecycle; PlanLiveDataObserver receives this activity so it
            // can react to changes in the stored plan row.
            viewModel.repository.planDao.getPlanById(plan.id).observe(this, new PlanLiveDataObserver(this));
        }
        // Reached last day of the plan
        if (completedDays >= exercises.size()) showResetDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        // Binding has to come before loadPlan, because showExercises writes into the bound views.
        ButterKnife.bind(this, getWindow().getDecorView());
        // loadPlan also creates settings, which the ad check below reads, so it must run first.
        loadPlan();
        mAdBanner = findViewById(R.id.adView);
        mAdBanner.setVisibility(View.GONE);
        // The banner stays hidden unless both ad flags are on; when they are, the ad is requested
        // and AdLoadListener receives this activity.
        if(settings.isAdEnabled() && settings.isBannerAdEnabled()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new AdLoadListener(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_week, menu);
        addPlanMenuItem = menu.findItem(R.id.action_add_plan);
        // plan can still be null here if the intent had no extras; plans of type 3 hide the
        // add/remove item, and the edit item is hidden in every case.
        if (plan != null && plan.type == 3) {
            addPlanMenuItem.setVisible(false);
        }
        MenuItem editItem = menu.findItem(R.id.action_edit);
        editItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_reset:
                showResetDialog();
                return true;
            case R.id.action_edit:
                Intent intent = new Intent(this, CustomMyWorkoutActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("PLAN", plan);
                intent.putExtras(bundle);
                startActivity(intent);
                return true;
            case R.id.action_add_plan:
                // Insertion runs on the database executor, away from the main thread; when the
                // plan is already added, the confirmation dialog hands removal to
                // RemovePlanConfirmListener.
                if(!planAdded) ProgramDatabase.databaseWriteExecutor.execute(new PlanInsertTask(viewModel.repository, plan));
                else {
                    // Show confirmation dialog
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    String title = getString(R.string.txt_remove_plan);
                    builder.setTitle(title);
                    View layout = LayoutInflater.from(this).inflate(R.layout.textview_content, null);
                    TextView txt = layout.findViewById(R.id.textView);
                    txt.setText(getString(R.string.txt_alert_remove_plan));
                    builder.setView(layout);
                    builder.setPositiveButton(getString(R.string.txt_ok), new RemovePlanConfirmListener(this));
                    builder.setNegativeButton(getString(R.string.txt_cancel), null);
                    builder.show();
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(needsReload) {
            // The flag is cleared before reloading, so a later resume without launching a day does
            // not reload again.
            needsReload = false;
            loadPlan();
        }
    }
}
