/*
 * View binding of layout dialog_sound_layout (the sound settings sheet), in the form of a
 * generated binding built by SheetDialogFragment.onCreateView: its root and close button.
 */
package sheetbinding;

import android.widget.Button;
import android.widget.RelativeLayout;

public final class SheetDialogBinding {
    public final RelativeLayout rootView;
    public final Button button;

    public SheetDialogBinding(RelativeLayout rootView, Button button) {
        this.rootView = rootView;
        this.button = button;
    }
}
