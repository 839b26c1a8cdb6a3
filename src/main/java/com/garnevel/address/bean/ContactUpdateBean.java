/*
 * Serializable holder for an update reply: an int code plus version, message and url strings.
 */
package com.garnevel.address.bean;

import java.io.Serializable;

public class ContactUpdateBean implements Serializable {

    public int code;

    public String version;
    public String message;
    public String url;


}
