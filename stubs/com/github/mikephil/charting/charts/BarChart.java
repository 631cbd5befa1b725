/* Stand-in for MPAndroidChart (not served): the members the report screens call; it keeps the data and settings it is given and draws nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    public boolean drawBarShadow;
    public boolean drawValueAboveBar = true;

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setDrawBarShadow(boolean b) { drawBarShadow = b; }
    public void setDrawValueAboveBar(boolean b) { drawValueAboveBar = b; }
}
