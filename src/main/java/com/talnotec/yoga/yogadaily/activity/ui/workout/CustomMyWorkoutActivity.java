/*
 * Shows a workout plan's days as an editable list and writes edits back to the repository.
 * onCreate takes the plan from the "PLAN" extra, or from the my_workout table for a positive
 * "CUSTOM_ID", and loads its days into a WorkoutDataProvider. It then gives the RecyclerView a
 * CustomWorkoutAdapter wrapped first by the expandable-item manager and then by the drag-drop
 * manager, attaching each to the list. Menu actions toggle edit mode (persisting adapter.serialize()) and copy the first day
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

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import app.fitness.yoga.core.activity.ui.workout.WorkoutActivityResult;
import app.ui.support.VisibilityAction;
import adapters.CustomWorkoutAdapter;
import host.ActionHost;
import provider.WorkoutDataProvider;
import com.talnotec.yoga.yogadaily.model.Exercise;
import com.talnotec.yoga.yogadaily.model.ExerciseStep;
import com.talnotec.yoga.yogadaily.model.Workout;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import app.yoga.daily.core.utils.DataRepository;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;
import app.yoga.daily.core.utils.WorkoutDatabase;

import java.util.List;
import java.util.Locale;

public class CustomMyWorkoutActivity extends AppCompatActivity implements DialogEditWorkout.OnActionSaveListener {

    public Bundle extras;
    public int customId;
    public DataRepository repository;
    public WorkoutPlan plan;
    public CustomWorkoutAdapter wrappedAdapter;
    @BindView(R.id.adView)
    public AdView mAdBanner;
    @BindView(R.id.rc_custom_workout)
    public RecyclerView mRecyclerView;
    /**
     * In-memory days of the plan; the menu actions and onSave change it, and its serialize()
     * result is what the save action stores.
     */
    public WorkoutDataProvider adapter;
    public List<Exercise> dayList;
    public List<Workout> workoutList;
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
        // The context handed to super is the one LocaleHelper.setLocale returns for newBase and the chosen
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
                        customPlan.dayCount = customPlan.total;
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
            adapter = new WorkoutDataProvider();
            adapter.days.clear();
            adapter.days.addAll(workoutList);

            RecyclerView.ItemAnimator animator = new DraggableItemAnimator();
            RecyclerViewDragDropManager mRecyclerViewSwipeManager = new RecyclerViewDragDropManager();
            RecyclerViewExpandableItemManager helper = new RecyclerViewExpandableItemManager(null);
            helper.setDefaultGroupsExpandedState(true);
            // The adapter starts in view mode (editMode false), and clicks on its items act on
            // this screen through the ActionHost.
            wrappedAdapter = new CustomWorkoutAdapter(this, adapter, helper, dayList, editMode);
            wrappedAdapter.actionHost = new ActionHost(this);

            // Wrap the day adapter for the helper, then once more for the manager; each wrapping
            // layer requires the inner adapter to report stable IDs. The RecyclerView gets the
            // outermost layer, which wraps helperAdapter, which wraps wrappedAdapter.
            RecyclerView.Adapter helperAdapter = helper.createWrappedAdapter(wrappedAdapter);
            RecyclerView.Adapter mWrappedAdapter = mRecyclerViewSwipeManager.createWrappedAdapter(helperAdapter);
            mRecyclerView.setAdapter(mWrappedAdapter);
            mRecyclerView.setItemAnimator(animator);

            // Attach the manager to the list, then the helper
            mRecyclerViewSwipeManager.attachRecyclerView(mRecyclerView);
            helper.attachRecyclerView(mRecyclerView);
        }
        //ADS
        mAdBanner.setVisibility(View.GONE);
        // The banner stays gone unless ads are enabled and a connection is reported; only then is
        // a request loaded and WorkoutAdListener attached.
        if(PreferenceHelper.getInstance(this).isAdEnabled() && PreferenceHelper.getInstance(this).isConnected()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new VisibilityAction(8, this));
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
                wrappedAdapter.editable = editMode;
                wrappedAdapter.notifyDataSetChanged();
                return true;
            case R.id.action_copy_to_all:
                ExerciseStep item1;
                Workout copyDay;
                // Day 0 is the source, so it is skipped rather than cleared. Every later day is
                // emptied and refilled with new items carrying only day 0's exerciseId and
                // duration. For days A, B and C where A holds two items, B and C each end with two
                // fresh copies. A plan with one day is unchanged. Changes stay in memory until the
                // save action.
                for (int i = 0; i < adapter.days.size(); i ++){
                    if(i == 0) continue;
                    adapter.days.get(i).actions.clear();
                    for (ExerciseStep it: adapter.days.get(0).actions){
                        copyDay = adapter.days.get(i);
                        item1 = new ExerciseStep();
                        item1.exerciseId = it.exerciseId;
                        item1.duration = it.duration;
                        copyDay.addAction(item1);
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
    public void onSave(ExerciseStep item) {
        // Replaces, in memory only, the exercise at itemIndex of day groupIndex; set() throws if
        // either index is out of range, and nothing is persisted until the save action.
        adapter.days.get(groupIndex).actions.set(itemIndex, item);
        wrappedAdapter.notifyDataSetChanged();
    }
}
