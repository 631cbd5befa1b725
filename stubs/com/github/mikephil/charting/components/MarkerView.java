/* Stand-in for MPAndroidChart (not served): the members the report screens call; it keeps the data and settings it is given and draws nothing. */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout implements IMarker {
    public Chart chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
    }

    public void setChartView(Chart chart) { this.chartView = chart; }
    public Chart getChartView() { return chartView; }
    public com.github.mikephil.charting.utils.MPPointF getOffset() { return new com.github.mikephil.charting.utils.MPPointF(0, 0); }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
    }
}
