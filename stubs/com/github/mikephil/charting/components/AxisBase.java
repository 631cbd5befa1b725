/* Stand-in for MPAndroidChart (not served): the members the report screens call; it keeps the data and settings it is given and draws nothing. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Holds axis settings in public fields; nothing draws from them.
 */
public abstract class AxisBase extends ComponentBase {
    public ValueFormatter valueFormatter;
    public boolean drawGridLines = true;
    public boolean centerAxisLabels;
    public boolean granularityEnabled;
    public float granularity;
    public int labelCount = 6;
    public boolean forceLabels;
    public Float axisMinimum;

    public void setValueFormatter(ValueFormatter f) { this.valueFormatter = f; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setDrawGridLines(boolean b) { this.drawGridLines = b; }
    public boolean drawAxisLine = true;
    public void setDrawAxisLine(boolean b) { this.drawAxisLine = b; }
    public void setCenterAxisLabels(boolean b) { this.centerAxisLabels = b; }
    public void setGranularityEnabled(boolean b) { this.granularityEnabled = b; }
    public void setGranularity(float g) { this.granularity = g; this.granularityEnabled = true; }
    /**
     * Stores count unclamped, unlike MPAndroidChart, which limits it to 2..25.
     */
    public void setLabelCount(int count) { this.labelCount = count; }
    public void setLabelCount(int count, boolean force) { this.labelCount = count; this.forceLabels = force; }
    public void setAxisMinimum(float min) { this.axisMinimum = min; }
}
