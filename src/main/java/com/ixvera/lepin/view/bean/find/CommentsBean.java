/*
 * Holds one page of comments on a post: the page marker, the total count and the comments, each
 * with its own list of replies. Every class is a plain holder with one field per value, getters
 * and setters, and no logic. CommentsBean.DataBean is also reused as the comment preview inside
 * FindkFragmentBean.DataBean, so a field change here alters both shapes.
 */
package com.ixvera.lepin.view.bean.find;

import java.util.List;

public class CommentsBean {
    /**
     * The current page is kept as a String while total is an int, so paging arithmetic needs a
     * parse first.
     */
    private String current_page;
    private List<DataBean> data;
    /**
     * total is separate from data and is not checked against the size of data.
     */
    private int total;

    public String getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    /**
     * One top-level comment, linked to its post by dynamic_id and to its author by user_id.
     */
    public static class DataBean {
        private int comment_id;
        private String content;
        /**
         * Spelled createtime, unlike create_time in the other beans of this package.
         */
        private String createtime;
        private int dynamic_id;
        private String head_img;
        /**
         * Replies are nested here; a null list means none were set, and nothing here checks for
         * it.
         */
        private List<ReplyBean> reply;
        /**
         * reply_num is stored on its own and is not derived from the reply list, so nothing keeps
         * the two in step.
         */
        private int reply_num;
        private int user_id;
        private String user_nickname;

        public int getComment_id() {
            return comment_id;
        }

        public void setComment_id(int comment_id) {
            this.comment_id = comment_id;
        }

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

        public int getDynamic_id() {
            return dynamic_id;
        }

        public void setDynamic_id(int dynamic_id) {
            this.dynamic_id = dynamic_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public List<ReplyBean> getReply() {
            return reply;
        }

        public void setReply(List<ReplyBean> reply) {
            this.reply = reply;
        }

        public int getReply_num() {
            return reply_num;
        }

        public void setReply_num(int reply_num) {
            this.reply_num = reply_num;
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


        /**
         * One reply under a comment; the sender's name and thumbnail come inline as from_name and
         * from_thumb.
         */
        public static class ReplyBean {
            private String content;
            private String createtime;
            private String from_name;
            private String from_thumb;
            /**
             * replied_id and reply_id are two separate ints; nothing in this class relates them to
             * each other or to comment_id.
             */
            private int replied_id;
            private int reply_id;
            /**
             * user_id defaults to 0 when the value was never set.
             */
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

            public int getReply_id() {
                return reply_id;
            }

            public void setReply_id(int reply_id) {
                this.reply_id = reply_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }
        }
    }
}
