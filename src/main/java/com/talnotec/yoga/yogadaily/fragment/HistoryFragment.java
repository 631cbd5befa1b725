/*
 * Shows the workout history as a calendar that highlights workout days, a list of sessions, and
 * duration and calorie totals for the range being viewed. onViewCreated loads every session from
 * the database once into workouts, marks their dates on the calendar, and starts a
 * LoadWorkoutsTask for the current month. Changing the month or picking a date starts a new task.
 * The task filters that list on a background thread through getWorkoutsBetween and then fills the
 * adapter, totals and month label on the UI thread. Only one task is held in loadTask, and a
 * running one is cancelled before its replacement starts.
 */
package com.talnotec.yoga.yogadaily.fragment;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.FitnessApplication;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.model.HistoryWorkoutObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import app.yoga.daily.core.ads.BannerAdListener;
import app.yoga.daily.core.data.WorkoutDatabase;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;
import app.yoga.daily.core.model.WorkoutSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class HistoryFragment extends Fragment {

    public TextView mDuration;
    public TextView mCalories;
    public TextView mMonth;
    public RecyclerView mHistoryRc;
    public ProgressBar mLoadingPrg;
    public MaterialCalendarView calendarView;
    public AdView mAdBanner;

    public WorkoutHistoryAdapter historyAdapter;
    public WorkoutDatabase workoutDb;
    public PreferenceHelper adHelper;
    public List<WorkoutSession> workouts;
    public HistoryFragment.LoadWorkoutsTask loadTask;

    /**
     * Both formatters are used only from UI-thread callbacks, onBindViewHolder and onPostExecute.
     */
    public SimpleDateFormat dayTimeFormat = new SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault());
    public SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());

    /**
     * Reset and summed by getWorkoutsBetween on the task's background thread, then read by
     * onPostExecute.
     */
    public int totalDuration = 0, totalCalories = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void b(@Nullable Bundle savedInstanceState) {
        super.b(savedInstanceState);

        f().setTitle(R.string.mn_history);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        /*
          Prepare some variables
         */
        workoutDb = FitnessApplication.get(l()).database;
        // The full history is read synchronously once. Every later range query filters this list
        // in memory and never goes back to the database.
        workouts = workoutDb.getAllHistory();
        // Reversed from the order getAllHistory returns. Filtered lists keep this reversed order.
        Collections.reverse(workouts);
        mHistoryRc.setNestedScrollingEnabled(false);

        //Convert workout list to date list.
        List<CalendarDay> dates = new ArrayList<>();
        for (WorkoutSession workout : workouts) {
            Date date = new Date(Long.valueOf(workout.timestamp));
            try {
                // Date.getMonth is zero-based, so adding 1 gives 1 to 12, the form that
                // CalendarDay receives here.
                int year = date.getYear() + 1900; // date.getYear return with no parameter is: (the year minus 1900)
                int month_int = date.getMonth() + 1;
                int day = date.getDate();
                // Each session whose year, month or day falls outside these bounds shows its own
                // "Invalid date" toast and is left off the calendar.
                if (year < 3000 && month_int > 0 && month_int <= 12) {
                    if (day > 0 && day < 32) {
                        dates.add(new CalendarDay(year, month_int, day));
                    } else {
                        Toast.makeText(l(), "Invalid date", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(l(), "Invalid date", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(l(), "Invalid date", Toast.LENGTH_SHORT).show();
            }
        }

        //Add highlights to calendar view
        HighlightDecorator highlightDecorator = new HighlightDecorator(dates);
        calendarView.c(CalendarDay.today(), true);
        calendarView.d(CalendarDay.today(), true);
        calendarView.a(highlightDecorator);
        // A month change loads that whole month, from day 1 to its last day.
        calendarView.setOnMonthChangedListener((widget, date) -> {
            // A cancelled AsyncTask does not run onPostExecute, so an older result cannot
            // overwrite the newer one. The same pattern appears before each new task.
            if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                loadTask.cancel(true);
                loadTask = null;
            }
            loadTask = new LoadWorkoutsTask();
            // Calendar months are zero based; start from the first day so the month does not roll over
            Calendar monthCalendar = Calendar.getInstance();
            // A 30-day month gives getActualMaximum 30, and a month with 29 days gives 29.
            monthCalendar.set(Calendar.DATE, 1);
            monthCalendar.set(Calendar.YEAR, date.b.b_4);
            monthCalendar.set(Calendar.MONTH, date.b.c - 1);
            // Arguments go in the order first day, last day, zero-based month, year, matching
            // ranges[0] to ranges[3] in doInBackground.
            loadTask.execute(
                    1,
                    monthCalendar.getActualMaximum(Calendar.DATE),
                    date.b.c - 1,
                    date.b.b_4
            );
        });

        calendarView.setOnDateChangedListener((widget, date, selected) -> {
            if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                loadTask.cancel(true);
                loadTask = null;
            }
            loadTask = new LoadWorkoutsTask();
            // A single date passes the same day as both ends, so the range runs from 00:00:00 to
            // 23:59:59 of that day.
            loadTask.execute(
                    (int) date.b.d_4,
                    (int) date.b.d_4,
                    date.b.c - 1,
                    date.b.b_4
            );
        });

        //Init history adapter
        historyAdapter = new WorkoutHistoryAdapter();
        mHistoryRc.setAdapter(historyAdapter);
        // A grid with a span of 1 lays the rows out as a plain vertical list.
        mHistoryRc.setLayoutManager(new GridLayoutManager(l(), 1));

        //Init decoration
        DividerItemDecoration itemDecoration = new DividerItemDecoration(l(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(x().getDrawable(R.drawable.custom_divider));
        mHistoryRc.a(itemDecoration);
        mHistoryRc.setNestedScrollingEnabled(false);

        //Loading history data asynchronous
        Calendar c = Calendar.getInstance();

        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
            loadTask = null;
        }
        loadTask = new LoadWorkoutsTask();
        // The first load covers the current month, using the same argument order as the listeners.
        loadTask.execute(
                1,
                c.getActualMaximum(Calendar.DATE),
                c.get(Calendar.MONTH),
                c.get(Calendar.YEAR)
        );


        adHelper = new PreferenceHelper(l());
        /*
        Setup ads banner
         */
        mAdBanner.setVisibility(View.GONE);
        if (adHelper.shouldShowAds() && adHelper.isBannerAdEnabled()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new BannerAdListener(this));

        }
    }

    @Override
    public void T() {
        super.T();
        // Cancelling a running load keeps its onPostExecute from touching the views afterwards.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    /**
     * <h1>LoadWorkoutsTask</h1>
     * The LoadWorkoutsTask load load workout in range asynchronous
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadWorkoutsTask extends AsyncTask<Integer, Void, Void> {

        /**
         * Holds the month being loaded so that onPostExecute can format the month label from it.
         */
        public Calendar c = Calendar.getInstance();
        public List<WorkoutSession> workouts = new ArrayList<>();

        @Override
        public Void doInBackground(Integer... ranges) {
            // The day is set to 1 before the month, so a current day of 31 cannot roll a 30-day
            // month into the next month's label.
            c.set(Calendar.DATE, 1);
            c.set(Calendar.YEAR, ranges[3]);
            c.set(Calendar.MONTH, ranges[2]);
            // Runs on the background thread and also overwrites the fragment's totalDuration and
            // totalCalories.
            workouts = getWorkoutsBetween(ranges[0], ranges[1], ranges[2], ranges[3]);

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            historyAdapter.addDataToList(workouts);

            // Hours, minutes and seconds from the total in seconds; for example, 3725 gives
            // 01:02:05s.
            String duration = String.format("%02d:%02d:%02ds", totalDuration / 3600, (totalDuration % 3600) / 60, (totalDuration % 60));
            mDuration.setText(duration);
            // %4d pads to four characters, so 85 is shown as "  85 kcal".
            mCalories.setText(String.format("%4d kcal", totalCalories));
            mMonth.setText(monthFormat.format(new Date(c.getTimeInMillis())));

            mHistoryRc.setVisibility(View.VISIBLE);
            mLoadingPrg.setVisibility(View.GONE);

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            mHistoryRc.setVisibility(View.GONE);
            mLoadingPrg.setVisibility(View.VISIBLE);
        }
    }

    /**************************************************************************************************/
    /**
     * <h1>WorkoutHistoryAdapter</h1>
     * The WorkoutHistoryAdapter manage to show workout item on RecyclerView.
     * Item:
     * * Time start
     * * Duration
     * * PlanName + Day
     * * Calories
     */
    public class WorkoutHistoryAdapter extends RecyclerView.Adapter<WorkoutHistoryAdapter.WorkoutViewHolder> {

        public List<WorkoutSession> items = new ArrayList<>();

        public void addDataToList(List<WorkoutSession> list) {
            // The list is replaced as a whole on every load, never appended to.
            this.items.clear();
            this.items.addAll(list);
            b_4.b();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public WorkoutHistoryAdapter.WorkoutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item_layout, parent, false);

            return new WorkoutHistoryAdapter.WorkoutViewHolder(view);
        }

        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        @Override
        public void onBindViewHolder(@NonNull WorkoutHistoryAdapter.WorkoutViewHolder holder, int position) {
            if (position == -1) return;

            WorkoutSession workout = items.get(position);
            HistoryWorkoutObject data = workout.getHistoryWorkout();

            holder.timeView.setText(dayTimeFormat.format(new Date(data.start)));

            // Only minutes and seconds are shown, so 3725 seconds appears as 02:05.
            int duration_minute = (workout.getHistoryWorkout().getWorkoutTime() % 3600) / 60;
            int duration_seconds = workout.getHistoryWorkout().getWorkoutTime() % 60;
            String duration = String.format("%02d:%02d", duration_minute, duration_seconds);
            holder.durationView.setText(duration);

            holder.caloriesView.setText(String.format("%d kcal", workout.calories));

            // Types 1 and 3 show the plan name with its day number, and type 2 shows the name
            // alone.
            switch (data.type) {
                case 1:
                    holder.planNameView.setText(data.namePlan + " - DAY " + data.day);
                    break;
                case 2:
                    holder.planNameView.setText(data.namePlan);
                    break;
                case 3:
                    holder.planNameView.setText(data.namePlan + " - DAY " + data.day);
                    break;
            }
        }

        public class WorkoutViewHolder extends RecyclerView.ViewHolder {

            public TextView timeView;
            public TextView durationView;
            public TextView planNameView;
            public TextView caloriesView;

            public WorkoutViewHolder(@NonNull View itemView) {
                super(itemView);

                timeView = itemView.findViewById(R.id.txt_time);
                durationView = itemView.findViewById(R.id.txt_duration);
                planNameView = itemView.findViewById(R.id.txt_plan_name);
                caloriesView = itemView.findViewById(R.id.txt_calories);
            }
        }
    }
    /**************************************************************************************************/

    /**
     * <h1>getWorkoutsBetween</h1>
     * The getWorkoutsBetween return workouts between 2 day time form in Database object workouts
     *
     * @param fromDay is the first {@code Integer} day you want to get workouts
     * @param toDay is the last {@code Integer} day you want to get workouts
     * @param month is the month you want to get workouts
     * @param year is the year you want to get workouts
     * @return {Object} list {@code List<WorkoutSession>}
     */
    public List<WorkoutSession> getWorkoutsBetween(int fromDay, int toDay, int month, int year) {
        // Keeps the sessions whose timestamps fall inside the inclusive range from 00:00:00 on
        // fromDay to 23:59:59 on toDay of the given month, and adds up their duration and calories
        // into the shared totals.
        List<WorkoutSession> list = new ArrayList<>();
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, year);
        // month is zero-based, as Calendar expects; the listeners subtract 1 before passing it.
        startDate.set(Calendar.MONTH, month);
        startDate.set(Calendar.DATE, fromDay);
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);

        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.YEAR, year);
        endDate.set(Calendar.MONTH, month);
        endDate.set(Calendar.DATE, toDay);
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        endDate.set(Calendar.SECOND, 59);

        // The totals are reset here, so they describe only the range of the latest call.
        totalDuration = 0;
        totalCalories = 0;
        for (WorkoutSession workout: workouts) {
            Calendar currentDate = Calendar.getInstance();
            currentDate.setTimeInMillis(Long.valueOf(workout.timestamp));
            // compareTo checks both ends inclusively, so sessions exactly at the boundaries are
            // kept.
            if (currentDate.compareTo(startDate) >= 0 && currentDate.compareTo(endDate) <= 0) {
                totalDuration += workout.getHistoryWorkout().getWorkoutTime();
                totalCalories += workout.calories;
                list.add(workout);
            }
        }
        return list;
    }


    /**************************************************************************************************/
    /**
     * <h1>HighlightDecorator</h1>
     * The class HighlightDecorator to decorate some custom days
     */
    public class HighlightDecorator implements DayViewDecorator {

        /**
         * Held in a HashSet so that each day the calendar asks about is a constant-time lookup,
         * which relies on CalendarDay equality.
         */
        public final HashSet<CalendarDay> highlightedDates;

        public HighlightDecorator(List<CalendarDay> highlightDates) {
            highlightedDates = new HashSet<>(highlightDates);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // True only for days built from a stored session's timestamp in onViewCreated.
            return highlightedDates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.a(x().getDrawable(R.drawable.bg_finish));
        }
    }
}
