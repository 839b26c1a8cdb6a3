/*
 * Holds one response's outer fields around a generic result payload.
 */
package com.garnevel.request.common.bean;

/**
 * 接口返回的外层结构: resultcode, reason, result, error_code
 */
public class ResponseBean<T> {
    private String resultcode;
    private String reason;
    private T result;
    private int error_code;
}
