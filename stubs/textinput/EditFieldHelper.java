/* Stand-in for a text field's clear-text end icon click (ViewClickRouter case 12): its field and state refresh. */
package textinput;

import android.widget.EditText;

public class EditFieldHelper {
    public EditText editText;
    public boolean iconVisible;

    /** The clear icon shows only while the field holds text. */
    public void refreshState() {
        iconVisible = editText != null && editText.length() > 0;
    }
}
