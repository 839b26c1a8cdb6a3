/*
 * Plain holder for a status reply: three text fields and two int codes, each read and written
 * through a getter and setter with no other logic.
 */
package com.garnevel.address.bean;

public class SmsBean {
    
    private String description;
    private String detail;
    private String error;
    /**
     * The two codes are primitives, so an unset value reads 0 rather than null, and a real 0
     * cannot be told apart from one never set.
     */
    private int httpStatus;
    private int status;
    
    public String getDescription() {
        return description;
    }
    
    public String getDetail() {
        return detail;
    }
    
    public String getError() {
        return error;
    }
    
    public int getHttpStatus() {
        return httpStatus;
    }
    
    public int getStatus() {
        return status;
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
