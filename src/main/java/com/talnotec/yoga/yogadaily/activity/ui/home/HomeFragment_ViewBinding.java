/*
 * Connects HomeFragment to its inflated layout by looking up each annotated view by id in the
 * source view and storing it on the fragment. It then gives the four clickable views listeners
 * that all forward to HomeFragment.onClick. The string passed with each lookup names the field or
 * method that view serves.
 */
package com.talnotec.yoga.yogadaily.activity.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.yoga.yogadaily.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * All view fields are assigned before any click listener is attached, so every field is set by
     * the time a click can reach onClick.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        target.mMinutes = Utils.castView(Utils.findRequiredView(source, R.id.txt_minute, "field 'mMinutes'"), R.id.txt_minute, "field 'mMinutes'", TextView.class);
        target.mWorkouts = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_n, "field 'mWorkouts'"), R.id.txt_workout_n, "field 'mWorkouts'", TextView.class);
        target.mCalories = Utils.castView(Utils.findRequiredView(source, R.id.txt_calories, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
        target.mPlanCalendarView = Utils.castView(Utils.findRequiredView(source, R.id.plan_calendar, "field 'mPlanCalendarView'"), R.id.plan_calendar, "field 'mPlanCalendarView'", MaterialCalendarView.class);
        target.mPlanRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_plan, "field 'mPlanRc'"), R.id.rc_plan, "field 'mPlanRc'", RecyclerView.class);
        target.mFoodTextProgress = Utils.castView(Utils.findRequiredView(source, R.id.txt_progress_food, "field 'mFoodTextProgress'"), R.id.txt_progress_food, "field 'mFoodTextProgress'", TextView.class);
        // One view variable is reused for all four click targets; each target is also kept in a
        // field of this class.
        View view = Utils.findRequiredView(source, R.id.btn_custom_workout, "method 'onClick'");
        customWorkoutButton = view;
        // The anonymous b_2 passes the clicked view through unchanged, so onClick can tell the
        // four views apart by getId.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ln_food, "method 'onClick'");
        foodLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ln_week, "method 'onClick'");
        weekLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_explore, "method 'onClick'");
        exploreButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * References to the views given click listeners above; nothing else in this class reads them.
     */
    public View customWorkoutButton;

    public View exploreButton;

    public View foodLayout;

    public View weekLayout;

    @Override
    public void unbind() {
    }
}
