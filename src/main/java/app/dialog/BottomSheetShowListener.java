/*
 * Runs when a bottom sheet dialog is shown. It finds the sheet container, installs a
 * SheetStateCallback on its BottomSheetBehavior, sets the sheet height to 90 percent of the
 * display height and expands it. The owner fragment must still be attached, because its context is
 * cast to Activity to read the display.
 */
package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import bottomsheet.SheetStateCallback;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final SheetDialogFragment owner;

    public BottomSheetShowListener(final SheetDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onShow(final DialogInterface dialog) {
        final Fragment fragment = this.owner;
        final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        // The container is looked up on the shown dialog; BottomSheetBehavior.from throws if that
        // view carries no BottomSheetBehavior.
        final FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(2131362050);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        final SheetStateCallback callback = new SheetStateCallback(1, behavior);
        // Replaces every registered callback with this one, including any the library added
        // itself, so only the new callback is left.
        behavior.setBottomSheetCallback(callback);
        final ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        final Activity activity = (Activity) fragment.getContext();
        final Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        // For example, a display 2000 pixels tall gives a sheet 1800 pixels tall, and the int cast
        // drops any fraction.
        final int height = (int) (displayMetrics.heightPixels * 0.9f);
        if (params != null) {
            params.height = height;
        }
        bottomSheet.setLayoutParams(params);
        // Expanded right away so the full 90 percent height is visible without a drag.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
