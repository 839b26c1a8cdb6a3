/*
 * Routes uncaught exceptions to a CrashCallback according to the thread they came from, and adapts
 * a CrashListener into a CrashCallback by forwarding each hook. Installing replaces the
 * process-wide default handler, and this class neither keeps nor calls the previous one.
 */
package com.garnevel.address.common.utils.crash;

import android.content.Context;
import android.os.Looper;

/**
 * Default uncaught-exception handler. Each install sets a new one, so a callback that forwards to
 * the handler that was the default before its install reaches the earlier callback.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final CrashCallback callback;

    private CrashHandler(CrashCallback callback) {
        this.callback = callback;
    }

    public static void install(Context context, CrashCallback callback) {
        // The context is not used. The new handler becomes the default for threads that have no
        // handler of their own.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(callback));
    }

    public static void install(Context context, CrashListener listener) {
        install(context, new CrashCallback() {
            @Override
            protected void onCaughtException(Throwable th) {
                listener.onBandageException(th);
            }

            @Override
            protected void onFinished() {
                listener.onCrashNotice();
            }

            @Override
            protected void onMainThreadCrash(Throwable th) {
                listener.onBlackScreenRisk(th);
            }

            @Override
            protected void onOtherThreadCrash(Thread thread, Throwable th) {
                listener.onUncaughtException(thread, th);
            }
        });
    }

    @Override
    public void uncaughtException(Thread thread, Throwable th) {
        // The main thread is identified through the main looper, not by name, so a crash in a
        // worker thread named "main" still goes to onOtherThreadCrash.
        if (thread == Looper.getMainLooper().getThread()) {
            callback.onMainThreadCrash(th);
        } else {
            callback.onOtherThreadCrash(thread, th);
        }
    }
}
