package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.internal.measurement.DayViewFacade;

import calendar.CalendarDay;
import calendar.DayViewDecorator;
import time.DayOfWeek;

public final class WeekendDecorator implements DayViewDecorator {
    /**
     * In an #AARRGGBB string the first pair is alpha. Here 0x22 is about 13% opacity, so the color
     * is only a faint tint.
     */
    public static final int weekendColor = Color.parseColor("#228BC34A");

    public final ColorDrawable drawable;

    public WeekendDecorator() {
        this.drawable = new ColorDrawable(weekendColor);
    }

    @Override
    public final boolean shouldDecorate(CalendarDay day) {
        DayOfWeek w = day.date.getDayOfWeek();
        // Only Saturdays and Sundays are decorated.
        return w == DayOfWeek.SATURDAY || w == DayOfWeek.SUNDAY;
    }

    @Override
    public final void decorate(DayViewFacade view) {
        ColorDrawable background = this.drawable;
        if (background == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        view.backgroundDrawable = background;
        view.isDecorated = true;
    }
}
