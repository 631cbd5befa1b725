package app.meal.ui;

import android.widget.TextView;

import com.talnotec.yoga.yogadaily.activity.ui.food.FoodActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Marker view shown for a highlighted chart entry.
 */
public final class CalorieChartView extends u2.g_2 {
    public final DecimalFormat calorieFormat;
    public final SimpleDateFormat dateFormat;
    public final TextView summaryView;

    public CalorieChartView(final FoodActivity activity) {
        super(activity);
        this.dateFormat = new SimpleDateFormat("dd/MMM", Locale.getDefault());
        this.summaryView = (TextView) this.findViewById(2131362650);
        this.calorieFormat = new DecimalFormat("####");
    }

    @Override
    public final void a(final v2.g_2 entry, final x2.c_2 highlight) {
        // The entry's x value is a day count since the epoch.
        Date date = new Date(TimeUnit.DAYS.toMillis((long) entry.w));
        // Reads like "05/Mar eaten 412 calories". "####" drops decimals with half-even rounding,
        // so 412.5 prints 412.
        String summary = this.dateFormat.format(date) + " eaten " + this.calorieFormat.format(entry.a()) + " calories";
        this.summaryView.setText(summary);
        // Re-measured with unspecified size after the text changes so the marker fits the new
        // text.
        this.measure(MeasureSpec.makeMeasureSpec(0, 0), MeasureSpec.makeMeasureSpec(0, 0));
        this.layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
    }

    @Override
    public D2.d_2 getOffset() {
        // Centers the marker horizontally above the point.
        return new D2.d_2(-(this.getWidth() / 2), -this.getHeight());
    }
}
