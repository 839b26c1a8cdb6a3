/*
 * Checked exception with four constructors mirroring Exception; when built without arguments,
 * getMessage returns "ForceUpgradeRequiredException" instead of null, otherwise message and cause
 * pass through.
 */
package com.garnevel.request.exception;

public class ForceUpgradeRequiredException extends Exception {
    public ForceUpgradeRequiredException() {
        super("ForceUpgradeRequiredException");
    }

    public ForceUpgradeRequiredException(String message) {
        super(message);
    }

    public ForceUpgradeRequiredException(String message, Throwable cause) {
        super(message, cause);
    }

    public ForceUpgradeRequiredException(Throwable cause) {
        super(cause);
    }
}
