/*
 * Sets a window's display-cutout layout mode on its LayoutParams.
 */
package compat;

import android.view.WindowManager;

public class LayoutUtils {

    /**
     * Sets how the window lays out around a display cutout. Needs API 28; callers check it.
     */
    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
