/*
 * Holds an image string and an int z_id, each with a plain getter and setter; z_id starts at 0.
 */
package com.ixvera.lepin.view.bean.home;

public class BannerBean {
    private String image;

    private int z_id;

    public int getZ_id() {
        return z_id;
    }

    public void setZ_id(int z_id) {
        this.z_id = z_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
