/*
 * Resolves the name of the current process. On Android P and later it uses the platform API; on
 * older versions it matches this process's pid in the running-process list.
 */
package com.garnevel.address.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * Name of the running process, or null when it cannot be found.
 */
public class ProcessUtils {

    public static String getProcessName(Context context) {
        // On P and later the context is not used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or a missing process list gives null instead of throwing.
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }
}
