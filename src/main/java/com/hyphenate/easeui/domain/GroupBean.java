/*
 * Holds a group member's head image and user id, read and written only through plain getters and
 * setters.
 */
package com.hyphenate.easeui.domain;

public class GroupBean {
    private String head_img;
    private int user_id;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
