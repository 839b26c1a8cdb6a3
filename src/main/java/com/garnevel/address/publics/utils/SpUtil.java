/*
 * Reads and writes single values in the app's default SharedPreferences. Every method reaches the
 * store through store(), so the Context-free pair (via ToolApplication) and the Context pair share
 * one file. getParam and setParam choose the typed call from the runtime class of the value.
 */
package com.garnevel.address.publics.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garnevel.address.ToolApplication;

/**
 * The app's default preference store. The methods with and without a Context use the same store.
 * getParam and setParam pick the type from the value: Boolean or String.
 */
public class SpUtil {

    /**
     * getApplicationContext makes the result independent of which Context the caller passed, such
     * as an Activity.
     */
    private static SharedPreferences store(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static Object getParam(String key, Object defaultValue) {
        SharedPreferences sp = store(ToolApplication.getInstance());
        // Any default that is not a Boolean is cast to String, so an Integer default throws
        // ClassCastException. A null default reads as a string with null as its fallback.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }

    public static void setParam(String key, Object value) {
        SharedPreferences.Editor editor = store(ToolApplication.getInstance()).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply writes to disk in the background, but readers of this store see the new value at
        // once.
        editor.apply();
    }

    public static void putString(Context context, String key, String value) {
        store(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return store(context).getString(key, defaultValue);
    }
}
