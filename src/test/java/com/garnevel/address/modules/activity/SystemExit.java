/*
 * Runs a Runnable under a temporary SecurityManager that records the status of any System.exit and
 * throws instead of exiting. It then restores the previous manager and returns that status, or -1
 * when no exit was asked for.
 */
package com.garnevel.address.modules.activity;

import java.security.Permission;

/** Runs code that ends the process and returns the status it asked for, keeping the test JVM alive. */
final class SystemExit {
    static int status(Runnable code) {
        int[] status = {-1};
        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything else, so the code runs normally up to the exit.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            code.run();
        } catch (SecurityException exited) {
            // the process would have ended here
        } finally {
            System.setSecurityManager(before);
        }
        return status[0];
    }
}
