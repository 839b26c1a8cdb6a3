/*
 * Keeps one shared user profile for the whole process. The first get call builds it from
 * preferences named "user" plus the uid, and reads head, name, account and phone from there. Later
 * get calls return that same object and ignore their uid argument. notifyWhenLogin replaces uid,
 * config and isVisitor in place but keeps the strings loaded earlier.
 */
package com.garnevel.address.bean;

import android.content.SharedPreferences;

import util.PrefsHelper;

public class ContactAppUser {
    public String uid;
    public String name;

    public String account;
    public String phone;

    public String head;

    public boolean isVisitor;

    public SharedPreferences config;


    /**
     * volatile lets the double-checked get see a fully built instance that another thread created.
     */
    private static volatile ContactAppUser instance = null;

    //单例模式，私有构造
    private ContactAppUser(String uid) {

        this.uid = uid;

        //设置文件
        config = PrefsHelper.getSharedPreferences("user" + uid);

        //配置信息
        head = PrefsHelper.getString(config, "head");
        name = PrefsHelper.getString(config, "name");
        account = PrefsHelper.getString(config, "account");
        phone = PrefsHelper.getString(config, "phone");


        // This reads as (login() && !contains) ? false : stored flag. For example, uid "42" with
        // no key gives false, and uid "" with no key gives getBoolean's default, which is also
        // false.
        isVisitor = login() && !config.contains("isVisitor") ? false : config.getBoolean("isVisitor", !uid.isEmpty());

    }

    //双检单例
    public static ContactAppUser get(String uid) {
        if (instance == null) {
            synchronized (ContactAppUser.class) {//保证线程安全
                if (instance == null) {//保证单例
                    // A null uid fails with NullPointerException once the constructor reaches
                    // login().
                    instance = new ContactAppUser(uid);
                }
            }
        }
        return instance;
    }

    //判断登录
    public boolean login() {
        return !this.uid.isEmpty();
    }


    //登录后刷新uid和配置
    public void notifyWhenLogin() {

        this.uid = PrefsHelper.getString("app", "");
        config = PrefsHelper.getSharedPreferences("user" + this.uid);
        // Unlike the constructor, a missing key here yields true for any non-empty uid.
        this.isVisitor = config.getBoolean("isVisitor", !this.uid.isEmpty());

    }


}
