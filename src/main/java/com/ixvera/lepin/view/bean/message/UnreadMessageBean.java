/*
 * Wrapper holding a list of DataBean entries, each a flat record of int ids, type and state codes,
 * and string title, group id, content and creation time. Values are only stored and returned;
 * nothing here filters by read state or sorts by time.
 */
package com.ixvera.lepin.view.bean.message;

import java.util.List;

public class UnreadMessageBean {
    /**
     * Null until setData is called. The getter returns the stored list itself, so a caller's edits
     * to it change this object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * Static nested entry type, usable without an enclosing wrapper instance.
     */
    public static class DataBean {
        private int activity_id;
        private String activity_title;
        private String group_id;
        private int id;
        private int type;
        private int u_id;
        private int verify_state;
        /**
         * is_read is an int code defaulting to 0, not a boolean, and this class checks no range
         * for it.
         */
        private int is_read;
        private String content;
        /**
         * Kept as the raw string given to the setter; there is no date parsing here.
         */
        private String create_time;

        public int getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public String getActivity_title() {
            return activity_title;
        }

        public void setActivity_title(String activity_title) {
            this.activity_title = activity_title;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getU_id() {
            return u_id;
        }

        public void setU_id(int u_id) {
            this.u_id = u_id;
        }

        public int getVerify_state() {
            return verify_state;
        }

        public void setVerify_state(int verify_state) {
            this.verify_state = verify_state;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
