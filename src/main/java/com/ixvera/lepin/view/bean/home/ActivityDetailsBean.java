/*
 * Holds the details of one activity as plain fields, each with a getter and setter and no logic
 * between them. It has only the implicit no-argument constructor, so every field stays at its Java
 * default (0, null or false) until its setter runs. The setters store what they are given as is,
 * with no range or null check.
 */
package com.ixvera.lepin.view.bean.home;

import java.util.List;

public class ActivityDetailsBean {
    private String active_status;
    private String address;
    private String address_longitude;
    private String address_latitude;
    private int aid;
    /**
     * One CateIdBean per entry. The list reference is stored and returned as is, so a caller that
     * changes the list returned by getCate_id also changes this bean's list.
     */
    private List<CateIdBean> cate_id;
    /**
     * cost, man, woman, min_num and total_num are ints with no bound checked, so negative values
     * are kept as given.
     */
    private int cost;
    private int cover_type;
    private String create_time;
    /**
     * distance is a String kept as received, not a number computed from the coordinate fields;
     * nothing here derives it.
     */
    private String distance;
    /**
     * end_time and start_time are ints here, while HomeActivityLisstBean.DataBean holds its times
     * as Strings, so moving a value between the two needs a conversion.
     */
    private int end_time;
    private String group_id;
    private String head_img;
    private String introduce;
    private int is_start;
    /**
     * Both coordinate pairs, these and the address_ pair, are Strings, so any distance or map use
     * must parse them first; RemotActivityParameter keeps its coordinates as floats.
     */
    private String latitude;
    private String longitude;
    private int man;
    private int min_num;
    private int sex;
    private int start_time;
    private int status;
    private String thumb;
    private String title;
    private int total_num;
    private int user_id;
    private String user_nickname;
    private String video;
    private String video_cover;
    private int woman;
    /**
     * toHXChat is the only boolean field and defaults to false; unlike the other fields it has an
     * is-prefixed getter.
     */
    private boolean toHXChat;

    public String getActive_status() {
        return active_status;
    }

    public void setActive_status(String active_status) {
        this.active_status = active_status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_longitude() {
        return address_longitude;
    }

    public void setAddress_longitude(String address_longitude) {
        this.address_longitude = address_longitude;
    }

    public String getAddress_latitude() {
        return address_latitude;
    }

    public void setAddress_latitude(String address_latitude) {
        this.address_latitude = address_latitude;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public List<CateIdBean> getCate_id() {
        return cate_id;
    }

    /**
     * Stores the reference without copying. Passing null leaves getCate_id returning null, so
     * callers must check before iterating.
     */
    public void setCate_id(List<CateIdBean> cate_id) {
        this.cate_id = cate_id;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public int getCover_type() {
        return cover_type;
    }

    public void setCover_type(int cover_type) {
        this.cover_type = cover_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getIs_start() {
        return is_start;
    }

    public void setIs_start(int is_start) {
        this.is_start = is_start;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getMan() {
        return man;
    }

    public void setMan(int man) {
        this.man = man;
    }

    public int getMin_num() {
        return min_num;
    }

    public void setMin_num(int min_num) {
        this.min_num = min_num;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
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

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public void setVideo_cover(String video_cover) {
        this.video_cover = video_cover;
    }

    public int getWoman() {
        return woman;
    }

    public void setWoman(int woman) {
        this.woman = woman;
    }

    public boolean isToHXChat() {
        return toHXChat;
    }

    public void setToHXChat(boolean toHXChat) {
        this.toHXChat = toHXChat;
    }


    /**
     * Each entry carries only an aid of its own, separate from the outer aid field; the outer bean
     * neither compares nor syncs the two.
     */
    public static class CateIdBean {
        private int aid;

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }
    }
}
