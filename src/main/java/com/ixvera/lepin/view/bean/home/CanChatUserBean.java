/*
 * Holds an int id, a head_img string and a user_nickname string, each read and written through
 * plain accessors. Until the setters run, id is 0 and both strings are null.
 */
package com.ixvera.lepin.view.bean.home;

public class CanChatUserBean {
    private int id;

    private String head_img;
    private String user_nickname;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
