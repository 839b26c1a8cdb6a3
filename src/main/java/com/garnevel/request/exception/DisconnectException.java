/*
 * Checked exception carrying a message and optional cause; the no-argument constructor falls back
 * to "DisconnectException", so getMessage is not null in that case.
 */
package com.garnevel.request.exception;

/**
 *  网络连接异常
 */
public class DisconnectException extends Exception {
    public DisconnectException() {
        super("DisconnectException");
    }

    public DisconnectException(String message) {
        super(message);
    }

    public DisconnectException(String message, Throwable cause) {
        super(message, cause);
    }

    public DisconnectException(Throwable cause) {
        super(cause);
    }
}
