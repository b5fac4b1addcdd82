/*
 * Holds a team summary: two int counters, a list of Level entries and one Invite_me entry. Both
 * nested types record a mobile, a nickname, a creation time, is_vip, a head image, an id and
 * is_consum. Both are non-static inner classes, so creating one by hand needs an existing
 * MyTeamBean, as in team.new Level().
 */
package com.ixvera.lepin.view.bean.mall;

import java.util.List;

public class MyTeamBean {
    private int is_commsion;
    /**
     * This is stored as given. Nothing here checks it against the size of the Level list.
     */
    private int total;
    /**
     * The field shares its name with the nested Level type. In type positions Java still resolves
     * Level to the class, so List<Level> compiles. It is null until set, and getLevel returns this
     * same list, not a copy.
     */
    private List<Level> Level;
    private Invite_me invite_me;

    public int getIs_commsion() {
        return is_commsion;
    }

    public void setIs_commsion(int is_commsion) {
        this.is_commsion = is_commsion;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Level> getLevel() {
        return Level;
    }

    public void setLevel(List<Level> Level) {
        this.Level = Level;
    }

    public void setInvite_me(Invite_me invite_me) {
        this.invite_me = invite_me;
    }

    public Invite_me getInvite_me() {
        return invite_me;
    }

    /**
     * This is an inner class, not a static one, so each instance holds a hidden reference to its
     * enclosing MyTeamBean. Its id is an int.
     */
    public class Invite_me {
        private String mobile;
        private String user_nickname;
        private String create_time;
        private int is_vip;
        private String head_img;
        private int id;
        private int is_consum;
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

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public int getIs_vip() {
            return is_vip;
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
     * It has the same fields as Invite_me except id, which is a String here. Matching a Level id
     * against Invite_me's int id therefore needs a conversion.
     */
    public class Level {
        private String mobile;
        private String user_nickname;
        private String create_time;
        private int is_vip;
        private String head_img;
        private String id;
        private int is_consum;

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

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public int getIs_vip() {
            return is_vip;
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
