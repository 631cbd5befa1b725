/*
 * Builds and checks color state lists for ripple effects. createRippleColorStateList reads three
 * colors from a source list through getDoubledAlphaColor, doubling each alpha, and maps them to
 * selected, focused and fallback entries. validateRippleColor turns null into a single zero color
 * and can log a warning on older API levels. hasEnabledAndActiveState tests a state array against
 * fixed attribute constants, and every method is static.
 */
package app.ui.color;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

public abstract class ColorStateUtils {
    public static final int[] PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
    public static final int[] FOCUSED_STATE_SET = new int[]{android.R.attr.state_focused};
    /**
     * Used to read the color that the selected entry of a ripple list takes.
     */
    public static final int[] SELECTED_PRESSED_STATE_SET = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] SELECTED_STATE_SET = new int[]{android.R.attr.state_selected};
    /**
     * Read by validateRippleColor to compare the pressed color against the default.
     */
    public static final int[] ENABLED_PRESSED_STATE_SET = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
    public static final String LOG_TAG = ColorStateUtils.class.getSimpleName();

    // Color for the given states with its alpha doubled (capped at 255).
    public static int getDoubledAlphaColor(ColorStateList colorStateList, int[] iArr) {
        int defaultColorStateList;
        if (colorStateList != null) {
            defaultColorStateList = colorStateList.getColorForState(iArr, colorStateList.getDefaultColor());
        } else {
            defaultColorStateList = 0;
        }
        // A null list yields color 0, whose alpha doubles to 0, so the result is 0. Example: alpha
        // 64 becomes 128, while alpha 200 would become 400 and is capped to 255; the RGB channels
        // stay as they were.
        return ColorUtils.setAlphaComponent(defaultColorStateList, Math.min(Color.alpha(defaultColorStateList) * 2, 255));
    }

    public static ColorStateList createRippleColorStateList(ColorStateList colorStateList) {
        // ColorStateList returns the first entry whose state set matches, so a selected view takes
        // the selected color even when it is also focused. The selected color is read with
        // selected plus pressed, and the last entry with pressed only.
        return new ColorStateList(new int[][]{SELECTED_STATE_SET, FOCUSED_STATE_SET, StateSet.NOTHING}, new int[]{getDoubledAlphaColor(colorStateList, SELECTED_PRESSED_STATE_SET), getDoubledAlphaColor(colorStateList, FOCUSED_STATE_SET), getDoubledAlphaColor(colorStateList, PRESSED_STATE_SET)});
    }

    public static ColorStateList validateRippleColor(ColorStateList colorStateList) {
        if (colorStateList != null) {
            // The list is returned unchanged in every case; this check only logs, on SDK 27 or
            // lower, when the default color has alpha 0 and the enabled-pressed color does not.
            if (Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE_SET, 0)) != 0) {
                Log.w(LOG_TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
            return colorStateList;
        }
        return ColorStateList.valueOf(0);
    }

    public static boolean hasEnabledAndActiveState(int[] iArr) {
        // Returns true only if the array holds the first constant and at least one of the other
        // three; an empty array returns false.
        int i = 0;
        int i2 = 0;
        for (int i3 : iArr) {
            if (i3 == 16842910) {
                i = 1;
            } else if (i3 == 16842908 || i3 == 16842919 || i3 == 16843623) {
                i2 = 1;
            }
        }
        return i != 0 && i2 != 0;
    }
}
