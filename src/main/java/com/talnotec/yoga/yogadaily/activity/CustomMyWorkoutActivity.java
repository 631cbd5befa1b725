/*
 * Shows one custom workout plan for editing, picked by the "CUSTOM_ID" extra. Its days are loaded
 * through the repository into a PlanDraft, and the dialog callback, the activity result and the
 * menu handlers all change that same draft. After each change they call adapter.b_4.b(). The
 * list's adapter is wrapped twice, with guard checks at each step, and each manager is then
 * attached to the RecyclerView. The days are written back only when the save item switches
 * isEditing to true, and the UI language comes from a stored preference.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.q.y;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.FitnessApplication;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.data.WorkoutDatabase;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;
import com.talnotec.yoga.yogadaily.data.WorkoutRepository;
import com.talnotec.yoga.yogadaily.listener.PlanListener;
import com.talnotec.yoga.yogadaily.model.ProgramDay;
import com.talnotec.yoga.yogadaily.model.Workout;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import com.talnotec.yoga.yogadaily.ui.adapter.PlanAdapter;
import com.talnotec.yoga.yogadaily.ui.provider.PlanDraft;

import d.e.a.a.a.c.p;
import d.e.a.a.a.d.f_2;
import d.e.a.a.a.d.g;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CustomMyWorkoutActivity extends AppCompatActivity {

    public RecyclerView mRecyclerView;
    public AdView mAdBanner;

    /**
     * Working copy of the plan's days; edits stay here until action_save passes plan.getDays() to
     * the repository.
     */
    public PlanDraft plan;
    public List<Workout> allPlans;
    public MenuItem copyToAllItem;
    public PlanAdapter adapter;
    public WorkoutRepository repository;
    public WorkoutPlan customWorkout;
    public List<ProgramDay> planItems;
    public WorkoutDatabase database;
    public int customId;
    public Bundle arguments;
    /**
     * Day that onActivityResult appends new exercises to; onCreate sets it to 0.
     */
    public int selectedIndex;

    /**
     * Given to PlanAdapter at construction and pushed to adapter.isEditing again on every save
     * toggle.
     */
    public boolean isEditing = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_my_workout);
        ButterKnife.bind(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL, false));

        // With no extras the whole setup block is skipped and only the banner is loaded, leaving
        // plan, adapter and repository unset.
        arguments = getIntent().getExtras();
        database = FitnessApplication.getInstance(this).database;
        selectedIndex = 0;
        if (arguments != null) {

            customId = arguments.getInt("CUSTOM_ID");

            // The repository comes from the application context cast, while the database comes
            // from FitnessApplication.getInstance; both are needed below.
            repository = ((FitnessApplication) getApplicationContext()).repository;
            customWorkout = database.getPlan(customId);
            allPlans = repository.getAllWorkouts();
            // customId selects the plan record, and that record's planId is the key for its days.
            planItems = repository.getPlanDays(customWorkout.planId);

            plan = new PlanDraft();
            // Clearing first makes the draft hold exactly the loaded days, whatever PlanDraft
            // starts with.
            plan.days.clear();
            plan.days.addAll(planItems);
            d.e.a.a.a.c.n dragManager = new d.e.a.a.a.c.n();
            g swipeManager = new g(null);

            swipeManager.i = true;

            final d.e.a.a.a.b.b_2 itemAnimator = new d.e.a.a.a.b.b_2();

            adapter = new PlanAdapter(this, plan, swipeManager, allPlans, isEditing);
            adapter.planListener = new PlanListener(this);

            // wrap the plan adapter for the swipe manager, then wrap that for the drag manager
            RecyclerView.Adapter baseAdapter = adapter;
            // PlanAdapter must pass this check or onCreate throws IllegalArgumentException; the
            // same check is repeated on the first wrapper below.
            if (!baseAdapter.c) {
                throw new IllegalArgumentException("The passed adapter does not support stable IDs");
            }
            if (swipeManager.c != null) {
                throw new IllegalStateException("already have a wrapped adapter");
            }
            // Any saved id array is taken once and the saved state is cleared before the wrapper
            // is built, so savedIds is null when there was no saved state.
            g.d_2 savedState = swipeManager.a;
            long[] savedIds = savedState != null ? savedState.b : null;
            swipeManager.a = null;
            swipeManager.c = new f_2(swipeManager, baseAdapter, savedIds);
            swipeManager.c.a((g.c_2) null);
            swipeManager.c.a((g.b_2) null);
            final RecyclerView.Adapter wrappedAdapter = swipeManager.c;
            if (!wrappedAdapter.c) {
                throw new IllegalArgumentException("The passed adapter does not support stable IDs");
            }
            // Each manager accepts only one wrapped adapter; a second wrap attempt throws.
            if (dragManager.A != null) {
                throw new IllegalStateException("already have a wrapped adapter");
            }
            dragManager.A = new d.e.a.a.a.c.h<>(dragManager, wrappedAdapter);
            final d.e.a.a.a.c.h wrappedSwipeAdapter = dragManager.A;

            // The list gets the outer wrapper (dragManager.A around swipeManager.c around
            // adapter), not PlanAdapter directly.
            mRecyclerView.setAdapter(wrappedSwipeAdapter);
            mRecyclerView.setItemAnimator(itemAnimator);

            // attach the drag manager to the list
            if (dragManager.d_4 == null) {
                throw new IllegalStateException("Accessing released object");
            }
            if (dragManager.a_5 != null) {
                throw new IllegalStateException("RecyclerView instance has already been set");
            }
            dragManager.a_5 = mRecyclerView;
            dragManager.a_5.a(dragManager.e);
            dragManager.a_5.a(dragManager.d_4);
            dragManager.h_3 = dragManager.a_5.getResources().getDisplayMetrics().density;
            dragManager.i = ViewConfiguration.get(dragManager.a_5.getContext()).getScaledTouchSlop();
            // Rounds 1.5 times the touch slop half-up: a slop of 8 gives 8 * 1.5 + 0.5 = 12.5,
            // cast to 12.
            dragManager.j = (int) (dragManager.i * 1.5F + 0.5F);
            dragManager.W = new d.e.a.a.a.c.n.e_2(dragManager);
            // choose the edge effect decorator for the list layout
            int layoutType = y.b(dragManager.a_5);
            d.e.a.a.a.c.b_2 edgeEffect;
            if (layoutType != 0) {
                if (layoutType == 1) {
                    edgeEffect = new p(dragManager.a_5);
                    dragManager.f = edgeEffect;
                }
            } else {
                edgeEffect = new d.e.a.a.a.c.m(dragManager.a_5);
                dragManager.f = edgeEffect;
            }
            d.e.a.a.a.c.b_2 decorator = dragManager.f;
            // The d flag stops setup from running twice; e and f are filled from a(0) and a(1)
            // before the decorator is registered.
            if (decorator != null && !decorator.d) {
                decorator.e = decorator.a(0);
                decorator.f = decorator.a(1);
                decorator.a.a(decorator);
                decorator.d = true;
            }

            // attach the swipe manager to the list
            if (swipeManager.d == null) {
                throw new IllegalStateException("Accessing released object");
            }
            if (swipeManager.b_4 != null) {
                throw new IllegalStateException("RecyclerView instance has already been set");
            }
            // Same guarded pattern as the drag attach: it throws if the manager was released or a
            // RecyclerView is already set.
            swipeManager.b_4 = mRecyclerView;
            swipeManager.b_4.a(swipeManager.d);
            swipeManager.f = ViewConfiguration.get(swipeManager.b_4.getContext()).getScaledTouchSlop();
        }

        // Runs whether or not extras were present.
        loadBannerAd();
    }
    /**
     * Static entry that forwards to showRepsDialog on the given activity.
     */
    public static void openRepsDialog(CustomMyWorkoutActivity act, int index, int position){
        act.showRepsDialog(index, position);
    }
    /**
     * index selects the day in plan.days and position selects the exercise within that day.
     */
    public final void showRepsDialog(int index, int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_my_workout_reps_layout, null);

        NumberPicker npk_sec = dialogView.findViewById(R.id.npk_reps_number);
        npk_sec.setSaveFromParentEnabled(false);
        npk_sec.setSaveEnabled(true);
        // Reps can be picked from 1 to 300.
        npk_sec.setMinValue(1);
        npk_sec.setMaxValue(300);
        // Blocking descendant focus keeps the picker's text field from taking focus, so the value
        // is changed by scrolling rather than typing.
        npk_sec.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npk_sec.setValue(plan.getExercise(index, position).reps);
        npk_sec.setWrapSelectorWheel(true);
        builder.setView(dialogView);
        builder.b(getString(R.string.txt_ok), (dialog, which) -> {

            // OK writes the picked value straight into the draft and refreshes the list; Cancel
            // leaves the draft untouched.
            plan.days.get(index).exercises.get(position).reps = npk_sec.getValue();
            adapter.b_4.b();

        });
        builder.a(getString(R.string.txt_cancel), null);
        builder.b();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            // Request 1212 returns action ids under "ADD_ACTIONS". Each id becomes an exercise
            // with 15 reps, appended to the selected day with index equal to the day's current
            // size. For example, a day with 3 exercises given ids [7, 9] gets them at indexes 3
            // and 4.
            if(requestCode == 1212){
                Bundle bundle = data.getExtras();
                ArrayList<Integer> addWorkoutID = bundle.getIntegerArrayList("ADD_ACTIONS");
                if(addWorkoutID != null && addWorkoutID.size()>0){
                    for (Integer exInfo :
                            addWorkoutID) {
                        ProgramDay.Exercise exercise = new ProgramDay.Exercise();
                        exercise.actionId = exInfo;
                        exercise.reps = 15;
                        exercise.index = plan.days.get(selectedIndex).exercises.size();
                        plan.days.get(selectedIndex).exercises.add(exercise.index, exercise);
                    }
                    adapter.b_4.b();
                }
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_save:
                // The first press sets isEditing to true, hides copy-to-all, relabels the item
                // with the edit string and saves. The next press shows copy-to-all again and
                // restores the save label.
                isEditing = !isEditing;
                if (isEditing){
                    copyToAllItem.setVisible(false);
                    item.setTitle(R.string.txt_edit);
                    // Saving happens only on the press that sets isEditing to true.
                    repository.savePlanDays(customWorkout.planId, plan.getDays());
                    Toast.makeText(this,"Update plan "+ customWorkout.name,Toast.LENGTH_SHORT).show();
                }
                else {
                    copyToAllItem.setVisible(true);
                    item.setTitle(R.string.txt_save);
                }

                adapter.isEditing = isEditing;
                adapter.b_4.b();
                return true;
            case R.id.action_copy_to_all:
                // replace every later day's exercises with copies of the first day's
                for (int dayIndex = 1; dayIndex < plan.days.size(); dayIndex++) {
                    plan.days.get(dayIndex).exercises.clear();
                    for (ProgramDay.Exercise exercise : plan.days.get(0).exercises) {
                        ProgramDay day = plan.days.get(dayIndex);
                        ProgramDay.Exercise copy = exercise.clone();
                        copy.index = day.nextIndex();
                        day.exercises.add(copy);
                    }
                }
                adapter.b_4.b();
                return true;
            // Goes back without writing the draft; only action_save saves.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void loadBannerAd() {
        // Stays hidden unless both preference checks pass and the listener's d() callback fires.
        mAdBanner.setVisibility(View.GONE);
        if (PreferenceHelper.getInstance( this).shouldShowAds())
            if (PreferenceHelper.getInstance(this).isAdsEnabled()) {
                d.d.b.a.a.c_2 adRequest = d.a.b.a.a_2.a();
                mAdBanner.a(adRequest);
                mAdBanner.setAdListener(new AdListener(){
                    @Override
                    public void d() {
                        mAdBanner.setVisibility(View.VISIBLE);
                    }
                });
            }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Takes the base context's full configuration but keeps the uiMode that was passed in.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(newBase);
        String lang = preferences.getString("ST_LANGUAGE", "");
        // A stored "pt-BR" becomes "pt". Values of two or fewer characters, including empty, fall
        // back to the device language.
        if (!lang.isEmpty() && lang.length() > 2) {
            lang = lang.substring(0, 2);
        } else {
            lang = Locale.getDefault().getLanguage();
        }

        super.attachBaseContext(
                LocaleHelper.setLocale(newBase, lang));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_custom_workout, menu);
        // Kept so action_save can hide and show this item, which needs the menu to be created
        // first.
        copyToAllItem = menu.findItem(R.id.action_copy_to_all);
        return true;
    }

}
