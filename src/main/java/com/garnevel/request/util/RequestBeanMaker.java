/*
 * Creates an empty RequestBean stamped with the current epoch milliseconds and a fresh random UUID
 * string as its request id.
 */
package com.garnevel.request.util;

import com.garnevel.request.common.bean.RequestBean;

import java.util.UUID;

public class RequestBeanMaker {
    public static <T> RequestBean<T> getRequestBean() {
        RequestBean<T> requestBean = new RequestBean<>();
        requestBean.setTimestamp(System.currentTimeMillis());
        String reqId = UUID.randomUUID().toString();
        requestBean.setReqId(reqId);
        return requestBean;
    }
}
