/* Stand-in for MPAndroidChart (not served): the members the report screens call; it keeps the data and settings it is given and draws nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * setData and clear only swap the field, and notifyDataSetChanged does nothing, whereas
 * MPAndroidChart recomputes axes and offsets and redraws. A listener or marker set here is never
 * called or shown.
 */
public class Chart<T extends ChartData> extends View {
    public T data;
    public final Description description = new Description();
    public final XAxis xAxis = new XAxis();
    public final Legend legend = new Legend();
    public IMarker marker;
    public OnChartValueSelectedListener selectionListener;
    public boolean touchEnabled = true;
    public float dragDecelerationFrictionCoef = 0.9f;
    public boolean highlightPerDragEnabled = true;

    public Chart(Context context) { super(context); }
    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
    public void clear() { this.data = null; }
    public Description getDescription() { return description; }
    public XAxis getXAxis() { return xAxis; }
    public Legend getLegend() { return legend; }
    public void setMarker(IMarker marker) { this.marker = marker; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { this.selectionListener = l; }
    public void setTouchEnabled(boolean enabled) { this.touchEnabled = enabled; }
    public void setDragDecelerationFrictionCoef(float coef) { this.dragDecelerationFrictionCoef = coef; }
    public void setHighlightPerDragEnabled(boolean enabled) { this.highlightPerDragEnabled = enabled; }
    public void notifyDataSetChanged() { }
}
