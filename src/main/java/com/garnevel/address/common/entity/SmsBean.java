/*
 * Mutable holder for three strings and two int codes with plain accessors. It has no constructor,
 * so the ints start at 0 and the strings at null until set.
 */
package com.garnevel.address.common.entity;

public class SmsBean {
    private String description;
    private String detail;
    private String error;
    /**
     * httpStatus and status are separate values, and nothing here keeps them consistent with each
     * other.
     */
    private int httpStatus;
    private int status;

    public String getDescription() {
        return this.description;
    }

    public String getDetail() {
        return this.detail;
    }

    public String getError() {
        return this.error;
    }

    public int getHttpStatus() {
        return this.httpStatus;
    }

    public int getStatus() {
        return this.status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
