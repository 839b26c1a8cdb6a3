/*
 * Checked exception with the usual four constructors; only the no-argument one fixes the message,
 * to the class name "SuccessException".
 */
package com.garnevel.request.exception;

public class SuccessException extends Exception {

    public SuccessException() {
        super("SuccessException");
    }

    public SuccessException(String message) {
        super(message);
    }

    public SuccessException(String message, Throwable cause) {
        super(message, cause);
    }

    public SuccessException(Throwable cause) {
        super(cause);
    }
}
