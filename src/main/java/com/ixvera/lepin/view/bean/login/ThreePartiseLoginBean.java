/*
 * Wraps a single UserinfoBean holding a user's id, head_img, mobile, nickname, user_token and an
 * is_add_iphone integer. The outer class adds no logic, and getUserinfo() returns null until
 * setUserinfo has run. This UserinfoBean is a separate nested type from the one in UserBean, so
 * the two cannot be assigned to each other.
 */
package com.ixvera.lepin.view.bean.login;

public class ThreePartiseLoginBean {
    private UserinfoBean userinfo;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }


    public static class UserinfoBean {
        /**
         * Kept as an int flag that defaults to 0 when unset. This class gives its values no
         * meaning.
         */
        private int is_add_iphone;
        private int id;
        private String head_img;
        private String mobile;
        private String user_nickname;
        /**
         * user_token is stored verbatim. Nothing here checks for a null or blank value before it
         * is returned.
         */
        private String user_token;

        public int getIs_add_iphone() {
            return is_add_iphone;
        }

        public void setIs_add_iphone(int is_add_iphone) {
            this.is_add_iphone = is_add_iphone;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_token() {
            return user_token;
        }

        public void setUser_token(String user_token) {
            this.user_token = user_token;
        }
    }
}
