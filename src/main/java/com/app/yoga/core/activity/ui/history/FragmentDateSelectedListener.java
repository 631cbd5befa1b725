/*
 * A tapped day on the calendar of HistoryFragment reloads the month that holds it.
 */
package com.app.yoga.core.activity.ui.history;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.talnotec.yoga.yogadaily.activity.ui.history.HistoryFragment;

/**
 * Forwards every tapped day of HistoryFragment's calendar to the fragment; it keeps no state
 * beyond that reference.
 */
public class FragmentDateSelectedListener implements OnDateSelectedListener {
    /**
     * The fragment whose loadMonth receives each tapped day.
     */
    public final HistoryFragment fragment;

    public FragmentDateSelectedListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Runs for selection and deselection alike, since the selected flag is not read.
        fragment.loadMonth(date);
    }
}
