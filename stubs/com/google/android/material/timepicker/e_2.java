/* Stand-in for the time picker part whose posted layout update TaskRunnable kind 10 runs. */
package com.google.android.material.timepicker;

import android.view.View;

public class e_2 {
    public View view;

    public void m() {
        view.requestLayout();
    }
}
