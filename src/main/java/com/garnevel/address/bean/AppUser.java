/*
 * Keeps one process-wide user whose profile fields are read from the preferences named "user" plus
 * the uid. Only the first call to get uses its argument, and later calls return that same
 * instance.
 */
package com.garnevel.address.bean;

import android.content.SharedPreferences;

import util.PrefsHelper;

public class AppUser {
    public String account, phone, head, uid,name;
    public SharedPreferences config;
    public boolean isVisitor;
    private static volatile AppUser instance = null;

    private AppUser(String uid) {
        this.uid = uid;
        config = PrefsHelper.getSharedPreferences("user" + uid);
        head = PrefsHelper.getString(config, "head");
        name = PrefsHelper.getString(config,"name");
        account = PrefsHelper.getString(config, "account");
        phone = PrefsHelper.getString(config, "phone");
        // A logged-in user with no stored isVisitor key is treated as not a visitor. Otherwise the
        // stored value wins, defaulting to whether uid is non-empty.
        if (login() && !config.contains("isVisitor")) isVisitor = false;
        else isVisitor = config.getBoolean("isVisitor", !uid.isEmpty());
    }

    public static AppUser get(String uid) {
        if (instance == null) {
            synchronized (AppUser.class) {
                if (instance == null)
                    instance = new AppUser(uid);
            }
        }
        return instance;
    }

    public boolean login() {
        return !uid.isEmpty();
    }

    public void notifyWhenLogin() {
        // Only uid, config and isVisitor are refreshed here. head, name, account and phone keep
        // the values loaded by the constructor.
        uid = PrefsHelper.getString("app", "");
        config = PrefsHelper.getSharedPreferences("user" + uid);
        isVisitor = config.getBoolean("isVisitor", !uid.isEmpty());
    }
}
