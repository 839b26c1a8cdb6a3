/*
 * Shared string keys: the HTTP header names used for device info, network type, ISP, package name
 * and auth token, plus the SharedPreferences file name and key that hold the user token.
 */
package com.garnevel.request.common;

public class Constants {

    /**
     * header 上传设备信息 header key 名称
     */
    public static final String HEADER_DEVIECE_INFO = "X-Device-Info";

    /**
     * header 上传设备网络 header key 名称
     */
    public static final String HEADER_DEVICE_NET = "X-Device-Net";

    /**
     * header 上传设备网络 运营商信息
     */
    public static final String HEADER_DEVICE_ISP = "X-Device-Isp";
    /**
     * header 上传包名信息
     */
    public static final String HEADER_PACKAGE_NAME_INFO = "X-Package-Name";

    /**
     * header 上传token名称
     */
    public static final String HEADER_TOKEN_NAME = "X-Auth-Token";

    /**
     * 保存用户token的sharepreference名称
     */
    public static final String SP_NAME_STORE_TOKEN = "SP_URIEL_TOKEN";

    /**
     * 保存用户token的sp key 名称
     */
    public static final String SP_KEY_STORE_TOKEN = "USER_TOKEN";
}
