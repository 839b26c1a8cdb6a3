// Stand-in for MobSDK's SharePrefrenceHelper (the SDK's spelling): a small store over SharedPreferences.
package com.mob.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefrenceHelper {
    private final Context context;
    private SharedPreferences prefs;

    public SharePrefrenceHelper(Context context) {
        this.context = context;
    }

    public void open(String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putLong(String key, Long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /** Returns 0 when the key is missing. */
    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }
}
