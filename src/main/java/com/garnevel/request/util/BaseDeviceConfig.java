/*
 * Reads device network facts for request headers: the current access mode and the registered
 * operator code. Both readers return null on a null context, a permission that checkPermission
 * reports as not granted, or a missing system service, so callers treat null as unknown.
 */
package com.garnevel.request.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/**
 * 获取设备的联网方式，运营商等信息
 */
public class BaseDeviceConfig {

    public static final String WIFI = "Wi-Fi";

    public static boolean checkPermission(Context context, String permission){
        if (context == null)
            return false;

        // From API 23 the runtime permission is read through a reflective checkSelfPermission
        // call; any failure there counts as not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class<?> contextClass = Class.forName("android.content.Context");
                Method method = contextClass.getMethod("checkSelfPermission", new Class[]{String.class});
                int result = (Integer) method.invoke(context, permission);
                return result == PackageManager.PERMISSION_GRANTED;
            } catch (Throwable e) {
                return false;
            }
        } else {
            // Before API 23 permissions are granted at install time, so the package manager check
            // for this package is enough.
            PackageManager checker = context.getPackageManager();
            return checker.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * 获取联网方式
     */
    public static String getNetworkAccessMode(Context context){
        if (context == null)
            return null;

        try {
            boolean has = checkPermission(context, Manifest.permission.ACCESS_NETWORK_STATE);
            if (!has)
                return null;

            ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null)
                return null;

            // Wi-Fi is checked first, so a device with both Wi-Fi and mobile connected reports
            // "Wi-Fi"; a mobile-only link yields the subtype name such as "LTE".
            NetworkInfo network = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (network != null && network.getState() == NetworkInfo.State.CONNECTED) {
                return WIFI;
            }

            network = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (network != null && network.getState() == NetworkInfo.State.CONNECTED){
                return network.getSubtypeName();
            }
        }catch (Throwable ignored){}

        return null;
    }

    /**
     * 获取运营商
     */
    public static String getRegisteredOperator(Context context){
        if (context == null)
            return null;

        TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

        boolean has = checkPermission(context, Manifest.permission.READ_PHONE_STATE);
        if (!has || manager == null)
            return null;

        // Returns the operator's MCC+MNC string, which may be empty when no network is registered.
        return manager.getNetworkOperator();
    }
}
