/*
 * A single shared instance that writes messages and throwables to the Android log at error level,
 * all under one tag.
 */
package reporting;

import android.util.Log;

/**
 * Crash-reporting facade. There is no reporting service here: everything goes to the log.
 */
public class CrashReporter {
    private static final String TAG = "CrashReporter";
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.e(TAG, message);
    }

    public void recordException(Throwable throwable) {
        // The throwable's stack trace is included in the log entry.
        Log.e(TAG, "recorded exception", throwable);
    }
}
