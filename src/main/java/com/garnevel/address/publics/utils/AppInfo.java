/*
 * Static helpers that read version details from PackageManager and test a package name against a
 * fixed list of sibling apps. Each helper catches its own exceptions and returns a default instead
 * of throwing: 0 for the code, "1.0" for the name and false for the check.
 */
package com.garnevel.address.publics.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

public class AppInfo {
    public static long getAppVersionCode(Context context) {
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            // From API 28, getLongVersionCode also carries versionCodeMajor in its upper 32 bits,
            // while older releases only have the int versionCode, widened here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVersionCode = packageInfo.getLongVersionCode();
            } else {
                appVersionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return appVersionCode;
    }
    
    public static String getAppVersionName(Context context, String packageName) {
        String versionName = "1.0";
        try {
            // Unlike getAppVersionCode, this looks up the given package rather than the caller's
            // own, so an unknown name is logged and keeps the 1.0 default.
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
            // A package that exists but declares no version name, or an empty one, also gets 1.0.
            if (versionName == null || versionName.length() <= 0) {
                return "1.0";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }
    
    public static boolean isOwnApp(String packageName) {
        boolean result = false;
        try {
            // A String switch matches by equals, exact and case-sensitive. A null name throws
            // NullPointerException, which the empty catch absorbs, leaving false.
            switch (packageName) {
                case "com.garnevel.tool":
                case "com.garnevel.bxtv":
                case "com.garnevel.money":
                case "com.garnevel.life":
                case "com.garnevel.live":
                case "com.garnevel.music":
                case "com.garnevel.smart":
                case "com.garnevel.psych":
                case "com.garnevel.house":
                case "com.garnevel.recipe":
                case "com.garnevel.cool":
                case "com.garnevel.courier":
                case "com.yxl.tool":
                case "com.garnevel.address":
                case "com.garnevel.birthdates":
                case "com.garnevel.appuninstall":
                    result = true;
                    break;
                default:
                    result = false;
                    break;
            }
        } catch (Exception e) {
        }
        return result;
    }
}
