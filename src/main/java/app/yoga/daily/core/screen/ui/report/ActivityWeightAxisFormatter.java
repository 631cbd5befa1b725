/*
 * X-axis labels of a report chart: the x values are day numbers, shown as dates.
 */
package app.yoga.daily.core.screen.ui.report;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.talnotec.yoga.yogadaily.activity.ui.report.ReportActivity;

public class ActivityWeightAxisFormatter extends ValueFormatter {
    public final ReportActivity host;

    public ActivityWeightAxisFormatter(ReportActivity host) {
        this.host = host;
    }

    @Override
    public String getFormattedValue(float value) {
        return ReportData.formatDay(value);
    }
}
