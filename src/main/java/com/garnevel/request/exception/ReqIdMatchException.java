/*
 * Checked exception; the empty constructor supplies its class name as the message, while the
 * message, cause and message-plus-cause forms delegate to Exception unchanged.
 */
package com.garnevel.request.exception;

public class ReqIdMatchException extends Exception {

    public ReqIdMatchException() {
        super("ReqIdMatchException");
    }

    public ReqIdMatchException(String message) {
        super(message);
    }

    public ReqIdMatchException(String message, Throwable cause) {
        super(message, cause);
    }

    public ReqIdMatchException(Throwable cause) {
        super(cause);
    }
}
