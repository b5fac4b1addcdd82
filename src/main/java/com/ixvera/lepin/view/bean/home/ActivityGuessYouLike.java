/*
 * Holds one activity entry: an int activity_id and six String fields, each with a plain getter and
 * setter and no logic.
 */
package com.ixvera.lepin.view.bean.home;

public class ActivityGuessYouLike {
    /**
     * activity_id is the only numeric field and stays 0 until setActivity_id runs, which a caller
     * cannot tell apart from a real 0.
     */
    private int activity_id;
    private String address;
    private String create_time;
    /**
     * create_time and end_time are Strings here, while ActivityDetailsBean holds end_time as an
     * int.
     */
    private String end_time;
    private String head_img;
    private String title;
    private String user_nickname;

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
