/*
 * Wraps a list of record entries, each holding money amounts, a gift name, title, content and a
 * create_time as strings, plus an int type.
 */
package com.ixvera.lepin.view.bean.mine;

import java.util.List;

public class PicklyDriaryBean {
    /**
     * The list is null until setData and is held by reference.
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
         * change_money and gitf_money are separate strings. Nothing here computes one from the
         * other or parses them, so any sum needs a numeric conversion, such as BigDecimal, by the
         * caller.
         */
        private String change_money;
        private String content;
        private String create_time;
        private String gitf_money;
        private String gitf_name;
        private String title;
        /**
         * type is a bare int code that is 0 until set. Which gift fields are filled for each type
         * is not enforced here.
         */
        private int type;

        public String getChange_money() {
            return change_money;
        }

        public void setChange_money(String change_money) {
            this.change_money = change_money;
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

        public String getGitf_money() {
            return gitf_money;
        }

        public void setGitf_money(String gitf_money) {
            this.gitf_money = gitf_money;
        }

        public String getGitf_name() {
            return gitf_name;
        }

        public void setGitf_name(String gitf_name) {
            this.gitf_name = gitf_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
