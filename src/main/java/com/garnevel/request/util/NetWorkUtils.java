/*
 * Reports whether any network whose type name is not "VPN" is in the CONNECTED state; a missing
 * connectivity service or an empty network list gives false.
 */
package com.garnevel.request.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 检查网络是否可用
 */
public class NetWorkUtils {
    public static boolean isNetWorkUseful(Context context) {
        ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivity == null) {
            return false;
        }
        NetworkInfo[] info = mConnectivity.getAllNetworkInfo();
        if (info != null && info.length > 0) {
            // Returns at the first match, so one connected Wi-Fi or mobile network is enough.
            for (int i = 0; i < info.length; i++) {
                if (!info[i].getTypeName().equals("VPN") && info[i].getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }
}
