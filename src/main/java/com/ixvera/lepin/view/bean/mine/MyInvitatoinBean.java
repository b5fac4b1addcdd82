/*
 * Holds one Invite_me record and a list of Level records, each with seven fields and plain getters
 * and setters. Both nested classes are inner, not static, classes, so each instance is tied to an
 * enclosing MyInvitatoinBean and cannot be made with a plain new from outside one. level stays
 * null until setLevel runs, and the setter keeps the caller's list reference rather than a copy.
 */
package com.ixvera.lepin.view.bean.mine;

import java.util.List;

public class MyInvitatoinBean {
    /**
     * Null until setInvite_me runs, so readers must check it before use.
     */
    private Invite_me invite_me;
    private List<Level> level;
    public void setLevel(List<Level> level) {
        this.level = level;
    }
    public List<Level> getLevel() {
        return level;
    }

    public void setInvite_me(Invite_me invite_me) {
        this.invite_me = invite_me;
    }
    public Invite_me getInvite_me() {
        return invite_me;
    }

    /**
     * Being an inner class, it needs an outer instance to be built from outside, as in bean.new
     * Invite_me(). Its id is an int.
     */
    public class Invite_me {

        private String create_time;
        private String head_img;
        private int id;
        private int is_consum;
        private int is_vip;
        private String mobile;
        private String user_nickname;
        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
        public int getIs_vip() {
            return is_vip;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
        public String getMobile() {
            return mobile;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }
        public String getUser_nickname() {
            return user_nickname;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
        public String getCreate_time() {
            return create_time;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }
        public String getHead_img() {
            return head_img;
        }

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setIs_consum(int is_consum) {
            this.is_consum = is_consum;
        }
        public int getIs_consum() {
            return is_consum;
        }

    }

   /**
    * Uses the same seven field names as Invite_me but shares no type with it. Its id is a String,
    * so code moving values between the two must convert id; for example, Integer.parseInt on
    * Level.id throws NumberFormatException when the text is not numeric.
    */
   public class Level {

        private String create_time;
        private String head_img;
        private String id;
        private int is_consum;
        private int is_vip;
        private String mobile;
        private String user_nickname;
        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
        public int getIs_vip() {
            return is_vip;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
        public String getMobile() {
            return mobile;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }
        public String getUser_nickname() {
            return user_nickname;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
        public String getCreate_time() {
            return create_time;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }
        public String getHead_img() {
            return head_img;
        }

        public void setId(String id) {
            this.id = id;
        }
        public String getId() {
            return id;
        }

        public void setIs_consum(int is_consum) {
            this.is_consum = is_consum;
        }
        public int getIs_consum() {
            return is_consum;
        }

    }
}
