/* Stand-in for a text field's password-toggle end icon click (ViewClickRouter case 14). */
package textinput;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordToggleHelper {
    public EditText editText;
    public boolean checked;

    /** The toggle is checked while the password shows as plain text. */
    public void refreshState() {
        checked = editText != null && !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
