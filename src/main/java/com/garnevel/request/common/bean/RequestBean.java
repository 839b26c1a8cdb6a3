/*
 * Generic request envelope that carries a request id, a timestamp and a typed payload. It is fully
 * mutable and has both an empty constructor and one that sets every field.
 */
package com.garnevel.request.common.bean;

public class RequestBean<T> {
    private String reqId;
    /**
     * Boxed Long, so it stays null when the empty constructor is used and the field is not set.
     */
    private Long timestamp;
    private T param;

    public T getParam() {
        return param;
    }

    public String getReqId() {
        return reqId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setParam(T param) {
        this.param = param;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public RequestBean(String reqId, Long timestamp, T param) {
        this.reqId = reqId;
        this.timestamp = timestamp;
        this.param = param;
    }

    public RequestBean() {

    }
}
