/*
 * X-axis labels of a report chart: the x values are day numbers, shown as dates (as
 * FragmentCaloriesAxisFormatter labels them).
 */
package app.yoga.daily.core.screen.ui.report;

import com.talnotec.yoga.yogadaily.activity.ui.report.ReportFragment;

public class FragmentWeightAxisFormatter extends FragmentCaloriesAxisFormatter {
    public FragmentWeightAxisFormatter(ReportFragment host) {
        super(host);
    }
}
