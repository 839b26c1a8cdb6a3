/*
 * Holds the details of one installed app in public fields. The constructor fills them in a single
 * pass, and callers may change them afterwards.
 */
package com.garnevel.address.bean;

import android.graphics.drawable.Drawable;

public class ContactAppBean {


    public String app_name;//软件的名字

    public String package_name; // 软件的包名
    public String version_name; // 软件的版本名称
    public int version_code; // 软件的版本号码
    public Drawable icon; // 软件的图标
    public Long size; // 获取应用程序的大小
    public Long date_installed; // 获取应用程序的安装时间

    /**
     * size and date_installed take boxed Long values and so may be null, while version_code is a
     * primitive int.
     */
    public ContactAppBean(String app_name, String package_name, String version_name, int version_code, Drawable icon,
                          Long size, Long date_installed) {
        this.app_name = app_name;

        this.package_name = package_name; // 软件的包名
        this.version_name = version_name; // 软件的版本名称
        this.version_code = version_code; // 软件的版本号码
        this.icon = icon; // 软件的图标
        this.size = size; // 获取应用程序的大小
        this.date_installed = date_installed; // 获取应用程序的安装时间

    }


}
