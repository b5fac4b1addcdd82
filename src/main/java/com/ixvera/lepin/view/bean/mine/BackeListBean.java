/*
 * Wrapper holding a list of DataBean entries, each with a head_img string, an int user_id and a
 * nickname string, exposed through plain accessors.
 */
package com.ixvera.lepin.view.bean.mine;

import java.util.List;

public class BackeListBean {
    /**
     * Null until setData is called; the stored list itself is returned.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * Static nested entry type with three plain fields.
     */
    public static class DataBean {
        private String head_img;
        private int user_id;
        private String user_nickname;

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

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }
    }
}
