/*
 * Holds one user's full profile: every field of SingleBean.DataBean plus many more descriptive
 * ones, with its own nested tag and hobby title types. Each getter returns the stored field as it
 * is and each setter overwrites it with no checks. A new field needs both accessors written by
 * hand in the same pattern.
 */
package com.ixvera.lepin.view.bean.single;

import java.util.List;

public class SingleUserBean {
    private String active_status;
    /**
     * The int fields (age, is_follow, is_public, sex and user_id) start at 0 rather than null, so
     * an unset value reads the same as a real 0.
     */
    private int age;
    /**
     * List fields start null. Each getter returns the very list that was passed to its setter, so
     * changes made through either reference are shared.
     */
    private List<String> albums;
    private String census_register;
    private String city;
    private String constellation;
    /**
     * distance, height, weight, min_income and max_income are all Strings. Any numeric use, such
     * as checking min_income against max_income, needs the caller to parse them and to handle text
     * that isn't a number.
     */
    private String distance;
    private String drink;
    private String education;
    private String faith;
    private String family;
    private String height;
    private List<HobbyBean> hobby;
    private String introduce;
    private int is_follow;
    private int is_public;
    private String job;
    /**
     * marry_time is also plain text; nothing here parses it or checks it as a time.
     */
    private String marry_time;
    private String max_income;
    private String min_income;
    private String nation;
    private int sex;
    private String smoke;
    private List<TagsBean> tags;
    /**
     * unique_str is stored next to user_id, but no link between them is enforced; each is set on
     * its own.
     */
    private String unique_str;
    private int user_id;
    private String user_nickname;
    private String weight;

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

    public String getCensus_register() {
        return census_register;
    }

    public void setCensus_register(String census_register) {
        this.census_register = census_register;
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

    public String getDrink() {
        return drink;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getFaith() {
        return faith;
    }

    public void setFaith(String faith) {
        this.faith = faith;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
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

    public int getIs_public() {
        return is_public;
    }

    public void setIs_public(int is_public) {
        this.is_public = is_public;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getMarry_time() {
        return marry_time;
    }

    public void setMarry_time(String marry_time) {
        this.marry_time = marry_time;
    }

    public String getMax_income() {
        return max_income;
    }

    public void setMax_income(String max_income) {
        this.max_income = max_income;
    }

    public String getMin_income() {
        return min_income;
    }

    public void setMin_income(String min_income) {
        this.min_income = min_income;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSmoke() {
        return smoke;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public String getUnique_str() {
        return unique_str;
    }

    public void setUnique_str(String unique_str) {
        this.unique_str = unique_str;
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

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }


    /**
     * These nested TagsBean and HobbyBean match SingleBean.DataBean's in shape, with one title
     * each, but they are different classes. A list of one can't be assigned to a field of the
     * other without copying each title.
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

    /**
     * Kept apart from TagsBean even though the two are identical, so tags and hobbies stay
     * distinct types.
     */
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
