/*
 * Fills seven view fields of a HistoryFragment from a root view, each keyed by a layout resource
 * id: the calendar, the history list, the month, duration and calories texts, the loading bar and
 * the ad banner. unbind clears them again.
 */
package com.talnotec.yoga.yogadaily.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.c_2;

import com.google.android.gms.ads.AdView;
import com.talnotec.yoga.yogadaily.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class HistoryFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here marks bindings that were already
     * released.
     */
    private HistoryFragment target;

    public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
        this.target = target;

        target.calendarView = (MaterialCalendarView) c_2.b(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
        target.mHistoryRc = (RecyclerView) c_2.b(source, R.id.rc_history, "field 'mHistoryRc'", RecyclerView.class);
        target.mMonth = (TextView) c_2.b(source, R.id.txt_month, "field 'mMonth'", TextView.class);
        target.mDuration = (TextView) c_2.b(source, R.id.txt_duration, "field 'mDuration'", TextView.class);
        target.mCalories = (TextView) c_2.b(source, R.id.txt_calories, "field 'mCalories'", TextView.class);
        target.mLoadingPrg = (ProgressBar) c_2.b(source, R.id.prg_loading, "field 'mLoadingPrg'", ProgressBar.class);
        target.mAdBanner = (AdView) c_2.b(source, R.id.adView, "field 'mAdBanner'", AdView.class);
    }

    @Override
    public void unbind() {
        HistoryFragment target = this.target;
        // A second unbind call throws here, while PlanFragment_ViewBinding.unbind just returns.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding also drops its own reference to the fragment.
        this.target = null;

        target.calendarView = null;
        target.mHistoryRc = null;
        target.mMonth = null;
        target.mDuration = null;
        target.mCalories = null;
        target.mLoadingPrg = null;
        target.mAdBanner = null;
    }
}
