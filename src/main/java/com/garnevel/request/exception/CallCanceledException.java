/*
 * Checked exception whose no-argument form sets the fixed message "CallCanceledException"; the
 * other three constructors pass their message and cause straight to Exception.
 */
package com.garnevel.request.exception;

public class CallCanceledException extends Exception {

    public CallCanceledException(){
        super("CallCanceledException");
    }

    public CallCanceledException(String message) {
        super(message);
    }

    public CallCanceledException(String message, Throwable cause) {
        super(message, cause);
    }

    public CallCanceledException(Throwable cause) {
        super(cause);
    }
}
