// Stand-in for the Umeng common SDK (configuration): records calls, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    /** Every call in order, e.g. "init 1", for tests to read. */
    public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void preInit(Context context, String appKey, String channel) {
        CALLS.add("preInit");
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        CALLS.add("init " + deviceType);
    }

    public static void setLogEnabled(boolean enabled) {
        CALLS.add("setLogEnabled " + enabled);
    }

    public static void setEncryptEnabled(boolean enabled) {
        CALLS.add("setEncryptEnabled " + enabled);
    }
}
