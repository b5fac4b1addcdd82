/*
 * Holds a list of user entries, each a DataBean with profile values and nested lists of tag and
 * hobby titles. It only stores and returns what its setters receive, with no parsing, checks or
 * defaults beyond Java's own.
 */
package com.ixvera.lepin.view.bean.single;

import java.util.List;

public class SingleBean {
    /**
     * Stays null until setData is called. getData hands back the same list object, so edits a
     * caller makes through it show up here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * Each entry carries a subset of SingleUserBean's fields, with the same names and types. The
     * exception is the nested TagsBean and HobbyBean, which are separate classes from
     * SingleUserBean's.
     */
    public static class DataBean {
        private String active_status;
        /**
         * Int fields such as age, is_follow, sex and user_id read 0 when never set, so an unset
         * value can't be told apart from a real 0.
         */
        private int age;
        private List<String> albums;
        private String city;
        private String constellation;
        /**
         * Distance is held as text, not a number, so any sorting or comparing by distance needs
         * the caller to parse it.
         */
        private String distance;
        private List<HobbyBean> hobby;
        private String introduce;
        private int is_follow;
        private int sex;
        private List<TagsBean> tags;
        private int user_id;
        private String user_nickname;

        public String getActive_status() {
            return active_status;
        }

        public void setActive_status(String active_status) {
            this.active_status = active_status;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public List<String> getAlbums() {
            return albums;
        }

        public void setAlbums(List<String> albums) {
            this.albums = albums;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public List<HobbyBean> getHobby() {
            return hobby;
        }

        public void setHobby(List<HobbyBean> hobby) {
            this.hobby = hobby;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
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
         * TagsBean and HobbyBean have the same single title field but are distinct types. A tag
         * list can't be assigned to the hobby field without copying each title across.
         */
        public static class TagsBean {
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class HobbyBean {
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
