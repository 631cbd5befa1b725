/* Stand-in for a text field's clear-text end icon (TaskRunnable kind 14): shows or hides the icon. */
package endicon;

import android.view.View;

public class ClearTextIconDelegate {
    public View icon;

    public void animateIcon(boolean show) {
        icon.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
