/*
 * A tapped day on the calendar of HistoryActivity reloads the month that holds it.
 */
package com.app.yoga.core.activity.ui.history;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.talnotec.yoga.yogadaily.activity.ui.history.HistoryActivity;

/**
 * Forwards every tapped day of HistoryActivity's calendar to the activity, with no state of its
 * own.
 */
public class DateSelectedListener implements OnDateSelectedListener {
    /**
     * The activity whose loadMonth receives each tapped day.
     */
    public final HistoryActivity activity;

    public DateSelectedListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Runs whether selected is true or false, so a tap that deselects a day also passes that
        // day to loadMonth.
        activity.loadMonth(date);
    }
}
