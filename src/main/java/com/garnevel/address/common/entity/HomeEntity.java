/*
 * Pairs a display name with an int image value; HomeActivity builds one per entry of
 * AppInfoUtils.homeNames and homeIcons and dispatches clicks by comparing getHomename to fixed
 * labels.
 */
package com.garnevel.address.common.entity;

public class HomeEntity {
    private String homename;
    private int image;

    public HomeEntity(String homename, int image) {
        this.homename = homename;
        this.image = image;
    }

    public String getHomename() {
        return this.homename;
    }

    public int getImage() {
        return this.image;
    }

    public void setHomename(String homename) {
        this.homename = homename;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
