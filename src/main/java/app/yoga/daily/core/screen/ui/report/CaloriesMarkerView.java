/*
 * The marker of ReportActivity's calories chart: a tapped bar shows its date and kcal.
 */
package app.yoga.daily.core.screen.ui.report;

import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.talnotec.yoga.yogadaily.R;
import com.talnotec.yoga.yogadaily.activity.ui.report.ReportActivity;

public class CaloriesMarkerView extends MarkerView {
    public final ActivityCaloriesAxisFormatter formatter;
    public final TextView content;

    public CaloriesMarkerView(ReportActivity activity, ActivityCaloriesAxisFormatter formatter) {
        super(activity, R.layout.calories_marker_view);
        this.formatter = formatter;
        this.content = findViewById(R.id.txt_marker);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The kcal value is truncated and x becomes a UTC date: an entry at x 31, y 245.7 reads
        // "01/02: 245 Cal". The text is set before super, which measures and lays out the marker,
        // so its size fits the new text.
        content.setText(formatter.getFormattedValue(e.getX()) + ": " + (int) e.getY() + " Cal");
        super.refreshContent(e, highlight);
    }
}
