/*
 * Marks today on a MaterialCalendarView with bold text (CalendarDecorator without days).
 */
package com.app.yoga.core.decorator;

import f.yoga.daily.core.decorator.CalendarDecorator;

public class TodayDecorator extends CalendarDecorator {
}
