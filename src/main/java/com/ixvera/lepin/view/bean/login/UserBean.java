/*
 * Wraps one UserinfoBean carrying profile fields: id, phone, mobile, head_img, user_name,
 * user_token, birthday, and the integer codes sex and user_type. Every member is plain storage
 * with no validation. getUserinfo() returns null until a UserinfoBean has been set, so chained
 * calls such as getUserinfo().getUser_token() need a null check first.
 */
package com.ixvera.lepin.view.bean.login;

public class UserBean {
    private UserinfoBean userinfo;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }


    public static class UserinfoBean {
        private int id;
        /**
         * phone and mobile are independent fields; setting one never updates the other.
         */
        private String phone;
        private String head_img;
        private String user_name;
        private String user_token;
        /**
         * Birthday is stored as text in whatever format it was set with; nothing here parses it.
         */
        private String birthday;
        private String mobile;
        /**
         * sex and user_type are raw int codes that default to 0 when unset. This class does not
         * map them to meanings.
         */
        private int sex;
        private int user_type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_token() {
            return user_token;
        }

        public void setUser_token(String user_token) {
            this.user_token = user_token;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }
    }
}
