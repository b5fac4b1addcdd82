/*
 * Wraps a list of messages, each with a title, content, create_time, a dynamic_id and an is_read
 * int.
 */
package com.ixvera.lepin.view.bean.mine;

import java.util.List;

public class SystemMessageBean {
    /**
     * The list is null until setData and is shared by reference with the caller.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    public static class DataBean {
        private String content;
        private String create_time;
        /**
         * dynamic_id is a primitive int, so a message with no linked id reads as 0 rather than
         * null.
         */
        private int dynamic_id;
        private String title;
        /**
         * is_read is an int flag that setIs_read overwrites in place, and nothing here limits it
         * to 0 and 1.
         */
        private int is_read;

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

        public int getDynamic_id() {
            return dynamic_id;
        }

        public void setDynamic_id(int dynamic_id) {
            this.dynamic_id = dynamic_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }
    }
}
