/*
 * Adds a channel lookup to AppInfo's helpers by reading the app's own manifest meta-data.
 */
package utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.garnevel.address.publics.utils.AppInfo;

/**
 * AppInfo's version lookups (getAppVersionCode, getAppVersionName) plus the channel name.
 */
public class AppUtils extends AppInfo {

    /**
     * The manifest meta-data "UMENG_CHANNEL" (e.g. 华为, oppo), or "" when there is none.
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // String.valueOf also turns a numeric meta-data value into text, so 123 becomes
                // "123".
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package prints the trace and falls through to the empty result.
            e.printStackTrace();
        }
        return "";
    }
}
