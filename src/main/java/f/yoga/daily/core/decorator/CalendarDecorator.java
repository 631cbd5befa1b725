/*
 * Marks days of the home week calendar: without days, today (bold); with days, those days (a
 * dot: a workout was done).
 */
package f.yoga.daily.core.decorator;

import android.graphics.Color;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

/**
 * The constructor picks the mode: no days means bold today, and a day collection means a dot on
 * those days.
 */
public class CalendarDecorator implements DayViewDecorator {
    private final HashSet<CalendarDay> days;

    public CalendarDecorator() {
        // A null set is what selects the today-only mode in both methods below.
        this.days = null;
    }

    public CalendarDecorator(Collection<CalendarDay> days) {
        // The collection is copied into a set, so later changes to the caller's collection don't
        // change the marks, and lookups are by CalendarDay equality.
        this.days = new HashSet<>(days);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return days == null ? day.equals(CalendarDay.today()) : days.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The dot has radius 8 and is green (67, 160, 71).
        if (days == null) view.addSpan(new StyleSpan(android.graphics.Typeface.BOLD));
        else view.addSpan(new DotSpan(8, Color.rgb(67, 160, 71)));
    }
}
