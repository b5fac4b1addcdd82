/*
 * Pairs one parent_data entry with a reply_data list. Each ReplyDataBean carries the Strings
 * content, createtime, from_name and from_thumb, plus the ints replied_id and user_id. Both fields
 * are null until set, and the list is returned by reference.
 */
package com.ixvera.lepin.view.bean.home;

import java.util.List;

public class SecondLevelBean {
    private ParentDataBean parent_data;
    private List<ReplyDataBean> reply_data;

    public ParentDataBean getParent_data() {
        return parent_data;
    }

    public void setParent_data(ParentDataBean parent_data) {
        this.parent_data = parent_data;
    }

    public List<ReplyDataBean> getReply_data() {
        return reply_data;
    }

    public void setReply_data(List<ReplyDataBean> reply_data) {
        this.reply_data = reply_data;
    }


    public static class ReplyDataBean {
        private String content;
        private String createtime;
        private String from_name;
        private String from_thumb;
        /**
         * replied_id is a plain int; nothing here checks that it points at an entry in reply_data
         * or at the parent.
         */
        private int replied_id;
        private int user_id;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getFrom_name() {
            return from_name;
        }

        public void setFrom_name(String from_name) {
            this.from_name = from_name;
        }

        public String getFrom_thumb() {
            return from_thumb;
        }

        public void setFrom_thumb(String from_thumb) {
            this.from_thumb = from_thumb;
        }

        public int getReplied_id() {
            return replied_id;
        }

        public void setReplied_id(int replied_id) {
            this.replied_id = replied_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }

    public static class ParentDataBean {
        /**
         * user_id is a String here but an int in ReplyDataBean, so matching a reply's user against
         * the parent needs a conversion such as Integer.parseInt or String.valueOf.
         */
        private String user_id;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
