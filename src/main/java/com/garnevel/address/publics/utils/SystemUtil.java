/*
 * Guards UI work against an activity that is missing or going away.
 */
package com.garnevel.address.publics.utils;

import android.app.Activity;

public class SystemUtil {

    /**
     * True when the activity is null, finishing or destroyed.
     */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
