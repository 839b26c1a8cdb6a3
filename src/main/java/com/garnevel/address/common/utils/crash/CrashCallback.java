/*
 * Abstract sink for crash events with four hooks. CrashHandler chooses between the two thread
 * hooks by comparing the crashing thread with the main looper's thread.
 */
package com.garnevel.address.common.utils.crash;

/**
 * What CrashHandler reports. A crash on the main thread goes to onMainThreadCrash, one on any other
 * thread to onOtherThreadCrash (which does not run on the main thread). onCaughtException and
 * onFinished belong to a main-loop guard, which this handler does not run.
 */
public abstract class CrashCallback {

    protected abstract void onCaughtException(Throwable th);

    protected abstract void onFinished();

    protected abstract void onMainThreadCrash(Throwable th);

    protected abstract void onOtherThreadCrash(Thread thread, Throwable th);
}
