/*
 * Drives a home screen that shows the current Monday-to-Sunday week of workout plans, a plan list,
 * program data and today's food progress. l0 inflates fragment_home and creates planViewModel. C0
 * then computes the week's day range, queries plans for it, and wires the calendar, the
 * RecyclerView and two more data sources to observer classes that receive this fragment. Plan taps
 * come back through onItemSelected and go to the host, which f0 requires to implement
 * OnHomeFragmentInteractionListener and o0 forgets.
 */
package com.talnotec.yoga.yogadaily.activity.ui.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ui.history.HistoryActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.talnotec.yoga.yogadaily.utils.HistoryDao;

import app.yoga.daily.core.activity.ui.food.FoodViewModel;
import com.app.yoga.core.activity.ui.history.HistoryViewModel;
import f.yoga.daily.core.activity.ui.home.DailyFoodObserver;
import f.yoga.daily.core.activity.ui.home.ProgramObserver;
import f.yoga.daily.core.activity.ui.home.WeekPlanObserver;
import app.yoga.daily.core.activity.ui.workout.ProgramViewModel;
import f.yoga.daily.core.adapter.plan.PlanAdapter;
import f.yoga.daily.core.adapter.plan.PlanClickListener;
import f.yoga.daily.core.decorator.CalendarDecorator;
import com.talnotec.yoga.yogadaily.model.WorkoutPlan;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

@SuppressLint({"NonConstantResourceId", "DefaultLocale"})
public class HomeFragment extends Fragment implements PlanClickListener {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.txt_minute)
    public TextView mMinutes;
    @BindView(R.id.txt_workout_n)
    public TextView mWorkouts;
    @BindView(R.id.txt_calories)
    public TextView mCalories;
    @BindView(R.id.plan_calendar)
    public MaterialCalendarView mPlanCalendarView;
    @BindView(R.id.rc_plan)
    public RecyclerView mPlanRc;
    @BindView(R.id.txt_progress_food)
    public TextView mFoodTextProgress;

    // Adapter for mPlanRc, built in C0 with this fragment as its click listener.
    public PlanAdapter planAdapter;
    // Set in l0 and read in C0, so C0 depends on l0 having run first; before that it is null.
    public HistoryViewModel planViewModel;
    // Holds a ProgramViewModel whose dao.getAll result feeds ProgramObserver.
    public ProgramViewModel foodViewModel;
    public PreferenceHelper preferences;

    public HomeFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        foodViewModel = new ViewModelProvider(requireActivity()).get(ProgramViewModel.class);
        preferences = PreferenceHelper.getInstance(requireContext());
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        int dayofweek = cal.get(Calendar.DAY_OF_WEEK);

        // move back to the Monday of the current week
        if (dayofweek == Calendar.SUNDAY) {
            // Sunday is 1 in Calendar's numbering, so it needs -6 to reach the previous Monday;
            // the general formula would give 2 - 1 = +1, the next Monday.
            cal.add(Calendar.DAY_OF_YEAR, -6);
        } else
            cal.add(Calendar.DAY_OF_YEAR, 2 - dayofweek);
        // Whole days since the epoch with the time of day dropped; from and to end up 6 apart.
        long from = TimeUnit.MILLISECONDS.toDays(cal.getTimeInMillis());
        // and forward to the Sunday of the same week
        cal.add(Calendar.DAY_OF_YEAR, 6);
        long to = TimeUnit.MILLISECONDS.toDays(cal.getTimeInMillis());
        // Plans whose day numbers fall between this week's Monday and Sunday.
        LiveData plans = ((HistoryDao) planViewModel.repository.dao).findHistoryDateItemFromTo(from, to);
        // The week query is tied to the view's lifecycle, and the method stops with the exception below when
        // there is no view rather than falling back to the activity.
        LifecycleOwner owner = getView() == null ? null : getViewLifecycleOwner();
        if (owner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // cal now points at the week's Sunday, not today, when handed to WeekPlanObserver.
        plans.observe(owner, new WeekPlanObserver(this, cal));
        mPlanCalendarView.setSelectedDate(CalendarDay.today());
        mPlanCalendarView.addDecorator(new CalendarDecorator());
        // The list does not pass nested scroll events to its parent.
        mPlanRc.setNestedScrollingEnabled(false);
        mPlanRc.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Passing this makes taps in the list arrive at onItemSelected.
        planAdapter = new PlanAdapter(this);
        mPlanRc.setAdapter(planAdapter);


        // Like the week query, program and daily food data are tied to the view's lifecycle.
        foodViewModel.repository.planDao.getAll().observe(owner, new ProgramObserver(this));
        ViewModelProvider provider = new ViewModelProvider(requireActivity());
        // Fetches food entries for today's day number, derived the same way as from and to.
        provider.get(FoodViewModel.class).repository.dao
                .getNutritionSummary(TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis()))
                .observe(owner, new DailyFoodObserver(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails here with a RuntimeException.
        if (context instanceof OnHomeFragmentInteractionListener) {
            listener = (OnHomeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnHomeFragmentInteractionListener");
        }

    }

    // Set in f0 and cleared in o0; onItemSelected checks for null, so taps after o0 are ignored.
    public OnHomeFragmentInteractionListener listener;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created here, before C0 runs, because C0 queries its repository right away.
        planViewModel = new ViewModelProvider(requireActivity()).get(HistoryViewModel.class);
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemSelected(WorkoutPlan plans) {
        if (listener != null) {
            listener.onHomeItemSelected(plans);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host reference pairs with f0, so the fragment holds no host after this
        // point.
        listener = null;
    }

    @OnClick(value = {R.id.btn_custom_workout, R.id.btn_explore, R.id.ln_food, R.id.ln_week})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_custom_workout:

                Navigation.findNavController(v).navigate(R.id.action_nav_home_to_nav_my_workout, null, null);

                break;
            case R.id.btn_explore:
                Navigation.findNavController(v).navigate(R.id.action_nav_home_to_nav_hot, null, null);

                break;
            case R.id.ln_food:
                Navigation.findNavController(v).navigate(R.id.action_nav_home_to_nav_food, null, null);
                break;
            case R.id.ln_week:
                startActivity(new Intent(getActivity(), HistoryActivity.class));
                break;
        }
    }

    // Implemented by the host context; receives the WorkoutPlan tapped in the list.
    public interface OnHomeFragmentInteractionListener {
        void onHomeItemSelected(WorkoutPlan workoutPlan);
    }

}
