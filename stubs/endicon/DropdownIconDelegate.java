/* Stand-in for a text field's dropdown end icon (TaskRunnable default case): checked while the popup shows. */
package endicon;

import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;

public class DropdownIconDelegate {
    public AutoCompleteTextView autoCompleteView;
    public CompoundButton icon;
    public boolean popupShowing;

    public void setIconChecked(boolean checked) {
        icon.setChecked(checked);
    }
}
