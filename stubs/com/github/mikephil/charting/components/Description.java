/* Stand-in for MPAndroidChart (not served): the members the report screens call; it keeps the data and settings it is given and draws nothing. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
