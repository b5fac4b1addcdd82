/*
 * Flat holder of strings and ints, exposed through plain getters and setters with no validation or
 * derived values.
 */
package com.ixvera.lepin.view.bean.message;

public class ToSignUpMessageBean {
    private String head_img;
    /**
     * man, remain and woman are independent ints defaulting to 0; this class keeps no relation
     * among them.
     */
    private int man;
    private String reason;
    private int remain;
    private String title;
    private int user_id;
    private String user_nickname;
    private int woman;
    /**
     * An int code defaulting to 0; this class gives its values no meaning.
     */
    private int status;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getMan() {
        return man;
    }

    public void setMan(int man) {
        this.man = man;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public int getWoman() {
        return woman;
    }

    public void setWoman(int woman) {
        this.woman = woman;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
