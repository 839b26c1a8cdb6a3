/*
 * Checked exception type; the no-argument constructor uses the class name as its message, the
 * others hand message and cause to Exception.
 */
package com.garnevel.request.exception;

public class AuthorizeException extends Exception {
    public AuthorizeException() {
        super("AuthorizeException");
    }

    public AuthorizeException(String message) {
        super(message);
    }

    public AuthorizeException(String message, Throwable cause) {
        super(message, cause);
    }

    public AuthorizeException(Throwable cause) {
        super(cause);
    }
}
