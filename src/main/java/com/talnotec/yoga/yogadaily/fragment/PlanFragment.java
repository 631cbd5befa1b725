/*
 * Builds the plan screen: a list of workout sections, a summary of this week's logged sessions,
 * and a calendar marking each day that has a valid history entry. refreshPlan drives all of it. It
 * fills a new sectioned adapter from workout ids resolved through the shared workout map, totals
 * duration, calories and count for sessions between Monday and Sunday of the current week, and
 * hands every session date to a DateHighlighter. PlanFragment_ViewBinding assigns the view fields
 * and id arrays, and b(Bundle) assigns settings; refreshPlan reads both. Section callbacks and
 * button clicks build Intents for other activities or forward to the attached
 * OnPlanFragmentInteractionListener.
 */
package com.talnotec.yoga.yogadaily.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.k.a.d_2;

import butterknife.ButterKnife;

import com.talnotec.yoga.yogadaily.FitnessApplication;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ExploreActivity;
import com.talnotec.yoga.yogadaily.activity.ExploreDetailActivity;
import com.talnotec.yoga.yogadaily.activity.MyWorkoutActivity;
import com.talnotec.yoga.yogadaily.activity.NutritionActivity;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import fitness.yoga.app.core.adapter.section.PlanSection;
import fitness.yoga.app.core.adapter.section.WorkoutSection;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import fitness.yoga.app.core.model.WorkoutSession;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;
import d.h.a.b_2;
import d.h.a.i;
import d.h.a.j;

import e.a.a.a.c_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Receives the callbacks of both section types; the attached context must implement
 * OnPlanFragmentInteractionListener or a(Context) throws.
 */
public class PlanFragment extends d_2 implements WorkoutSection.Listener, PlanSection.Listener {
    /**
     * Each refreshPlan or refreshAdapter call replaces this with a fresh instance, so
     * onPlanItemSelected resolves positions against the latest one.
     */
    public c_2 adapter;
    public TextView mCalories;
    public TextView mMinutes;
    public MaterialCalendarView mPlanCalendarView;
    public RecyclerView mPlanRc;
    public TextView mSeconds;
    public TextView mWorkouts;
    /**
     * Workout id lists that PlanFragment_ViewBinding reads from integer array resources;
     * refreshPlan and refreshAdapter pass five of them to getWorkouts.
     */
    public int[] mListBeginner;
    public int[] mListStressRelax;
    public int[] mListForWomen;
    public int[] mListAdvanced;
    public int[] mListStayInShape;
    public int[] mListChallenge;
    public int[] mListBetterLife;
    /**
     * Assigned in b(Bundle); refreshPlan and refreshAdapter dereference it, so calling either one
     * before that throws a NullPointerException.
     */
    public PreferenceHelper settings;
    /**
     * Null until a(Context) accepts the context, and null again after W(); each use checks for
     * null first.
     */
    public OnPlanFragmentInteractionListener listener;
    /**
     * The history last read by refreshPlan; both the weekly totals and the calendar markers come
     * from it.
     */
    public List<WorkoutSession> historyList;

    @Override
    public void onExploreClick(WorkoutSection section, int position) {
        // Builds the same ExploreActivity intent whatever section or position was clicked.
        Intent intent = new Intent(f(), ExploreActivity.class);
        a(intent, (Bundle) null);
    }

    @Override
    public void openWorkoutDetail(WorkoutSection headerSection, int position) {
        Intent intent = new Intent(f(), ExploreDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PLAN_LIST_NAME", headerSection.title);
        // The cast needs headerSection.workouts to be an ArrayList. getMyWorkouts and getWorkouts
        // both build ArrayLists, but a section holding another List type would throw
        // ClassCastException here.
        bundle.putParcelableArrayList("PLAN_MORE", (ArrayList) headerSection.workouts);
        intent.putExtras(bundle);
        a(intent, (Bundle) null);
    }

    @Override
    public void onPlanItemSelected(PlanSection section, int position) {
        if (this.listener != null) {
            // Indexes section.workouts with the value that adapter.d returns for position, not
            // with the raw position.
            this.listener.onWorkoutSelected(section.workouts.get(this.adapter.d(position)));
        }
    }

    @Override
    public void onPlanListOpen(PlanSection section, int position) {
        Intent intent = new Intent(f(), ExploreDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PLAN_LIST_NAME", section.title);
        // Uses the same bundle keys and ArrayList cast as openWorkoutDetail, so both paths produce
        // identical extras.
        bundle.putParcelableArrayList("PLAN_MORE", (ArrayList) section.workouts);
        intent.putExtras(bundle);
        a(intent, (Bundle) null);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup collection, Bundle savedInstanceState) {
        // attachToRoot is false, so the returned view is the inflated layout itself rather than
        // collection.
        View rootView = inflater.inflate(R.layout.fragment_plan, collection, false);
        ButterKnife.a(this, rootView);
        return rootView;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // Any context that does not implement OnPlanFragmentInteractionListener is rejected with a
        // RuntimeException that names the context.
        if (context instanceof OnPlanFragmentInteractionListener) {
            this.listener = (OnPlanFragmentInteractionListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnPlanFragmentInteractionListener");
    }

    @Override
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public void a(View view, Bundle savedInstanceState) {
        // The list gets nested scrolling turned off and a vertical LinearLayoutManager before
        // refreshPlan sets its adapter.
        this.mPlanRc.setNestedScrollingEnabled(false);
        this.mPlanRc.setLayoutManager(new LinearLayoutManager(l()));
        refreshPlan();
    }

    public void refreshPlan() {
        this.adapter = new c_2();
        // The my-yoga section is always added first, with 10 as its argument. The five plan
        // sections below use 3 and are added only when isPlanSectionsEnabled is true, in this
        // order: challenge, beginner, stay in shape, stress relax, better life.
        this.adapter.a(new WorkoutSection(a(R.string.txt_my_yoga), getMyWorkouts(), 10, this));
        if (this.settings.isPlanSectionsEnabled()) {
            this.adapter.a(new PlanSection(a(R.string.txt_challenge), getWorkouts(this.mListChallenge), 3, this));
            this.adapter.a(new PlanSection(a(R.string.txt_for_beginner), getWorkouts(this.mListBeginner), 3, this));
            this.adapter.a(new PlanSection(a(R.string.txt_stay_in_shape), getWorkouts(this.mListStayInShape), 3, this));
            this.adapter.a(new PlanSection(a(R.string.txt_stress_relax), getWorkouts(this.mListStressRelax), 3, this));
            this.adapter.a(new PlanSection(a(R.string.txt_better_life), getWorkouts(this.mListBetterLife), 3, this));
        }
        this.mPlanRc.setAdapter(this.adapter);
        // History is reloaded on each call, so the totals and markers follow the current history.
        this.historyList = FitnessApplication.getInstance(l()).userData.getHistory();
        // Current week: Monday 00:00:01 up to Sunday 23:59:59
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        // DAY_OF_WEEK gives 1 for Sunday and 2 for Monday whatever setFirstDayOfWeek says, so
        // Sunday becomes 8 and counts as the week's last day. Wednesday gives 4 − 2 = 2 days back
        // and Sunday gives 8 − 2 = 6 days back, and both land on Monday.
        int calendarDay = cal.get(Calendar.DAY_OF_WEEK);
        if (calendarDay == 1) {
            calendarDay = 8;
        }
        int todayOffset = calendarDay - cal.getFirstDayOfWeek();
        cal.add(Calendar.DATE, -todayOffset);
        // The time fields are set after moving the date, which gives Monday 00:00:01; milliseconds
        // keep the value taken from now.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 1);
        Date startDate = cal.getTime();
        // Six days after that Monday, at 23:59:59, is the Sunday end of the window.
        cal.add(Calendar.DATE, 6);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        Date date = cal.getTime();
        int totalWorkTime = 0;
        int calories = 0;
        int workoutCount = 0;
        for (WorkoutSession item : this.historyList) {
            Log.d("HAHA", "history date = " + item.date + " status" + item.status);
            Date hitoryDate = new Date(Long.valueOf(item.date).longValue());
            // Start is inclusive and end is exclusive, so a session counts only if its millisecond
            // timestamp lies in [Monday 00:00:01, Sunday 23:59:59).
            if (hitoryDate.compareTo(startDate) >= 0 && hitoryDate.compareTo(date) < 0) {
                // The split below treats getWorkoutTime as seconds; calories come from the session
                // itself, not from the plan.
                totalWorkTime += item.getWorkout().getWorkoutTime();
                calories += item.calories;
                workoutCount++;
            }
        }
        // Example: 3725 s gives 1 h with 125 s left, then 2 min and 5 s, shown as 01:02:05. Hours
        // are not capped, so 100 h or more prints three digits.
        int hours = totalWorkTime / 3600;
        int left = totalWorkTime % 3600;
        int min = left / 60;
        int seconds = left % 60;
        String time = String.format("%02d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(min), Integer.valueOf(seconds));
        // The whole h:m:s string goes into mMinutes; the week's calories and session count fill
        // the other two fields.
        this.mMinutes.setText(time);
        this.mCalories.setText(String.format("%d", Integer.valueOf(calories)));
        this.mWorkouts.setText("" + workoutCount);
        List<b_2> decorates = new ArrayList<>();
        for (WorkoutSession item2 : this.historyList) {
            Date hitoryDate2 = new Date(Long.valueOf(item2.date).longValue());
            try {
                // The deprecated Date getters return the year minus 1900 and a zero-based month,
                // so both are shifted before the range check; the local time zone decides the day.
                int year = hitoryDate2.getYear();
                int month = hitoryDate2.getMonth();
                int day = hitoryDate2.getDate();
                // A date outside year below 3000, month 1–12 and day 1–31 is not marked; each bad
                // entry shows its own short toast.
                if (year + 1900 >= 3000 || month + 1 <= 0 || month + 1 > 12 || day <= 0 || day >= 32) {
                    Toast.makeText(l(), "Invalid date", 0).show();
                } else {
                    decorates.add(new b_2(year + 1900, month + 1, day));
                }
            } catch (Exception e) {
                Toast.makeText(l(), "Invalid date", 0).show();
            }
        }
        // Built fresh on each refresh from every valid history date, whether or not it falls in
        // the current week.
        DateHighlighter dateHighligh = new DateHighlighter(decorates);
        this.mPlanCalendarView.a(dateHighligh);
        this.mPlanCalendarView.c(b_2.a(), true);
        this.mPlanCalendarView.d(b_2.a(), true);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        super.b(savedInstanceState);
        // Must run before refreshPlan, which reads settings.
        this.settings = PreferenceHelper.getInstance(l());
        f().setTitle(a(R.string.app_name));
    }

    public void onClick(View view) {
        Intent intent;
        int id = view.getId();
        // Dispatch by id: btn_custom_workout starts MyWorkoutActivity, btn_nutrition starts
        // NutritionActivity, ln_week forwards to listener.onWeekClick when a listener is attached,
        // and any other id does nothing.
        if (id != R.id.btn_custom_workout) {
            if (id != R.id.btn_nutrition) {
                if (id == R.id.ln_week && this.listener != null) {
                    this.listener.onWeekClick();
                    return;
                }
                return;
            }
            intent = new Intent(l(), NutritionActivity.class);
        } else {
            intent = new Intent(l(), MyWorkoutActivity.class);
        }
        f().startActivity(intent);
    }

    @Override
    public void W() {
        // Clearing the listener means item and week clicks are dropped until a(Context) sets a new
        // one.
        H = true;
        this.listener = null;
    }

    public final List<WorkoutPlan> getMyWorkouts() {
        List<Integer> ids = FitnessApplication.getInstance(l()).userData.getMyWorkoutIds();
        HashMap<Integer, WorkoutPlan> workouts = FitnessApplication.getInstance(l()).workoutData.getWorkoutMap();
        List<WorkoutPlan> list = new ArrayList<>();
        // Keeps the order of the saved ids; ids missing from the workout map are skipped, and a
        // repeated id gives a repeated entry.
        for (Integer id : ids) {
            WorkoutPlan work = workouts.get(id);
            if (work != null) {
                list.add(work);
            }
        }
        return list;
    }

    /**
     * Used for every plan section, whatever the parameter is called; a null array would throw in
     * the loop.
     */
    public final List<WorkoutPlan> getWorkouts(int[] mListBeginner) {
        HashMap<Integer, WorkoutPlan> workouts = FitnessApplication.getInstance(l()).workoutData.getWorkoutMap();
        List<WorkoutPlan> list = new ArrayList<>();
        for (int id : mListBeginner) {
            WorkoutPlan work = workouts.get(Integer.valueOf(id));
            if (work != null) {
                list.add(work);
            }
        }
        return list;
    }

    /**
     * Rebuilds only the sections, like the first half of refreshPlan, and leaves the weekly totals
     * and calendar markers as they are.
     */
    public void refreshAdapter() {
        this.adapter = new c_2();
        this.adapter.a(new WorkoutSection(a(R.string.txt_my_yoga), getMyWorkouts(), 10, this));
        if (this.settings.isPlanSectionsEnabled()) {
            this.adapter.a(new PlanSection(a(R.string.txt_challenge), getWorkouts(this.mListChallenge), 3, this));
            this.adapter.a(new PlanSection(a(R.string.txt_for_beginner), getWorkouts(this.mListBeginner), 3, this));
            this.adapter.a(new PlanSection(a(R.string.txt_stay_in_shape), getWorkouts(this.mListStayInShape), 3, this));
            this.adapter.a(new PlanSection(a(R.string.txt_stress_relax), getWorkouts(this.mListStressRelax), 3, this));
            this.adapter.a(new PlanSection(a(R.string.txt_better_life), getWorkouts(this.mListBetterLife), 3, this));
        }
        this.mPlanRc.setAdapter(this.adapter);
    }

    /**
     * The hosting context must implement this, and a(Context) enforces it.
     */
    public interface OnPlanFragmentInteractionListener {
        void onWeekClick();

        void onWorkoutSelected(WorkoutPlan workoutPlan);
    }

    public class DateHighlighter implements i {
        public final HashSet<b_2> dates;

        public DateHighlighter(Collection<b_2> dates_) {
            // Copied into a HashSet, so each a(b_2) call is a hash lookup instead of a scan of the
            // list.
            this.dates = new HashSet<>(dates_);
        }

        @Override
        public boolean a(b_2 day) {
            // True for any day whose b_2 equals one built from a valid history date.
            return this.dates.contains(day);
        }

        @Override
        public void a(j facade) {
            // Hands the same bg_finish drawable to facade whatever day matched.
            facade.a(PlanFragment.this.x().getDrawable(R.drawable.bg_finish));
        }
    }
}
