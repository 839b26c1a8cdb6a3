// Stand-in for the Umeng analytics SDK: records calls, sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {
    /** Every call in order, e.g. "onResume LoginActivity", for tests to read. */
    public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<>());

    public static void setCatchUncaughtExceptions(boolean enabled) {
        CALLS.add("setCatchUncaughtExceptions " + enabled);
    }

    public static void onResume(Context context) {
        CALLS.add("onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        CALLS.add("onPause " + context.getClass().getSimpleName());
    }

    public static void onProfileSignIn(String account) {
        CALLS.add("onProfileSignIn " + account);
    }

    public static void onProfileSignOff() {
        CALLS.add("onProfileSignOff");
    }

    public static void onEvent(Context context, String eventId, String label) {
        CALLS.add("onEvent " + eventId + " " + label);
    }
}
