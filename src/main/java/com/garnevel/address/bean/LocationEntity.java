/*
 * Read-only holder of five location strings. Gson sets the private fields directly, so no setters
 * are needed, and a key missing from the JSON leaves its getter returning null.
 */
package com.garnevel.address.bean;

/**
 * The "result" object of the number-location lookup, filled by Gson.
 */
public class LocationEntity {

    private String province;
    private String city;
    private String areacode;
    private String zip;
    private String company;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAreacode() {
        return areacode;
    }

    public String getZip() {
        return zip;
    }

    public String getCompany() {
        return company;
    }
}
