/*
 * Interface form of CrashCallback's four hooks, for callers that pass a listener to
 * CrashHandler.install instead of subclassing.
 */
package com.garnevel.address.common.utils.crash;

/**
 * CrashCallback in the form of an interface; CrashHandler maps each method one to one
 * (onBandageException = onCaughtException, onCrashNotice = onFinished,
 * onBlackScreenRisk = onMainThreadCrash, onUncaughtException = onOtherThreadCrash).
 */
public interface CrashListener {
    void onBandageException(Throwable throwable);

    void onCrashNotice();

    void onBlackScreenRisk(Throwable throwable);

    void onUncaughtException(Thread thread, Throwable throwable);
}
