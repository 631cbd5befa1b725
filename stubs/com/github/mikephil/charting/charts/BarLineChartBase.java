/* Stand-in for MPAndroidChart (not served): the members the report screens call; it keeps the data and settings it is given and draws nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/**
 * moveViewToX does nothing and setVisibleXRangeMaximum only stores the value, whereas
 * MPAndroidChart moves and rescales its viewport with them.
 */
public class BarLineChartBase<T extends ChartData> extends Chart<T> {
    public final YAxis axisLeft = new YAxis();
    public final YAxis axisRight = new YAxis();
    public boolean dragEnabled = true;
    public boolean scaleEnabled = true;
    public boolean drawGridBackground;
    public boolean pinchZoom;
    public float visibleXRangeMaximum;
    public int maxVisibleValueCount = 100;

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public void setDragEnabled(boolean b) { dragEnabled = b; }
    public void setScaleEnabled(boolean b) { scaleEnabled = b; }
    public void setDrawGridBackground(boolean b) { drawGridBackground = b; }
    public void setPinchZoom(boolean b) { pinchZoom = b; }
    public void setVisibleXRangeMaximum(float max) { visibleXRangeMaximum = max; }
    public void setMaxVisibleValueCount(int count) { maxVisibleValueCount = count; }
    public void moveViewToX(float x) { }
}
