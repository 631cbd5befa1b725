/*
 * Labels the food chart's days (days since the epoch) with their short weekday name.
 */
package app.yoga.daily.core.activity.ui.food;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.talnotec.yoga.yogadaily.activity.ui.food.FoodActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class WeekdayAxisFormatter extends ValueFormatter {
    public final FoodActivity activity;
    /**
     * SimpleDateFormat keeps internal state, so each formatter has its own instance.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.getDefault());

    public WeekdayAxisFormatter(FoodActivity activity) {
        this.activity = activity;
        // UTC makes a day number land on its own date; in a zone west of UTC, midnight UTC would
        // fall on the previous local day.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public String getFormattedValue(float value) {
        // The cast drops any fraction; value 0 is 1 January 1970 in UTC, shown as "Thu" in
        // English.
        return format.format(new Date(TimeUnit.DAYS.toMillis((long) value)));
    }
}
