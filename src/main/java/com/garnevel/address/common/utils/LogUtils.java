/*
 * Static logging gate in which every method checks the public enabled flag first, so setting the
 * flag to false at any time silences later calls. e uses the fixed tag "Address", while d and
 * logError take the caller's tag.
 */
package com.garnevel.address.common.utils;

import android.util.Log;

/**
 * Wrapper around android.util.Log. Nothing is logged while enabled is false.
 */
public class LogUtils {
    private static final String TAG = "Address";
    public static boolean enabled = true;

    public static void e(String message) {
        if (enabled) {
            Log.e(TAG, message);
        }
    }

    public static void d(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void logError(String tag, String message, Throwable throwable) {
        if (enabled) {
            Log.e(tag, message, throwable);
        }
    }
}
