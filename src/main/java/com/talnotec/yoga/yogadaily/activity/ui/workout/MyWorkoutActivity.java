/*
 * Lists the workout plans returned by workoutDb.getWorkouts() in a single-column RecyclerView,
 * with this activity registered as the adapter's action listener. Ads are requested only when
 * enabled and allowed: a banner that starts GONE, and an interstitial that can delay leaving. The
 * exitPending and needsReload flags carry work to onResume, which finishes a deferred exit and
 * rebuilds the list.
 */
package com.talnotec.yoga.yogadaily.activity.ui.workout;

import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fitness.yoga.core.activity.ui.workout.InterstitialAdListener;
import app.ui.support.VisibilityAction;
import plan.WorkoutBuilder;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import app.yoga.daily.core.utils.DataRepository;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;
import app.yoga.daily.core.utils.WorkoutDatabase;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.FitnessApplication;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.common.adapter.MyWorkoutAdapter;

import com.google.android.gms.ads.InterstitialAd;

import java.util.List;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class MyWorkoutActivity
    extends AppCompatActivity
    implements MyWorkoutAdapter.WorkoutActionListener {

  public DataRepository appRepository;
  public static final int NO_FLAG = 0;
  public MyWorkoutAdapter workoutAdapter;
  public WorkoutDatabase workoutDb;
  public WorkoutBuilder workoutBuilder;
  public InterstitialAd interstitialAd;
  public PreferenceHelper adSettings;
  @BindView(R.id.rc_my_workout)
  public RecyclerView mRcWorkout;
  @BindView(R.id.adView)
  public AdView mAdBanner;
  public boolean exitPending = false;
  /**
   * No code in this class sets this to true. Whenever it is true at resume, the list is rebuilt
   * from the database once.
   */
  public boolean needsReload = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_workout);
    ButterKnife.bind(this, this.getWindow().getDecorView());
    adSettings = new PreferenceHelper(this);
    workoutBuilder = new WorkoutBuilder();
    // The repository comes from the application object, so the app's Application class must be
    // FitnessApplication or this cast fails.
    appRepository = ((FitnessApplication) getApplicationContext()).dataHelper;
    workoutDb = WorkoutDatabase.getInstance(this, "workout.db");

    // The banner is hidden before any request and stays hidden when ads are off.
    mAdBanner.setVisibility(View.GONE);
    if (adSettings.isAdEnabled() && adSettings.isAdAllowed()) {
      final com.google.android.gms.ads.AdRequest adRequest 
          = f.a.b.a.a.H();
      mAdBanner.loadAd(adRequest);
      mAdBanner.setAdListener(
          new VisibilityAction(10, this));
    }

    // The interstitial is always created and given its unit id, so onBackPressed can query it even
    // when ads are off. Only the f.a.b.a.a.v call and the listener are gated.
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
    if (adSettings.isAdEnabled() && adSettings.isAdAllowed()) {
      f.a.b.a.a.v(interstitialAd);
      interstitialAd.setAdListener(new InterstitialAdListener(this));
    }

    loadWorkouts();
  }

  public final void loadWorkouts() {
    // Each call builds a new adapter, fills its list with the current database rows and attaches
    // it, so a reload discards the previous adapter.
    MyWorkoutAdapter adapter = new MyWorkoutAdapter();
    workoutAdapter = adapter;
    List<WorkoutPlan> workouts = workoutDb.getWorkouts();
    adapter.workouts.clear();
    adapter.workouts.addAll(workouts);
    adapter.notifyDataSetChanged();
    workoutAdapter.listener = this;
    // A GridLayoutManager with span 1 lays the items out as a single column.
    mRcWorkout.setLayoutManager(new GridLayoutManager(this, 1));
    mRcWorkout.setAdapter(workoutAdapter);

    DividerItemDecoration itemDecor =
        new DividerItemDecoration(this, 1);
    mRcWorkout.addItemDecoration(itemDecor, -1);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onBackPressed() {
    // If interstitialAd.isLoaded() is true, the ad is shown and the default back waits for
    // onResume; otherwise it runs immediately.
    if (interstitialAd != null && interstitialAd.isLoaded()) {
      exitPending = true;
      interstitialAd.show();
    } else getOnBackPressedDispatcher().onBackPressed();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The deferred exit is handled before the reload, so a flagged reload still runs on the same
    // resume.
    if (exitPending) {
      exitPending = false;
      getOnBackPressedDispatcher().onBackPressed();
    }
    if (needsReload) {
      needsReload = false;
      loadWorkouts();
    }
  }

  @Override
  public void applyOverrideConfiguration(Configuration overrideConfiguration) {
    if (overrideConfiguration != null) {
      int uiMode = overrideConfiguration.uiMode;
      overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
      overrideConfiguration.uiMode = uiMode;
    }
    super.applyOverrideConfiguration(overrideConfiguration);
  }

  @Override
  public void attachBaseContext(Context newBase) {
    String lang =
        PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE", "");
    // Same two-letter rule as the detail screen, read from the default preferences: en_US gives en, while a
    // two-letter or empty value uses the device language.
    if (lang.isEmpty() || lang.length() <= 2) lang = Locale.getDefault().getLanguage();
    else lang = lang.substring(0, 2);
    super.attachBaseContext(LocaleHelper.setLocale(newBase, lang));
  }
}
