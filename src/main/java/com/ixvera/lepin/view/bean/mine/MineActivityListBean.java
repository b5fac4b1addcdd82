/*
 * Wraps a list of activity entries. Each DataBean carries identifiers, title, address, time
 * strings, participant counts and several int flags. No method derives anything; counts and flags
 * are stored as given, so a check such as comparing currunt_num with total_num is left to the
 * caller.
 */
package com.ixvera.lepin.view.bean.mine;

import java.util.List;

public class MineActivityListBean {
    /**
     * The list is kept by reference and is null until setData is called, so callers iterating it
     * must handle null.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    public static class DataBean {
        /**
         * activity_id is an int while group_id is a String, so the two identifiers are compared
         * and passed differently.
         */
        private int activity_id;
        private String address;
        /**
         * create_time is an int, whereas start_time and end_time are strings, so these time values
         * need different handling.
         */
        private int create_time;
        /**
         * currunt_num and total_num are independent ints, and nothing stops currunt_num from
         * exceeding total_num. For example, values of 3 and 5 give a difference of 2 if a caller
         * subtracts them.
         */
        private int currunt_num;
        private String end_time;
        private String group_id;
        private String head_img;
        /**
         * The is_ fields are ints, not booleans. Each reads as 0 until set, and which other values
         * are meaningful is decided by whoever fills and reads them.
         */
        private int is_complete;
        private int is_group;
        private int is_start;
        private int is_timeOut;
        private String start_time;
        private String title;
        private int total_num;
        /**
         * type is a bare int code with no constants defined here.
         */
        private int type;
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

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getCurrunt_num() {
            return currunt_num;
        }

        public void setCurrunt_num(int currunt_num) {
            this.currunt_num = currunt_num;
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

        public int getIs_complete() {
            return is_complete;
        }

        public void setIs_complete(int is_complete) {
            this.is_complete = is_complete;
        }

        public int getIs_group() {
            return is_group;
        }

        public void setIs_group(int is_group) {
            this.is_group = is_group;
        }

        public int getIs_start() {
            return is_start;
        }

        public void setIs_start(int is_start) {
            this.is_start = is_start;
        }

        public int getIs_timeOut() {
            return is_timeOut;
        }

        public void setIs_timeOut(int is_timeOut) {
            this.is_timeOut = is_timeOut;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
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

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }
    }
}
