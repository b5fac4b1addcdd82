/*
 * Wraps a list of activity entries in a data field, each a DataBean of plain fields with a getter
 * and setter and no logic. The wrapper neither copies nor checks the list: getData returns the
 * same reference setData stored, and it is null until set. DataBean has only the implicit
 * constructor, so its ints start at 0 and its Strings at null.
 */
package com.ixvera.lepin.view.bean.home;

import java.util.List;

public class HomeActivityLisstBean {
    /**
     * A caller iterating getData must handle null, since nothing here creates an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list as is, including null; a later change to that list is seen through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * Carries both activity_id and aid. Nothing here relates the two, so code reading an entry has
     * to pick the one it needs.
     */
    public static class DataBean {
        /**
         * active_status is a String while status is an int, so the two are not interchangeable.
         */
        private String active_status;
        private int activity_id;
        private String address;
        private int aid;
        /**
         * cost, man, woman, min_num and total_num are ints stored as given, with no check for
         * negative values or for min_num exceeding total_num.
         */
        private int cost;
        private int cover_type;
        private String create_time;
        /**
         * distance is kept as the String it was given; nothing here computes it.
         */
        private String distance;
        /**
         * end_time and start_time are Strings here, while ActivityDetailsBean holds the same names
         * as ints, so copying between the two beans needs a parse or format step.
         */
        private String end_time;
        private String group_id;
        private String head_img;
        private String introduce;
        private int man;
        private int min_num;
        private int sex;
        private String start_time;
        private int status;
        private String thumb;
        private String title;
        private int total_num;
        /**
         * type, status, sex, cover_type and user_type are plain ints; no constants or checks here
         * limit which values they take.
         */
        private int type;
        private int user_id;
        private String user_nickname;
        private int user_type;
        /**
         * video and video_cover are independent Strings; setting one does not set the other.
         */
        private String video;
        private String video_cover;
        private int woman;

        public String getActive_status() {
            return active_status;
        }

        public void setActive_status(String active_status) {
            this.active_status = active_status;
        }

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

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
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

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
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

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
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
    }
}
