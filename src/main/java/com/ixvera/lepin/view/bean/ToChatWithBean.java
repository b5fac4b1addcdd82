/*
 * Plain holder for a list of users, each with a head image, a numeric id and a nickname. setList
 * stores the given list, and getList hands back that same instance.
 */
package com.ixvera.lepin.view.bean;

import java.util.List;

public class ToChatWithBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }


    /**
     * One user entry; the id is an int and defaults to 0 when never set.
     */
    public static class ListBean {
        private String head_img;
        private int id;
        private String user_nickname;

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }
    }
}
