/*
 * Holds a list of entries, each a flat record of strings plus one int status. The outer class only
 * wraps the list, and the nested DataBean carries the values. Nothing here computes or checks
 * anything, so every getter returns what its setter last received, or null (0 for status) if it
 * was never set.
 */
package com.ixvera.lepin.view.bean.mine;

import java.util.List;

public class ChatAboutFootprintBean {
    /**
     * The list reference is kept as given, so later changes a caller makes to that list show
     * through getData. It stays null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    public static class DataBean {
        private String after_time;
        private String create_time;
        private String remark;
        private int status;
        private String time;
        private String user_nickname;

        public String getAfter_time() {
            return after_time;
        }

        public void setAfter_time(String after_time) {
            this.after_time = after_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }
    }
}
