/*
 * Shows a month calendar above a single-column list of workout history. onCreate binds the views,
 * installs the adapter, gets the HistoryViewModel and loads the current month. loadMonth turns a
 * month into a range of day numbers and observes the DAO's LiveData for that range through a
 * HistoryObserver holding this activity. Calendar and menu events go to listener objects that also
 * receive this activity, and a tapped entry opens PreviewActivity.
 */
package com.talnotec.yoga.yogadaily.activity.ui.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.yoga.core.activity.ui.history.DateSelectedListener;
import com.app.yoga.core.activity.ui.history.HistoryObserver;
import com.app.yoga.core.activity.ui.history.HistoryViewModel;
import com.app.yoga.core.activity.ui.history.MonthChangedListener;
import com.app.yoga.core.common.adapter.PlanClickListener;
import com.app.yoga.core.decorator.TodayDecorator;
import com.app.yoga.core.model.WorkoutDay;
import app.ui.support.DialogClickListener;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.utils.HistoryDao;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HistoryActivity extends AppCompatActivity implements PlanClickListener {
    @BindView(R.id.calendarView)
    public MaterialCalendarView calendarView;
    @BindView(R.id.rc_history)
    public RecyclerView mHistoryRc;
    @BindView(R.id.progressBarHistory)
    public ProgressBar mProgressHistory;
    @BindView(R.id.txt_no_workout)
    public TextView mNoWorkoutText;

    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    public HistoryViewModel viewModel;

    public SectionedRecyclerViewAdapter adapter;


    // Observes the history entries from the first to the last day of the given month.
    public final void loadMonth(CalendarDay date) {
        Calendar from = Calendar.getInstance();
        from.set(Calendar.YEAR, date.getYear());
        // CalendarDay months (material-calendarview 1.4.3) run 0 to 11 like Calendar.MONTH.
        from.set(Calendar.MONTH, date.getMonth());
        from.set(Calendar.DAY_OF_MONTH, 1);

        // toDays divides the epoch milliseconds by one day's length and truncates, giving a
        // whole-day count since the epoch that serves as the lower bound of the DAO range query.
        long start = TimeUnit.MILLISECONDS.toDays(from.getTimeInMillis());

        // Moving to the first of the next month and then back one day lands on this month's last
        // day, whatever its length: from the first of a 30-day month this reaches day 30, so end
        // is 29 day numbers after start.
        from.add(Calendar.MONTH, 1);
        from.add(Calendar.DAY_OF_MONTH, -1);
        long end = TimeUnit.MILLISECONDS.toDays(from.getTimeInMillis());

        mProgressHistory.setVisibility(View.VISIBLE);
        ((HistoryDao) viewModel.repository.dao).findHistoryDateItemFromTo(start, end).observe(this, new HistoryObserver(this));
    }

    @Override
    public void onPlanClick(WorkoutDay workoutDay) {
        // Entries without a plan are ignored, so tapping them opens nothing.
        if (workoutDay.plan != null) {
            Intent p = new Intent(this, PreviewActivity.class);
            Bundle b = new Bundle();
            // PreviewActivity gets the plan and the day number in one bundle, under the keys PLAN
            // and DAY_NUMBER.
            b.putParcelable("PLAN", workoutDay.plan);
            b.putInt("DAY_NUMBER", workoutDay.day);
            p.putExtras(b);
            startActivity(p);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        // Binding must follow setContentView because the views are looked up in the decor view,
        // and every bound field stays null until this call.
        ButterKnife.bind(this, getWindow().getDecorView());

        adapter = new SectionedRecyclerViewAdapter();
        mHistoryRc.setNestedScrollingEnabled(false);
        mHistoryRc.setLayoutManager(new GridLayoutManager(this, 1));
        mHistoryRc.setAdapter(adapter);

        viewModel = new ViewModelProvider(this)
                .get(HistoryViewModel.class);

        mNoWorkoutText.setVisibility(View.GONE);
        mProgressHistory.setVisibility(View.VISIBLE);

        // The adapter and view model are both set by this point, which loadMonth needs because it
        // reaches the DAO through viewModel. The calendar listeners are attached afterwards, so
        // this initial load always covers today's month.
        loadMonth(CalendarDay.today());
        calendarView.setOnDateChangedListener(new DateSelectedListener(this));
        calendarView.setOnMonthChangedListener(new MonthChangedListener(this));
        calendarView.addDecorator(new TodayDecorator());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_history, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_reset:
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage(getString(R.string.txt_alert_reset));
                // A null listener makes Cancel simply dismiss the dialog, and only OK hands
                // control to DialogClickListener (type 2: reset history) with this activity.
                dialog.setNegativeButton(getString(android.R.string.cancel), null);
                dialog.setPositiveButton(getString(android.R.string.ok), new DialogClickListener(this, 2));
                dialog.show();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
