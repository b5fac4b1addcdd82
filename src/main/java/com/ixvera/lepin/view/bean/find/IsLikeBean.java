/*
 * Holds two String values behind plain getters and setters with no conversion. is_like is kept as
 * a String, so callers compare text, not a boolean.
 */
package com.ixvera.lepin.view.bean.find;

public class IsLikeBean {
    private String head_img;
    private String is_like;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getIs_like() {
        return is_like;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }
}
