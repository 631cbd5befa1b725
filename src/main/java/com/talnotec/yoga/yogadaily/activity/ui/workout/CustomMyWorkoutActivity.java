/*
 * Shows a workout plan's days as an editable list and writes edits back to the repository.
 * onCreate takes the plan from the "PLAN" extra, or from the my_workout table for a positive
 * "CUSTOM_ID", and loads its days into a DayListData. It then gives the RecyclerView a
 * WorkoutDayAdapter wrapped first by the h_2 helper and then by the m manager, attaching each to
 * the list. Menu actions toggle edit mode (persisting adapter.serialize()) and copy the first day
 * to all others. onSave swaps one exercise in memory.
 */
package com.talnotec.yoga.yogadaily.activity.ui.workout;

import com.talnotec.yoga.yogadaily.utils.LocaleHelper;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.preference.PreferenceManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.FitnessApplication;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.customui.DialogEditWorkout;

import f.e.a.a.a.c.g_2;
import f.e.a.a.a.c.l_2;
import f.e.a.a.a.c.o;
import f.e.a.a.a.d.h_2;
import app.fitness.yoga.core.activity.ui.workout.WorkoutActivityResult;
import app.fitness.yoga.core.activity.ui.workout.WorkoutDayClickListener;
import app.fitness.yoga.core.activity.ui.workout.WorkoutAdListener;
import app.fitness.yoga.core.adapter.workout.WorkoutDayAdapter;
import app.fitness.yoga.core.adapter.data.DayListData;
import app.fitness.yoga.core.model.Exercise;
import app.fitness.yoga.core.model.WorkoutDay;
import app.fitness.yoga.core.model.WorkoutPlan;
import app.fitness.yoga.core.utils.DataRepository;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;
import app.fitness.yoga.core.utils.WorkoutDatabase;

import java.util.List;
import java.util.Locale;

public class CustomMyWorkoutActivity extends AppCompatActivity implements DialogEditWorkout.OnActionSaveListener {

    public Bundle extras;
    public int customId;
    public DataRepository repository;
    public WorkoutPlan plan;
    public WorkoutDayAdapter wrappedAdapter;
    @BindView(R.id.adView)
    public AdView mAdBanner;
    @BindView(R.id.rc_custom_workout)
    public RecyclerView mRecyclerView;
    /**
     * In-memory days of the plan; the menu actions and onSave change it, and its serialize()
     * result is what the save action stores.
     */
    public DayListData adapter;
    public List<Exercise> dayList;
    public List<WorkoutDay> workoutList;
    /**
     * groupIndex and itemIndex locate the item onSave replaces (the day, then the exercise within
     * it) and must be set before onSave runs.
     */
    public int groupIndex, itemIndex, position;
    public boolean editMode = false;
    public WorkoutDatabase dbHelper;
    public MenuItem copyToAllItem;
    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(newBase);
        String language = pref.getString("ST_LANGUAGE", "");
        // A stored value longer than two characters is cut to its first two, e.g. "pt_BR" gives
        // "pt"; an empty value or one of two or fewer characters falls back to the device's
        // default language.
        if(language.isEmpty() || language.length()<=2){
            language = Locale.getDefault().getLanguage();
        }else {
            language = language.substring(0,2);
        }
        // The context handed to super is the one f.d.b.b.a.d0 returns for newBase and the chosen
        // language.
        super.attachBaseContext(LocaleHelper.setLocale(newBase, language));
    }
    /**
     * Registered in a field initializer, during construction, because registerForActivityResult
     * must be called before the activity is started; results are handled by WorkoutActivityResult.
     */
    public ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new WorkoutActivityResult(this));
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Replaces the override with the base context's configuration but keeps the override's
        // uiMode, so only the night-mode part of the override survives.
        if(overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_my_workout);
        ButterKnife.bind(this, getWindow().getDecorView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        extras = getIntent().getExtras();
        dbHelper = ((FitnessApplication) getApplicationContext()).database;
        position = 0;
        // Without extras nothing below runs: the list gets no adapter, repository, plan and
        // adapter stay null, and only the ad code executes.
        if (extras != null) {
            customId = extras.getInt("CUSTOM_ID");
            repository = ((FitnessApplication) getApplicationContext()).dataHelper;
            if (customId <= 0) {
                plan = extras.getParcelable("PLAN");
            }else {
                // Load the custom plan stored in the local database
                WorkoutPlan customPlan = new WorkoutPlan();
                try {
                    Cursor cursor = dbHelper.db.rawQuery("select * from my_workout where id =" + customId, null);
                    // If no row matches, the fields keep their defaults; a thrown exception is
                    // printed and the same blank plan is used below.
                    if (cursor.moveToFirst()) {
                        customPlan.name = cursor.getString(cursor.getColumnIndex("name"));
                        customPlan.plan = cursor.getString(cursor.getColumnIndex("plan"));
                        customPlan.id = cursor.getInt(cursor.getColumnIndex("id"));
                        customPlan.total = cursor.getInt(cursor.getColumnIndex("total"));
                        customPlan.image = cursor.getString(cursor.getColumnIndex("image"));
                        customPlan.type = 3;
                        customPlan.state = 0;
                    }
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                plan = customPlan;
            }
            dayList = repository.getExercises();
            // Days are looked up by the plan's plan string, so whichever branch above ran decides
            // which days appear.
            workoutList = repository.getWorkoutDays(plan.plan);
            adapter = new DayListData();
            adapter.days.clear();
            adapter.days.addAll(workoutList);

            RecyclerView.ItemAnimator animator = new f.e.a.a.a.b.b_2();
            f.e.a.a.a.c.m mRecyclerViewSwipeManager = new f.e.a.a.a.c.m();
            h_2 helper = new h_2(null);
            helper.i = true;
            // The adapter starts in view mode (editMode false), and clicks on its items go to
            // WorkoutDayClickListener.
            wrappedAdapter = new WorkoutDayAdapter(this, adapter, helper, dayList, editMode);
            wrappedAdapter.listener = new WorkoutDayClickListener(this);

            // Wrap the day adapter for the helper
            if (!wrappedAdapter.hasStableIds()) {
                // Each wrapping layer requires the inner adapter to report stable IDs, and a
                // helper may wrap only one adapter, so a second wrap would throw here.
                throw new IllegalArgumentException("The passed adapter does not support stable IDs");
            }
            if (helper.c != null) {
                throw new IllegalStateException("already have a wrapped adapter");
            }
            // Any saved state's e array is handed to the new wrapper and the field is cleared, so
            // that state is consumed once.
            h_2.d_2 savedState = helper.a_4;
            long[] adapterSavedState = savedState != null ? savedState.e : null;
            helper.a_4 = null;
            f.e.a.a.a.d.f_2 helperAdapter = new f.e.a.a.a.d.f_2(helper, wrappedAdapter, adapterSavedState);
            helper.c = helperAdapter;
            helperAdapter.u = null;
            helperAdapter.v = null;

            // Wrap it once more for the manager
            if (!helperAdapter.hasStableIds()) {
                throw new IllegalArgumentException("The passed adapter does not support stable IDs");
            }
            if (mRecyclerViewSwipeManager.t != null) {
                throw new IllegalStateException("already have a wrapped adapter");
            }
            // The chained assignment records the wrapper in the manager and keeps it locally; the
            // RecyclerView gets this outermost layer, which wraps helperAdapter, which wraps
            // wrappedAdapter.
            g_2 mWrappedAdapter = mRecyclerViewSwipeManager.t = new g_2(mRecyclerViewSwipeManager, helperAdapter);
            mRecyclerView.setAdapter(mWrappedAdapter);
            mRecyclerView.setItemAnimator(animator);

            // Attach the manager to the list
            if (mRecyclerViewSwipeManager.c == null) {
                throw new IllegalStateException("Accessing released object");
            }
            if (mRecyclerViewSwipeManager.a_4 != null) {
                throw new IllegalStateException("RecyclerView instance has already been set");
            }
            mRecyclerViewSwipeManager.a_4 = mRecyclerView;
            mRecyclerView.addOnScrollListener(mRecyclerViewSwipeManager.d_4);
            mRecyclerViewSwipeManager.a_4.addOnItemTouchListener(mRecyclerViewSwipeManager.c);
            mRecyclerViewSwipeManager.f_4 = mRecyclerViewSwipeManager.a_4.getResources().getDisplayMetrics().density;
            // g receives the scaled touch slop and h is 1.5 times it rounded to the nearest
            // integer: a slop of 8 px gives (int)(8 * 1.5 + 0.5) = 12.
            mRecyclerViewSwipeManager.h = (int) ((mRecyclerViewSwipeManager.g = ViewConfiguration.get(mRecyclerViewSwipeManager.a_4.getContext()).getScaledTouchSlop()) * 1.5F + 0.5F);
            mRecyclerViewSwipeManager.P = new f.e.a.a.a.c.m.e_2(mRecyclerViewSwipeManager);
            // A result of 0 picks l_2 and 1 picks o; any other value leaves e null, and the
            // decoration block below is skipped.
            int orientation = f.d.b.b.a.A(mRecyclerViewSwipeManager.a_4);
            if (orientation == 0) {
                mRecyclerViewSwipeManager.e = new l_2(mRecyclerViewSwipeManager.a_4);
            } else if (orientation == 1) {
                mRecyclerViewSwipeManager.e = new o(mRecyclerViewSwipeManager.a_4);
            }
            f.e.a.a.a.c.b_2 decorator = mRecyclerViewSwipeManager.e;
            // d_4 marks the decorator as added, so it is attached at most once, after e and f are
            // filled from j(0) and j(1); -1 appends it after existing decorations.
            if (decorator != null && !decorator.d_4) {
                decorator.e = decorator.j(0);
                decorator.f = decorator.j(1);
                decorator.a.addItemDecoration(decorator, -1);
                decorator.d_4 = true;
            }

            // Attach the helper to the list
            RecyclerView.OnItemTouchListener touchListener = helper.d;
            if (touchListener == null) {
                throw new IllegalStateException("Accessing released object");
            }
            if (helper.b != null) {
                throw new IllegalStateException("RecyclerView instance has already been set");
            }
            // Same one-time attach rule as the manager; f_4 then stores this list's scaled touch
            // slop.
            helper.b = mRecyclerView;
            mRecyclerView.addOnItemTouchListener(touchListener);
            helper.f_4 = ViewConfiguration.get(helper.b.getContext()).getScaledTouchSlop();
        }
        //ADS
        mAdBanner.setVisibility(View.GONE);
        // The banner stays gone unless ads are enabled and a connection is reported; only then is
        // a request loaded and WorkoutAdListener attached.
        if(PreferenceHelper.getInstance(this).isAdEnabled() && PreferenceHelper.getInstance(this).isConnected()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new WorkoutAdListener(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_custom_workout, menu);
        // Kept so onOptionsItemSelected can hide or show it; the menu exists before any item can
        // be selected, so it is set by then.
        copyToAllItem = menu.findItem(R.id.action_copy_to_all);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_save:
                // Each tap flips editMode. From the initial false, the first tap makes it true,
                // hides copy-to-all, retitles the item and persists adapter.serialize() under
                // plan.plan. The next tap makes it false and shows copy-to-all again without
                // saving. Either way the flag is pushed to wrappedAdapter and the whole list is
                // redrawn.
                editMode = !editMode;
                if (editMode) {
                    copyToAllItem.setVisible(false);
                    item.setTitle(R.string.txt_edit);
                    repository.updatePlan(plan.plan, adapter.serialize());
                    Toast.makeText(this,"Update plan " + plan.name, Toast.LENGTH_SHORT).show();
                }else {
                    copyToAllItem.setVisible(true);
                    item.setTitle(R.string.txt_save);
                }
                wrappedAdapter.editMode = editMode;
                wrappedAdapter.notifyDataSetChanged();
                return true;
            case R.id.action_copy_to_all:
                WorkoutDay.Item item1;
                WorkoutDay copyDay;
                // Day 0 is the source, so it is skipped rather than cleared. Every later day is
                // emptied and refilled with new items carrying only day 0's exerciseId and
                // duration. For days A, B and C where A holds two items, B and C each end with two
                // fresh copies. A plan with one day is unchanged. Changes stay in memory until the
                // save action.
                for (int i = 0; i < adapter.days.size(); i ++){
                    if(i == 0) continue;
                    adapter.days.get(i).exercises.clear();
                    for (WorkoutDay.Item it: adapter.days.get(0).exercises){
                        copyDay = adapter.days.get(i);
                        item1 = new WorkoutDay.Item();
                        item1.exerciseId = it.exerciseId;
                        item1.duration = it.duration;
                        copyDay.addItem(item1);
                    }
                }
                wrappedAdapter.notifyDataSetChanged();
                return true;
            case android.R.id.home:
                // Home in the toolbar behaves like the back button.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSave(WorkoutDay.Item item) {
        // Replaces, in memory only, the exercise at itemIndex of day groupIndex; set() throws if
        // either index is out of range, and nothing is persisted until the save action.
        adapter.days.get(groupIndex).exercises.set(itemIndex, item);
        wrappedAdapter.notifyDataSetChanged();
    }
}
