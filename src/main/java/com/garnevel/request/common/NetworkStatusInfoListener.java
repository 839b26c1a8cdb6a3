/*
 * Callback that receives per-request API information: the URL, the path and the request start
 * time.
 */
package com.garnevel.request.common;

public interface NetworkStatusInfoListener {

    /**
     * 收集API信息
     */
    public void sendResult(String url, String path, long startTime);


}
