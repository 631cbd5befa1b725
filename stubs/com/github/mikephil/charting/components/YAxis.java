/* Stand-in for MPAndroidChart (not served): the members the report screens call; it keeps the data and settings it is given and draws nothing. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    public float spaceTop = 10f;

    public void setPosition(YAxisLabelPosition pos) { this.position = pos; }
    public void setSpaceTop(float percent) { this.spaceTop = percent; }
}
