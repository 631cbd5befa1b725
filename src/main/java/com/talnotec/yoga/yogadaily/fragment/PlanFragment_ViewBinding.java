/*
 * Connects a PlanFragment to its inflated layout. It assigns six view fields by resource id and
 * routes clicks on ln_week, btn_custom_workout and btn_nutrition to PlanFragment.onClick. It also
 * loads seven workout id arrays from integer array resources through the source view's context.
 * unbind clears only the six view fields; the arrays stay set.
 */
package com.talnotec.yoga.yogadaily.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.talnotec.yoga.yogadaily.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class PlanFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind call.
     */
    private PlanFragment target;

    public PlanFragment_ViewBinding(final PlanFragment target, View source) {
        this.target = target;
        target.mMinutes = (TextView) c_2.b(source, R.id.txt_minute, "field 'mMinutes'", TextView.class);
        target.mSeconds = (TextView) c_2.b(source, R.id.txt_seconds, "field 'mSeconds'", TextView.class);
        target.mWorkouts = (TextView) c_2.b(source, R.id.txt_workout_n, "field 'mWorkouts'", TextView.class);
        target.mCalories = (TextView) c_2.b(source, R.id.txt_calories, "field 'mCalories'", TextView.class);
        target.mPlanCalendarView = (MaterialCalendarView) c_2.b(source, R.id.plan_calendar, "field 'mPlanCalendarView'", MaterialCalendarView.class);
        target.mPlanRc = (RecyclerView) c_2.b(source, R.id.rc_plan, "field 'mPlanRc'", RecyclerView.class);
        View view = c_2.a(source, R.id.ln_week, "method 'onClick'");
        // Each of the three listeners passes the clicked view straight to onClick, which tells
        // them apart by getId.
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = c_2.a(source, R.id.btn_custom_workout, "method 'onClick'");
        view2.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = c_2.a(source, R.id.btn_nutrition, "method 'onClick'");
        view3.setOnClickListener(new b_2() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        Context context = source.getContext();
        Resources res = context.getResources();
        // The arrays are read only here, so refreshPlan and refreshAdapter depend on this
        // constructor having run first.
        target.mListBeginner = res.getIntArray(R.array.arr_beginner_program);
        target.mListStressRelax = res.getIntArray(R.array.arr_stress_and_relax);
        target.mListBetterLife = res.getIntArray(R.array.arr_better_life);
        target.mListForWomen = res.getIntArray(R.array.arr_for_women);
        target.mListAdvanced = res.getIntArray(R.array.arr_advanced_program);
        // mListStayInShape is filled from arr_weight_loss_program, so the stay-in-shape section
        // lists that array's ids.
        target.mListStayInShape = res.getIntArray(R.array.arr_weight_loss_program);
        target.mListChallenge = res.getIntArray(R.array.arr_challenge_program);
    }

    @Override
    public void unbind() {
        PlanFragment target = this.target;
        // Repeated unbind calls return here quietly, where HistoryFragment_ViewBinding throws.
        if (target == null) {
            return;
        }
        this.target = null;
        // Only the six view fields are nulled; the seven id arrays keep their values.
        target.mMinutes = null;
        target.mSeconds = null;
        target.mWorkouts = null;
        target.mCalories = null;
        target.mPlanCalendarView = null;
        target.mPlanRc = null;
    }
}
