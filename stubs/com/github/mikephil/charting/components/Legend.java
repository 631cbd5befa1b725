/* Stand-in for MPAndroidChart (not served): the members the report screens call; it keeps the data and settings it is given and draws nothing. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public LegendVerticalAlignment verticalAlignment;
    public LegendHorizontalAlignment horizontalAlignment;
    public LegendOrientation orientation;
    public boolean drawInside;
    public LegendForm form;
    public float formSize;
    public float xEntrySpace;

    public void setVerticalAlignment(LegendVerticalAlignment a) { verticalAlignment = a; }
    public void setHorizontalAlignment(LegendHorizontalAlignment a) { horizontalAlignment = a; }
    public void setOrientation(LegendOrientation o) { orientation = o; }
    public void setDrawInside(boolean b) { drawInside = b; }
    public void setForm(LegendForm f) { form = f; }
    public void setFormSize(float s) { formSize = s; }
    public void setXEntrySpace(float s) { xEntrySpace = s; }
}
