/*
 * Shared by the report observers of ReportActivity and ReportFragment: puts the weight log into
 * the line chart and the highest / lowest / recent texts (in the chosen unit), the workout totals
 * into the summary texts, and the calories of each day into the bar chart. Chart x values are day
 * numbers since the epoch, which the axis formatters turn back into dates.
 */
package app.yoga.daily.core.screen.ui.report;

import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.talnotec.yoga.yogadaily.model.DailyHistory;
import com.talnotec.yoga.yogadaily.model.HistoryItem;
import com.talnotec.yoga.yogadaily.model.UserObject;
import com.talnotec.yoga.yogadaily.utils.PreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class ReportData {
    private ReportData() {
    }

    public static void showWeights(List<UserObject> weights, PreferenceHelper prefs, LineChart chart,
                            TextView highest, TextView lowest, TextView recent) {
        float factor = prefs.isKgUnit() ? 1f : 2.20462f;
        String unit = prefs.getWeightUnitLabel();
        ArrayList<Entry> entries = new ArrayList<>();
        float max = 0f;
        float min = 0f;
        float last = 0f;
        if (weights != null) {
            for (UserObject user : weights) {
                float value = user.getWeight() * factor;
                entries.add(new Entry(user.getDate(), value));
                if (entries.size() == 1 || value > max) {
                    max = value;
                }
                if (entries.size() == 1 || value < min) {
                    min = value;
                }
                last = value;
            }
        }
        if (entries.isEmpty()) {
            // Nothing logged yet: the stored weight stands for all three.
            max = min = last = prefs.getWeight() * factor;
        }
        LineDataSet set = new LineDataSet(entries, unit);
        chart.setData(new LineData(set));
        chart.invalidate();
        highest.setText(String.format(Locale.getDefault(), "%.1f %s", max, unit));
        lowest.setText(String.format(Locale.getDefault(), "%.1f %s", min, unit));
        recent.setText(String.format(Locale.getDefault(), "%.1f %s", last, unit));
    }

    static void showTotals(List<HistoryItem> items, TextView workouts, TextView minutes, TextView calories) {
        int seconds = 0;
        int kcal = 0;
        int count = 0;
        if (items != null) {
            for (HistoryItem item : items) {
                seconds += item.getDuration();
                kcal += item.getCalories();
                count++;
            }
        }
        workouts.setText(String.valueOf(count));
        minutes.setText(String.valueOf(seconds / 60));
        calories.setText(String.valueOf(kcal));
    }

    static void showDailyCalories(List<DailyHistory> days, BarChart chart) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        if (days != null) {
            for (DailyHistory day : days) {
                if (day.date == null || day.items == null) {
                    continue;
                }
                entries.add(new BarEntry(day.date.getDate(), day.totalCalories()));
            }
        }
        BarDataSet set = new BarDataSet(entries, "Cal");
        chart.setData(new BarData(set));
        if (!entries.isEmpty()) {
            chart.moveViewToX(entries.get(entries.size() - 1).getX());
        }
        chart.invalidate();
    }

    /** A day number since the epoch as "dd/MM" (UTC, the zone the day numbers count in). */
    static String formatDay(float dayNumber) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(TimeUnit.DAYS.toMillis((long) dayNumber));
    }
}
