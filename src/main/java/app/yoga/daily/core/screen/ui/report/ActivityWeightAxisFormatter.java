/*
 * X-axis labels of a report chart: the x values are day numbers, shown as dates (as
 * ActivityCaloriesAxisFormatter labels them).
 */
package app.yoga.daily.core.screen.ui.report;

import com.talnotec.yoga.yogadaily.activity.ui.report.ReportActivity;

public class ActivityWeightAxisFormatter extends ActivityCaloriesAxisFormatter {
    public ActivityWeightAxisFormatter(ReportActivity host) {
        super(host);
    }
}
