/*
 * Plain serializable bean of update and pay fields, filled through its setters. id and moneystate
 * have setters but no getters, so they are kept in the object but never read back through this
 * class.
 */
package com.garnevel.address.bean;

import java.io.Serializable;

/**
 * Update and pay info of one <person> element of the update XML. It is cached and passed whole
 * under the key "AddressEntity". update "0" means no update; paystate "0" makes uninstalling free.
 */
public class AddressEntity implements Serializable {

    private String id;
    private String update;
    /**
     * code is the only int field; update and paystate hold their flags as strings, so a check
     * compares against the text "0", not the number 0.
     */
    private int code;
    private String version;
    private String message;
    private String url;
    private String moneystate;
    private String paystate;

    public void setId(String id) {
        this.id = id;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMoneystate(String moneystate) {
        this.moneystate = moneystate;
    }

    public String getPaystate() {
        return paystate;
    }

    public void setPaystate(String paystate) {
        this.paystate = paystate;
    }
}
