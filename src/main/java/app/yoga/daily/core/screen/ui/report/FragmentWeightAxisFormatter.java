/*
 * X-axis labels of a report chart: the x values are day numbers, shown as dates.
 */
package app.yoga.daily.core.screen.ui.report;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.talnotec.yoga.yogadaily.activity.ui.report.ReportFragment;

public class FragmentWeightAxisFormatter extends ValueFormatter {
    public final ReportFragment host;

    public FragmentWeightAxisFormatter(ReportFragment host) {
        this.host = host;
    }

    @Override
    public String getFormattedValue(float value) {
        return ReportData.formatDay(value);
    }
}
