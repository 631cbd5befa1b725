/*
 * Fragment version of the history screen, with a month calendar, a single-column list of workout
 * entries and an optional banner ad. onCreate sets the activity title and keeps the context, and
 * onCreateView inflates and binds the layout. onViewCreated then installs the adapter and view
 * model, loads the current month and attaches the calendar listeners and the ad. loadMonth
 * observes the DAO's LiveData for the month's day range through a FragmentHistoryObserver holding
 * this fragment, and a tapped entry opens PreviewActivity.
 */
package com.talnotec.yoga.yogadaily.activity.ui.history;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.yoga.core.activity.ui.history.FragmentDateSelectedListener;
import com.app.yoga.core.activity.ui.history.FragmentHistoryObserver;
import com.app.yoga.core.activity.ui.history.FragmentMonthChangedListener;
import com.app.yoga.core.activity.ui.history.HistoryViewModel;
import com.app.yoga.core.common.adapter.PlanClickListener;
import com.app.yoga.core.decorator.TodayDecorator;
import com.app.yoga.core.model.WorkoutDay;
import app.ui.support.VisibilityAction;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.utils.HistoryDao;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import com.talnotec.yoga.yogadaily.activity.ui.workout.PreviewActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HistoryFragment extends Fragment implements PlanClickListener {
    // Marks the given days with an accent-coloured dot.
    public class HighlightDecorator implements DayViewDecorator {

        /**
         * Copying the list into a HashSet makes shouldDecorate a hash lookup and collapses
         * duplicate days, and matching depends on CalendarDay equality.
         */
        public final HashSet<CalendarDay> days;

        public HighlightDecorator(List<CalendarDay> list) {
            days = new HashSet<>(list);
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        @Override
        public void decorate(DayViewFacade view) {
            // Reads the outer fragment's context field, which is assigned in onCreate, so
            // decoration needs onCreate to have run. The dot has radius 20.
            DotSpan d = new DotSpan(20, context.getResources().getColor(R.color.colorAccent));
            view.addSpan(d);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return days.contains(day);
        }
    }

    @BindView(R.id.calendarView)
    public MaterialCalendarView calendarView;
    @BindView(R.id.rc_history)
    public RecyclerView mHistoryRc;
    @BindView(R.id.progressBarHistory)
    public ProgressBar mProgressHistory;
    @BindView(R.id.txt_no_workout)
    public TextView mNoWorkoutText;
    @BindView(R.id.adView)
    public AdView mAdBanner;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    public HistoryViewModel viewModel;
    public SectionedRecyclerViewAdapter adapter;
    public Context context;
    public PreferenceHelper settings;

    // Observes the history entries from the first to the last day of the given month.
    public final void loadMonth(CalendarDay date) {
        Calendar from = Calendar.getInstance();
        from.set(Calendar.YEAR, date.getYear());
        // CalendarDay months (material-calendarview 1.4.3) are 0-based like Calendar.MONTH.
        from.set(Calendar.MONTH, date.getMonth());
        from.set(Calendar.DAY_OF_MONTH, 1);

        long start = TimeUnit.MILLISECONDS.toDays(from.getTimeInMillis());

        // The first day of the next month minus one day is this month's last day, so end is 27 to
        // 30 day numbers after start, depending on the month's length. Both bounds are truncated
        // day counts since the epoch.
        from.add(Calendar.MONTH, 1);
        from.add(Calendar.DAY_OF_MONTH, -1);
        long end = TimeUnit.MILLISECONDS.toDays(from.getTimeInMillis());

        mProgressHistory.setVisibility(View.VISIBLE);
        // The activity, not the fragment, is the lifecycle owner here, so the observer keeps
        // receiving updates for as long as the activity is active.
        ((HistoryDao) viewModel.repository.dao).findHistoryDateItemFromTo(start, end).observe(requireActivity(), new FragmentHistoryObserver(this));
    }

    @Override
    public void onPlanClick(WorkoutDay workoutDay) {
        // Entries without a plan open nothing.
        if (workoutDay.plan != null) {
            Intent p = new Intent(requireActivity(), PreviewActivity.class);
            Bundle b = new Bundle();
            b.putParcelable("PLAN", workoutDay.plan);
            b.putInt("DAY_NUMBER", workoutDay.day);
            p.putExtras(b);
            startActivity(p);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so only the title and context are set here, and all view
        // work waits for onViewCreated.
        requireActivity().setTitle(R.string.mn_history);
        context = requireContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. ButterKnife.bind then fills the @BindView fields from that view.
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        adapter = new SectionedRecyclerViewAdapter();
        mHistoryRc.setNestedScrollingEnabled(false);
        mHistoryRc.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        mHistoryRc.setAdapter(adapter);

        // Scoped to this fragment, and it must be assigned before loadMonth, which reaches the DAO
        // through it.
        viewModel = new ViewModelProvider(this)
                .get(HistoryViewModel.class);

        mNoWorkoutText.setVisibility(View.GONE);
        mProgressHistory.setVisibility(View.VISIBLE);

        loadMonth(CalendarDay.today());
        calendarView.setOnDateChangedListener(new FragmentDateSelectedListener(this));
        calendarView.setOnMonthChangedListener(new FragmentMonthChangedListener(this));
        calendarView.addDecorator(new TodayDecorator());

        settings = new PreferenceHelper(requireContext());

        // The banner starts hidden, and an ad is requested only when both preference checks pass.
        // Otherwise no request is made and no listener is attached.
        mAdBanner.setVisibility(View.GONE);
        if (settings.showAds() && settings.isRemoteOk()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new VisibilityAction(5, this));
        }
    }
}
