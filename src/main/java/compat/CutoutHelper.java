/*
 * Sets a window's cutout mode so content is laid out into the display cutout on the short edges,
 * and logs the safe insets of a reported cutout. applyLayoutAttributes only forwards to
 * applyCutout, so either one can be called on the window's attributes. The cutout-mode field
 * exists from API 28 on, so callers must reach this only on such devices.
 */
package compat;

import android.util.Log;
import android.view.DisplayCutout;
import android.view.WindowManager;

/**
 * Display cutout handling for Android 9 and later: the full-screen window extends into the
 * cutout on the short edges.
 */
public final class CutoutHelper {

    public static void applyCutout(WindowManager.LayoutParams attributes) {
        // Changing this params object has no effect until it is set back on the window.
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void applyLayoutAttributes(WindowManager.LayoutParams attributes) {
        applyCutout(attributes);
    }

    // A screen without a cutout reports none.
    public static void applyDisplayCutout(DisplayCutout cutout) {
        // Insets are logged in left, top, right, bottom order; a null cutout logs nothing.
        if (cutout != null) Log.d("CutoutHelper", "safe insets " + cutout.getSafeInsetLeft() + "," + cutout.getSafeInsetTop()
                + "," + cutout.getSafeInsetRight() + "," + cutout.getSafeInsetBottom());
    }
}
