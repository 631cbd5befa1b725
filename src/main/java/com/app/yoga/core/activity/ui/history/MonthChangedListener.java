/*
 * Paging the calendar of HistoryActivity to another month loads that month's history.
 */
package com.app.yoga.core.activity.ui.history;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.talnotec.yoga.yogadaily.activity.ui.history.HistoryActivity;

/**
 * Forwards each month change of HistoryActivity's calendar to the activity, keeping no state of
 * its own.
 */
public class MonthChangedListener implements OnMonthChangedListener {
    /**
     * The activity whose loadMonth receives the newly shown month.
     */
    public final HistoryActivity activity;

    public MonthChangedListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // The date given here stands for the month the calendar now shows.
        activity.loadMonth(date);
    }
}
