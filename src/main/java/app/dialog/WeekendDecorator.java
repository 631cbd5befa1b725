/*
 * Gives Saturday and Sunday cells of a MaterialCalendarView the fixed weekendColor background,
 * deciding each day by its Calendar DAY_OF_WEEK.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Calendar;

public final class WeekendDecorator implements DayViewDecorator {
    public static final int weekendColor = Color.parseColor("#228BC34A");

    /**
     * One drawable instance is shared by every decorated day.
     */
    public final ColorDrawable drawable;

    public WeekendDecorator() {
        this.drawable = new ColorDrawable(weekendColor);
    }

    @Override
    public final boolean shouldDecorate(CalendarDay day) {
        // DAY_OF_WEEK is the same whatever the calendar's first day of the week is, so the check
        // does not depend on locale.
        int w = day.getCalendar().get(Calendar.DAY_OF_WEEK);
        return w == Calendar.SATURDAY || w == Calendar.SUNDAY;
    }

    @Override
    public final void decorate(DayViewFacade view) {
        ColorDrawable background = this.drawable;
        if (background == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        view.setBackgroundDrawable(background);
    }
}
