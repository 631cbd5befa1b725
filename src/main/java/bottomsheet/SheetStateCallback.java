/*
 * Keeps the sound settings sheet open at full height: a drag that would collapse it is turned back
 * to the expanded state (kind 1, the sheet's callback).
 */
package bottomsheet;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final int kind;
    public final BottomSheetBehavior behavior;

    public SheetStateCallback(int kind, BottomSheetBehavior behavior) {
        this.kind = kind;
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
