/*
 * Process-wide singleton that holds the current activity through a WeakReference, so the stored
 * activity can still be garbage collected after it is destroyed.
 */
package com.garnevel.address.common.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity resumed most recently.
 */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private WeakReference<Activity> currentActivity;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }
}
