/*
 * Wraps a list of user entries, each with a user_id, nickname, head_img, a create_time string and
 * an is_follow int, all stored as given.
 */
package com.ixvera.lepin.view.bean.mine;

import java.util.List;

public class MineDocusBean {
    /**
     * The list is null until setData, and its reference is shared, not copied.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    public static class DataBean {
        private String create_time;
        private String head_img;
        /**
         * is_follow is an int flag, not a boolean. It reads as 0 when it was never set, and any
         * nonzero value is kept as it is.
         */
        private int is_follow;
        private int user_id;
        private String user_nickname;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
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
    }
}
