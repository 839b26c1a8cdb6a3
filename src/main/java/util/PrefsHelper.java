/*
 * Thin wrappers over named private SharedPreferences files, reached through ToolApplication. Each
 * overload that takes a file name opens the file and forwards to the overload that takes
 * SharedPreferences.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnevel.address.ToolApplication;

/**
 * Named preference files of the application (file "app" holds the current uid under the key "",
 * file "user"+uid that user's details). getString answers "" for a missing key.
 */
public class PrefsHelper {

    public static SharedPreferences getSharedPreferences(String file) {
        // MODE_PRIVATE limits the file to this app.
        return ToolApplication.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static String getString(SharedPreferences preferences, String key) {
        // Missing keys read as an empty string, so callers cannot tell an unset key from one set
        // to empty.
        return preferences.getString(key, "");
    }

    public static String getString(String file, String key) {
        return getString(getSharedPreferences(file), key);
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        // apply commits in the background and reports no success or failure.
        preferences.edit().putString(key, value).apply();
    }

    public static void putString(String file, String key, String value) {
        putString(getSharedPreferences(file), key, value);
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putBoolean(String file, String key, boolean value) {
        putBoolean(getSharedPreferences(file), key, value);
    }
}
