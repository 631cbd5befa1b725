/*
 * Paging the calendar of HistoryFragment to another month loads that month's history.
 */
package com.app.yoga.core.activity.ui.history;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.talnotec.yoga.yogadaily.activity.ui.history.HistoryFragment;

/**
 * Forwards each month change of HistoryFragment's calendar to the fragment, keeping no state of
 * its own.
 */
public class FragmentMonthChangedListener implements OnMonthChangedListener {
    /**
     * The fragment whose loadMonth receives the newly shown month.
     */
    public final HistoryFragment fragment;

    public FragmentMonthChangedListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // The date given here stands for the month the calendar now shows.
        fragment.loadMonth(date);
    }
}
