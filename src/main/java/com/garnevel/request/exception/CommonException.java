/*
 * A checked exception that carries an integer code beside the usual message and cause.
 */
package com.garnevel.request.exception;

/**
 * 通用的错误，带错误码
 */
public class CommonException extends Exception {
    private final int code;

    public CommonException(int code) {
        // Without a message, the fixed text CommonException becomes the message.
        super("CommonException");
        this.code = code;
    }

    public CommonException(int code, String message) {
        super(message);
        this.code = code;
    }

    public CommonException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public CommonException(int code, Throwable cause) {
        // Throwable(cause) takes the cause's toString as the message.
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
