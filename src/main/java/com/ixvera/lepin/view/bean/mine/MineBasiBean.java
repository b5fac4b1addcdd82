/*
 * Plain holder of an id string and a thumb string, each read and written unchanged through its
 * getter and setter.
 */
package com.ixvera.lepin.view.bean.mine;

public class MineBasiBean {
    private String id;
    private String thumb;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
