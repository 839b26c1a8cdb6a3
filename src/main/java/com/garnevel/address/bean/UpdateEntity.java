/*
 * Serializable holder for an update result: an int code, a url, a version string and a message.
 */
package com.garnevel.address.bean;

import java.io.Serializable;

public class UpdateEntity  implements Serializable{
    public int code;
    public String url;
    public String version;
    public String message;
}
