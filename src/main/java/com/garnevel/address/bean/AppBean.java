/*
 * Holds one app's name, package name, version name and code, icon, size and install time as public
 * fields set by the constructor, with getters for the install time and the package name.
 */
package com.garnevel.address.bean;

import android.graphics.drawable.Drawable;

public class AppBean {
    public String app_name, package_name, version_name;
    public int version_code;
    public Drawable icon;
    /**
     * These are boxed Longs, so either may be null, and getDateInstalled then returns null.
     */
    public Long size, date_installed;

    public AppBean(String app_name, String package_name, String version_name, int version_code, Drawable icon, Long size, Long date_installed) {
        this.app_name = app_name;
        this.package_name = package_name;
        this.version_name = version_name;
        this.version_code = version_code;
        this.icon = icon;
        this.size = size;
        this.date_installed = date_installed;

    }

    public Long getDateInstalled() {
        return date_installed;
    }

    public String getPackageName() {
        return package_name;
    }
}
