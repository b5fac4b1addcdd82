/*
 * Holds seventeen profile and account fields, such as nickname, avatar path, balance, follower
 * counts and several int flags, each with a getter and setter and no validation. It extends
 * BasicBean, so any members declared there come along with these. Ints read 0 and Strings read
 * null until set, so an unset count cannot be told apart from a real zero.
 */
package com.ixvera.lepin.view.bean.mine;

import com.ixvera.lepin.base.view.BasicBean;

public class MineHomeBean extends BasicBean {

    /**
     * Held as text, like user_money in MineMonyBean; it must be parsed before any arithmetic.
     */
    private String user_money;
    private int is_vip;
    private int fans;
    private int follow;
    /**
     * certified_state and is_cer are separate ints with no link in this class, so setting one
     * leaves the other unchanged.
     */
    private int certified_state;
    private String head_img;
    private String birthday;
    private int is_cer;
    private int id;
    private int is_standard;
    private String user_nickname;
    private int is_message;
    /**
     * vip_timeOut_date and birthday are kept as raw strings. No date parsing happens here, so
     * format checks belong to the code that reads them.
     */
    private String vip_timeOut_date;
    /**
     * is_unread, is_message, is_vip and is_standard are ints rather than booleans, and any value
     * is stored as given; the reading code decides what counts as set.
     */
    private int is_unread;
    private String introduce;
    private int photos;
    private String invite_code;

    public int getCertified_state() {
        return certified_state;
    }

    public void setCertified_state(int certified_state) {
        this.certified_state = certified_state;
    }

    public int getIs_unread() {
        return is_unread;
    }

    public void setIs_unread(int is_unread) {
        this.is_unread = is_unread;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getPhotos() {
        return photos;
    }

    public void setPhotos(int photos) {
        this.photos = photos;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getIs_cer() {
        return is_cer;
    }

    public void setIs_cer(int is_cer) {
        this.is_cer = is_cer;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_standard() {
        return is_standard;
    }

    public void setIs_standard(int is_standard) {
        this.is_standard = is_standard;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public int getIs_message() {
        return is_message;
    }

    public void setIs_message(int is_message) {
        this.is_message = is_message;
    }

    public String getVip_timeOut_date() {
        return vip_timeOut_date;
    }

    public void setVip_timeOut_date(String vip_timeOut_date) {
        this.vip_timeOut_date = vip_timeOut_date;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }
}
