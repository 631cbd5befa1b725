/*
 * Chart marker that shows a one-line date and calorie summary in food_marker_view when a chart
 * entry is highlighted. refreshContent fills the text and then measures and lays out the view at
 * its natural size. getOffset reads that size to place the marker above the point.
 */
package app.meal.ui;

import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.talnotec.yoga.yogadaily.R;

import com.talnotec.yoga.yogadaily.activity.ui.food.FoodActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class CalorieChartView extends MarkerView {
    public final DecimalFormat calorieFormat;
    public final SimpleDateFormat dateFormat;
    public final TextView summaryView;

    public CalorieChartView(final FoodActivity activity) {
        super(activity, R.layout.food_marker_view);
        this.dateFormat = new SimpleDateFormat("dd/MMM", Locale.getDefault());
        // In UTC the x value becomes midnight of its own day, so device zones behind or ahead of
        // UTC cannot push the label onto a neighbouring date.
        this.dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.summaryView = (TextView) this.findViewById(2131362650);
        this.calorieFormat = new DecimalFormat("####");
    }

    /**
     * Runs on each highlight. The (long) cast drops fractional days, so an x of 3.7 is treated as
     * day 3.
     */
    @Override
    public final void refreshContent(final Entry entry, final Highlight highlight) {
        // The entry's x value is a day count since the epoch.
        Date date = new Date(TimeUnit.DAYS.toMillis((long) entry.getX()));
        // The "####" pattern gives whole calories with no grouping or decimals, so a y of 1234.6
        // shows as 1235.
        String summary = this.dateFormat.format(date) + " eaten " + this.calorieFormat.format(entry.getY()) + " calories";
        this.summaryView.setText(summary);
        // Measuring and laying out here gives the view a real width and height for getOffset.
        // Before any layout both are zero, and the offset would be too.
        this.measure(MeasureSpec.makeMeasureSpec(0, 0), MeasureSpec.makeMeasureSpec(0, 0));
        this.layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
    }

    @Override
    public MPPointF getOffset() {
        // For a view 120 wide and 40 tall the offset is (-60, -40), which centres the marker
        // horizontally with its bottom edge on the point.
        return new MPPointF(-(this.getWidth() / 2), -this.getHeight());
    }
}
