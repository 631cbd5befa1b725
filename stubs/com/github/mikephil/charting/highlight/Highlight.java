/* Stand-in for MPAndroidChart (not served): the members the report screens call; it keeps the data and settings it is given and draws nothing. */
package com.github.mikephil.charting.highlight;

public class Highlight {
    public final float x;
    public final float y;

    public Highlight(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
