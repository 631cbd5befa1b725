/* Stand-in for MPAndroidChart (not served): the members the report screens call; it keeps the data and settings it is given and draws nothing. */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    public boolean enabled = true;
    public float textSize = 10f;
    public int textColor;
    public float yOffset;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setTextSize(float size) { this.textSize = size; }
    public void setTextColor(int color) { this.textColor = color; }
    public void setYOffset(float yOffset) { this.yOffset = yOffset; }
}
