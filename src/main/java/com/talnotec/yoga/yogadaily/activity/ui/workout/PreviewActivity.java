/*
 * Shows one day of a workout plan, lets the user reorder and edit its exercises, and runs ads for
 * locked plans. onCreate reads the plan and a zero-based day index from the intent. It builds the
 * exercise list either from the plan file and exercise catalogue stored in the app or through a
 * WorkoutService request, and fills the PreviewViewModel exercises holder that loadProgress
 * attaches ExercisesObserver to. For built-in plans, the options menu can reset a day from its
 * file or save an edited day back. A rewarded video ad object is created in onCreate, gets this
 * activity as its listener, receives pause, resume and destroy, and its reward closes the unlock
 * dialog.
 */
package com.talnotec.yoga.yogadaily.activity.ui.workout;

import com.google.android.gms.ads.MobileAds;
import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.material.appbar.AppBarLayout;
import com.talnotec.yoga.yogadaily.FitnessApplication;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ui.premium.PremiumActivity;
import com.talnotec.yoga.yogadaily.activity.SelectExerciseActivity;
import com.talnotec.yoga.yogadaily.common.adapter.PreviewExerciseAdapter;
import com.talnotec.yoga.yogadaily.customui.CustomAppBarLayoutBehavior;
import com.talnotec.yoga.yogadaily.customui.ExpandableTextView;

import f.d.b.a.h.a.e50;
import f.d.b.a.h.a.h6;
import f.d.b.a.h.a.k20;
import f.d.b.a.h.a.m20;
import f.d.b.a.h.a.r6;
import f.d.b.a.h.a.s6;
import f.d.b.a.h.a.u6;
import f.d.b.a.h.a.z40;
import fitness.app.core.base.activity.ui.workout.AddExerciseResultCallback;
import fitness.app.core.base.activity.ui.workout.BannerAdListener;
import fitness.app.core.base.activity.ui.workout.DayWorkoutCallback;
import fitness.app.core.base.activity.ui.workout.ExercisesObserver;
import fitness.app.core.base.activity.ui.workout.PremiumResultCallback;
import fitness.app.core.base.activity.ui.workout.PreviewViewModel;
import fitness.app.core.base.activity.ui.workout.X2CheckedChangeListener;
import app.dialog.SwipeCallback;
import app.dialog.UnlockTrainingDialog;
import app.dialog.UnlockTrainingListener;
import yoga.daily.app.core.touch.DragHelper;
import com.talnotec.yoga.yogadaily.model.Exercise;
import com.talnotec.yoga.yogadaily.model.ExerciseStep;
import com.talnotec.yoga.yogadaily.model.Workout;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import com.talnotec.yoga.yogadaily.data.ExerciseList;
import fitness.app.core.base.remote.WorkoutService;
import app.yoga.daily.core.utils.DataRepository;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"NonConstantResourceId", "DefaultLocale", "SetTextI18n"})
public class PreviewActivity extends AppCompatActivity implements PreviewExerciseAdapter.PreviewActionListener, RewardedVideoAdListener, UnlockTrainingListener, DragHelper {

    @BindView(R.id.rc_demo)
    public RecyclerView mDemoRc;
    @BindView(R.id.img_banner)
    public ImageView mBanner;
    @BindView(R.id.txt_time_execution)
    public TextView mExecutionTime;
    @BindView(R.id.btn_goto)
    public View mGoBtn;

    @BindView(R.id.txt_exercise_count)
    public TextView mTotal;

    @BindView(R.id.txt_kcal)
    public TextView mCal;

    @BindView(R.id.txt_muscle_focus)
    public TextView mMuscleFocus;

    @BindView(R.id.txt_program_description)
    public ExpandableTextView mProgramDescription;

    @BindView(R.id.cb_x2)
    public CheckBox mCbX2;
    @BindView(R.id.progress_ready_bottom)
    public ProgressBar mProgressReady;
    @BindView(R.id.txt_start)
    public TextView mProgressTxt;
    @BindView(R.id.txt_level)
    public TextView mPlanLevel;
    @BindView(R.id.txt_reset)
    public TextView mResetBtn;
    @BindView(R.id.app_bar)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.adView)
    public AdView mAdBanner;
    // Created in onCreate with this activity as both context and listener. Its exercises list is
    // what the save action writes back.
    public PreviewExerciseAdapter exerciseAdapter;
    public WorkoutPlan plan;
    // Zero-based index into the plan's days. It selects the stored day, the remote request and the
    // progress key, and is displayed plus one.
    public int dayNumber;
    // The launching intent's bundle. The add action writes PARENT into this same bundle before
    // forwarding it, so the value stays for later launches.
    public Bundle extras;
    // Set only for plans whose remote is 0. Reset and save use it only under that same check.
    public DataRepository repository;
    public PreviewViewModel viewModel;
    public ExerciseList dayPlan;
    public List<String> pendingNames;
    public WorkoutService service;
    public Menu menu;
    // True while the list is in edit mode. The save menu item flips it and copies it into the
    // adapter's editMode.
    public boolean editing = false;
    public PreferenceHelper prefs;
    public RewardedVideoAd rewardedAd;
    public ItemTouchHelper itemTouchHelper;

    // Read from preferences in loadProgress. It stays 0 until then, or when nothing is stored.
    public int progress = 0;

    // Both launchers are registered in field initializers so they exist before the activity
    // starts, as the Activity Result API requires. AddExerciseResultCallback handles what comes
    // back from SelectExerciseActivity.
    public ActivityResultLauncher<Intent> addExerciseLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new AddExerciseResultCallback(this));

    // PremiumResultCallback receives the result of the PremiumActivity that openPremium starts.
    public ActivityResultLauncher<Intent> premiumLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new PremiumResultCallback(this));

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void showRewardVideo() {
        // Gets a boolean from one remote call, then either makes a second remote call or shows a
        // toast. Each remote access runs inside the ad object's lock and only when its remote
        // reference is non-null. A RemoteException is only logged and leaves loaded false, so a
        // missing remote or a failed call ends in the toast.
        u6 videoAd = (u6) rewardedAd;
        boolean loaded = false;
        synchronized (videoAd.c) {
            h6 remoteAd = videoAd.a;
            if (remoteAd != null) {
                try {
                    loaded = remoteAd.B0();
                } catch (RemoteException e) {
                    f.d.b.a.c.a.p1("#007 Could not call remote method.", e);
                }
            }
        }

        if (loaded) {
            synchronized (videoAd.c) {
                h6 remoteAd = videoAd.a;
                if (remoteAd != null) {
                    try {
                        remoteAd.P();
                    } catch (RemoteException e) {
                        f.d.b.a.c.a.p1("#007 Could not call remote method.", e);
                    }
                }
            }
        } else {
            Toast.makeText(this, "Can not load video", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void openPremium() {
        Intent premiumActivity = new Intent(this, PremiumActivity.class);
        premiumLauncher.launch(premiumActivity, null);
    }

    @Override
    public void startDragging(RecyclerView.ViewHolder holder) {
        itemTouchHelper.startDrag(holder);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int error) {
        // The error code is appended as given; error 3, for example, shows "Can not load video,
        // error: 3".
        Toast.makeText(this, "Can not load video, error: "+error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    // The cast expects the fragment shown under the tag "UnlockTraining" in onCreate to still be
    // present, so the tag string must match in both places.
    @Override
    public void onRewarded(RewardItem reward) {
        // the reward unlocks the training, so the unlock dialog is closed
        ((UnlockTrainingDialog) getSupportFragmentManager().findFragmentByTag("UnlockTraining")).dismiss();
        loadProgress();
    }

    public void onBackNavigate() {
        finish();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Only the requested uiMode survives. Every other field is reset to the base context's
        // configuration before the superclass applies it.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context base) {
        String language = PreferenceManager.getDefaultSharedPreferences(base).getString("ST_LANGUAGE", "");
        // A stored value longer than two characters is cut to its first two; "pt_BR", for example,
        // gives "pt". An empty value, or one of two characters or fewer, falls back to the device
        // locale's language.
        language = !language.isEmpty() && language.length() > 2 ? language.substring(0, 2) : Locale.getDefault().getLanguage();

        super.attachBaseContext(LocaleHelper.setLocale(base, language));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        // All @BindView fields stay null until this binding returns, so it must come before any
        // use of them.
        ButterKnife.bind(this,getWindow().getDecorView());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The view model is scoped to this activity and survives configuration changes. Its
        // exercises holder is shared by onCreate, reset, save and loadProgress.
        viewModel = (new ViewModelProvider(this)).get(PreviewViewModel.class);
        prefs = new PreferenceHelper(this);
        extras = getIntent().getExtras();
        service = WorkoutService.get(this);
        // With no extras, plan stays null and no list, title or touch helper is set up.
        if(extras != null) {
            plan = extras.getParcelable("PLAN");
            dayNumber = extras.getInt("DAY_NUMBER");
            mProgramDescription.setText(plan.description);
            exerciseAdapter = new PreviewExerciseAdapter( this,  this);
            // A remote of 0 marks a plan stored in the app. Any other value fetches the day from
            // the service instead.
            if(plan.remote == 0){
                int typeFix = FitnessApplication.UNSET;

                FitnessApplication appCtl = (FitnessApplication) getApplicationContext();
                repository = appCtl.dataHelper;
                // build the day from the stored plan and the exercise catalogue
                ExerciseList day = new ExerciseList();
                ArrayList<Exercise> dayExercises = new ArrayList<>();
                HashMap<Integer, Exercise> exerciseMap = repository.getExerciseMap();
                // dayNumber indexes the days returned for the plan file, so it must be below their
                // count.
                Workout workoutDay = repository.getPlanDays(plan.plan).get(dayNumber);
                day.setName(workoutDay.name);
                day.setFocus(workoutDay.focus);
                // Each entry's id is looked up in the catalogue, which must hold every id the day
                // uses. The entry's time is written to both duration and time; an entry with time
                // 30, for example, gives an exercise whose duration and time are both 30.
                for (ExerciseStep entry : workoutDay.actions) {
                    Exercise exercise = exerciseMap.get(entry.exerciseId).clone();
                    exercise.duration = exercise.time = exercise.reps = entry.duration;
                    dayExercises.add(exercise);
                }
                day.setExercises(dayExercises);
                dayPlan = day;
                mMuscleFocus.setText(day.getFocus());
                // The list goes into the view model's exercises holder, the same holder
                // loadProgress attaches ExercisesObserver to.
                viewModel.exercises.setValue(dayPlan.getExercises());
                // Built-in plans load their banner image from the app assets under demo/.
                Glide.with(this)
                        .load(Uri.parse("file:///android_asset/demo/"+ plan.image))
                        .into(mBanner);
            }else {

                // Remote plans build the banner path from the plan's folder and image name.
                Glide.with(this)
                        .load("http://content.example/plans/"+plan.folder+"/demo/"+plan.image)
                        .into(mBanner);
                String lang = prefs.getLanguage();
                // The language is cut to two characters when longer; otherwise the device locale's
                // language is used in lower case. "de_DE", for example, sends "de".
                lang = 2 < lang.length() ? lang.substring(0, 2) : Locale.getDefault().getLanguage().toLowerCase();
                // The list is not filled here. DayWorkoutCallback, bound to this activity,
                // receives the service's reply.
                service.getWorkoutDay(plan.id, dayNumber, lang).enqueue(new DayWorkoutCallback(this));
            }
            // Types 1 and 3 show the one-based day, so dayNumber 4 shows the day label followed by
            // 5. Type 2 shows "Level" and the plan level. Any other type leaves the label as it is
            // in the layout.
            switch (plan.type) {
                case 1:
                case 3:
                    mPlanLevel.setText(getString(R.string.txt_day) + " " + (dayNumber+1));
                    break;
                case 2:
                    mPlanLevel.setText("Level " + plan.level);
                    break;
            }

            setTitle(plan.name.toUpperCase());
            // The touch callback drives drag reordering through the adapter. The helper is
            // attached to mDemoRc by hand below.
            SwipeCallback callback = new SwipeCallback(exerciseAdapter);
            itemTouchHelper = new ItemTouchHelper(callback);
            // attach the drag helper to the list, releasing any list it was attached to before
            itemTouchHelper.attachToRecyclerView(mDemoRc);
            // A vertical divider is added, and a one-column grid lays the rows out as a plain
            // list.
            DividerItemDecoration did = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
            mDemoRc.addItemDecoration(did, -1);
            mDemoRc.setLayoutManager(new GridLayoutManager(this, 1));
            mDemoRc.setAdapter(exerciseAdapter);
            // Nested scrolling stays off outside edit mode. Entering edit mode turns it on, and
            // leaving edit mode turns it off again.
            mDemoRc.setNestedScrollingEnabled(false);

            // For a pro plan and a non-premium user, UnlockTrainingDialog is shown under the tag
            // that onRewarded looks up, and progress is not loaded here. Otherwise the progress is
            // read and the observer attached right away.
            if (plan.premium == 1 && !prefs.isPremium()) {
                UnlockTrainingDialog dialogFragment = new UnlockTrainingDialog();
                dialogFragment.show(getSupportFragmentManager(), "UnlockTraining");
            }else {
                loadProgress();
            }

            // X2CheckedChangeListener, bound to this activity, handles the x2 checkbox.
            mCbX2.setOnCheckedChangeListener(new X2CheckedChangeListener(this));
        }

        // The banner starts hidden. An ad is requested only when both the banner and ads settings
        // are on, and BannerAdListener receives its events.
        mAdBanner = findViewById(R.id.adView);
        mAdBanner.setVisibility(View.GONE);
        if (prefs.isBannerEnabled() && prefs.isAdsEnabled()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new BannerAdListener(this));
        }

        // This call and the reward request below share one condition: ads on, no premium, and a
        // pro plan.
        if (prefs.isAdsEnabled() && !prefs.isPremium() && plan.premium == 1) {
            MobileAds.initialize(this, getString(R.string.txt_app_id));
        }
        // A rewarded ad object is created on every onCreate, and this activity is stored as its
        // listener under the ad's lock. onDestroy clears that same listener field.
        rewardedAd = e50.b().a(this);
        u6 videoAd = (u6) rewardedAd;
        synchronized (videoAd.c) {
            r6 listenerHolder = videoAd.d;
            listenerHolder.e = this;
            h6 remoteAd = videoAd.a;
            if (remoteAd != null) {
                try {
                    // The listener holder reaches the remote ad only when a remote reference
                    // exists. A RemoteException is only logged.
                    remoteAd.l0(listenerHolder);
                } catch (RemoteException e) {
                    f.d.b.a.c.a.p1("#007 Could not call remote method.", e);
                }
            }
        }
        // The reward video is requested with the ad unit id from resources. With no remote
        // reference, nothing is requested.
        if (prefs.isAdsEnabled() && !prefs.isPremium() && plan.premium == 1) {
            String adUnitId = getString(R.string.ad_video_reward_id);
            AdRequest adRequest = new AdRequest.Builder().build();
            z40 requestData = adRequest.a;
            synchronized (videoAd.c) {
                h6 remoteAd = videoAd.a;
                if (remoteAd != null) {
                    try {
                        k20 requestParcel = m20.a(videoAd.b, requestData);
                        remoteAd.I4(new s6(requestParcel, adUnitId));
                    } catch (RemoteException e) {
                        f.d.b.a.c.a.p1("#007 Could not call remote method.", e);
                    }
                }
            }
        }

    }

    public final void loadProgress(){
        // The key joins plan id and day; plan id 7 and day 2, for example, give
        // "CURRENT_PROGRESS_7DAY_2". The value defaults to 0 when nothing is stored.
        progress = prefs.preferences.getInt("CURRENT_PROGRESS_" + plan.id + "DAY_" + dayNumber, 0);
        // ExercisesObserver is bound to this activity and attached to the view model's exercises
        // holder, which onCreate, reset and save fill.
        viewModel.exercises.observe(this, new ExercisesObserver(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_preview, menu);
        // The menu is kept so the save action can show or hide the add and reset items. Those
        // items exist only after this method has run.
        this.menu = menu;
        return true;
    }

    @Override
    public void onDestroy() {
        // Under the ad's lock, the listener stored in onCreate is cleared before the destroy call,
        // which passes this activity wrapped, goes to the remote ad.
        u6 videoAd = (u6) rewardedAd;
        synchronized (videoAd.c) {
            videoAd.d.e = null;
            h6 remoteAd = videoAd.a;
            if (remoteAd != null) {
                try {
                    remoteAd.v5(new f.d.b.a.e.b_2<>(this));
                } catch (RemoteException e) {
                    f.d.b.a.c.a.p1("#007 Could not call remote method.", e);
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // PARENT 0 is written into the activity's own extras, and the whole bundle, plan and
            // day included, is copied into the new intent. AddExerciseResultCallback handles the
            // result.
            case R.id.action_add:
                Intent intent = new Intent(this, SelectExerciseActivity.class);
                extras.putInt("PARENT", 0);
                intent.putExtras(extras);
                addExerciseLauncher.launch(intent, null);
                return true;
            case R.id.action_reset:
                // Reset applies only to built-in plans of type 3 or lower. For any other plan, the
                // item does nothing but is still reported as handled.
                if (plan.remote == 0 && plan.type <= 3) {
                    ArrayList<Exercise> resetList = new ArrayList<>();
                    HashMap<Integer, Exercise> exerciseMap = repository.getExerciseMap();
                    ArrayList<Workout> planDays = new ArrayList<>();
                    // reload the plan from its stored file
                    try {
                        // The file under plan/ is parsed again. Each day gets order i * 25, so the
                        // fourth day gets 75, and it gets a focus only when that key exists.
                        JSONArray array = new JSONArray(repository.readFile("plan/" + plan.plan));
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject dayObject = array.getJSONObject(i);
                            Workout workoutDay = new Workout();
                            workoutDay.name = dayObject.getString("name");
                            workoutDay.order = i * 25;
                            if (dayObject.has("focus")) {
                                workoutDay.focus = dayObject.getString("focus");
                            }
                            JSONArray exercisesArray = dayObject.getJSONArray("exercises");
                            for (int j = 0; j < exercisesArray.length(); j++) {
                                JSONObject exerciseObject = exercisesArray.getJSONObject(j);
                                int actionId = exerciseObject.getInt("actionId");
                                int time = exerciseObject.getInt("time");
                                ExerciseStep step = new ExerciseStep();
                                step.exerciseId = actionId;
                                step.duration = time;
                                workoutDay.addAction(step);
                            }
                            planDays.add(workoutDay);
                        }
                    } catch (JSONException e) {
                        // On a JSON error the trace is printed, and the days parsed so far are
                        // kept.
                        e.printStackTrace();
                    }
                    // The chosen day is rebuilt as in onCreate, with each time copied to duration
                    // and time. The new list then replaces the holder's value.
                    for (ExerciseStep entry : planDays.get(dayNumber).actions) {
                        Exercise exercise = exerciseMap.get(entry.exerciseId).clone();
                        exercise.duration = exercise.time = exercise.reps = entry.duration;
                        resetList.add(exercise);
                    }
                    viewModel.exercises.setValue(resetList);
                }
                return true;
            case R.id.action_save:
                // Each press flips between edit mode and view mode; leaving edit mode is what
                // saves.
                editing = !editing;
                exerciseAdapter.editable = editing;
                // redraw every row in the new mode
                exerciseAdapter.notifyDataSetChanged();

                // Leaving edit mode lets the app bar behavior scroll again, turns nested scrolling
                // off, and hides add and reset.
                if(!editing) {
                    item.setTitle(R.string.txt_edit);
                    mAppBarLayout.setExpanded(true, true);
                    ((CustomAppBarLayoutBehavior)((CoordinatorLayout.LayoutParams)mAppBarLayout.getLayoutParams()).getBehavior()).shouldScroll = true;
                    mDemoRc.setNestedScrollingEnabled(false);
                    menu.findItem(R.id.action_add).setVisible(false);
                    menu.findItem(R.id.action_reset).setVisible(false);
                    if (plan.remote == 0) {
                        Toast.makeText(this, "Save!!!", Toast.LENGTH_SHORT).show();
                        new ArrayList<>();
                        // The adapter's current order is copied into a new list and handed to the
                        // holder. It is then read back through viewModel.exercises.d() to build
                        // the stored entries.
                        List<Exercise> edited = exerciseAdapter.exercises;
                        ArrayList<Exercise> savedList = new ArrayList<>();
                        savedList.addAll(edited);
                        viewModel.exercises.setValue(savedList);
                        if (plan.remote != 1) {
                            String pendingId = plan.plan;
                            List<Exercise> current = viewModel.exercises.getValue();
                            // Only the edited day's entries are replaced, each as an exercise id
                            // and time. Every other day is written back as returned for the plan
                            // file.
                            List<Workout> days = repository.getPlanDays(pendingId);
                            ArrayList<ExerciseStep> entries = new ArrayList<>();
                            for (Exercise exercise : current) {
                                ExerciseStep entry = new ExerciseStep();
                                entry.exerciseId = exercise.id;
                                entry.duration = exercise.time;
                                entries.add(entry);
                            }
                            days.get(dayNumber).actions = entries;
                            // rewrite the whole plan file with the edited day
                            JSONArray array = new JSONArray();
                            // dayIndex is increased before the name is built, so names are
                            // one-based and every day is renamed; the first day becomes "Day 1"
                            // whatever its stored name. Order is not written.
                            int dayIndex = 0;
                            try {
                                while (dayIndex < days.size()) {
                                    Workout workoutDay = days.get(dayIndex);
                                    JSONObject dayObject = new JSONObject();
                                    dayIndex++;
                                    dayObject.put("name", "Day " + dayIndex);
                                    // A null focus makes JSONObject.put remove the key, so such a
                                    // day is written without focus, which matches the has check on
                                    // reload.
                                    dayObject.put("focus", workoutDay.focus);
                                    JSONArray exercisesArray = new JSONArray();
                                    for (ExerciseStep entry : workoutDay.actions) {
                                        JSONObject exerciseObject = new JSONObject();
                                        exerciseObject.put("actionId", entry.exerciseId);
                                        exerciseObject.put("time", entry.duration);
                                        exercisesArray.put(exerciseObject);
                                    }
                                    dayObject.put("exercises", exercisesArray);
                                    array.put(dayObject);
                                }
                            } catch (JSONException e) {
                                // A JSON error ends the loop, and the days serialized up to that
                                // point are still saved.
                                e.printStackTrace();
                            }
                            repository.savePlan(pendingId, array.toString());
                        }
                    }
                }else {
                    // Entering edit mode stops the custom app bar behavior from scrolling, turns
                    // nested scrolling on, shows add and reset, and titles the item Save.
                    mAppBarLayout.setExpanded(false, true);

                    mDemoRc.setNestedScrollingEnabled(true);
                    ((CustomAppBarLayoutBehavior)((CoordinatorLayout.LayoutParams)mAppBarLayout.getLayoutParams()).getBehavior()).shouldScroll = false;

                    menu.findItem(R.id.action_add).setVisible(true);
                    menu.findItem(R.id.action_reset).setVisible(true);
                    item.setTitle(R.string.txt_save);
                }
                return true;
            case android.R.id.home:
                // The toolbar's up arrow behaves like the back button.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The remote ad is told of the pause, with this activity wrapped, before the superclass
        // pauses. Failures are only logged.
        u6 videoAd = (u6) rewardedAd;
        synchronized (videoAd.c) {
            h6 remoteAd = videoAd.a;
            if (remoteAd != null) {
                try {
                    remoteAd.Z1(new f.d.b.a.e.b_2<>(this));
                } catch (RemoteException e) {
                    f.d.b.a.c.a.p1("#007 Could not call remote method.", e);
                }
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The same forwarding runs on resume, also before the superclass call.
        u6 videoAd = (u6) rewardedAd;
        synchronized (videoAd.c) {
            h6 remoteAd = videoAd.a;
            if (remoteAd != null) {
                try {
                    remoteAd.g1(new f.d.b.a.e.b_2<>(this));
                } catch (RemoteException e) {
                    f.d.b.a.c.a.p1("#007 Could not call remote method.", e);
                }
            }
        }
        super.onResume();
    }

    // remaining rewarded video callbacks need no handling
    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

}
