/*
 * Holds one user's full profile: identity fields, location, personal details, and two lists of
 * id-title pairs, using the nested HobbyBean and TagsBean. Every accessor only stores or returns
 * its field, so the object is only as complete as whatever filled it. Primitive fields read as 0
 * when unset, while strings and lists read as null.
 */
package com.ixvera.lepin.view.bean.mine;

import java.util.List;

public class MineBean {
    /**
     * age and birthday are kept separately, and nothing keeps them consistent; setting birthday
     * does not update age.
     */
    private int age;
    /**
     * birthday is a primitive long here, unlike the nullable Long in InsertUserBean, so an absent
     * value becomes 0.
     */
    private long birthday;
    private String census_register;
    private String city;
    private String constellation;
    /**
     * distance is text, so sorting it as a string puts "10" before "9"; parse it first for numeric
     * order.
     */
    private String distance;
    private String drink;
    private String education;
    private String faith;
    private String family;
    private String head_img;
    private String height;
    /**
     * The hobby list is held by reference, so adding to the list returned by getHobby changes this
     * object's contents.
     */
    private List<HobbyBean> hobby;
    private String job;
    private String marry_time;
    private String max_income;
    private String min_income;
    /**
     * mobile is stored as a String, which keeps leading zeros and a plus sign that an integer type
     * would lose.
     */
    private String mobile;
    private String nation;
    private int sex;
    /**
     * smoke is a String here, although ChooseBean uses an int, so values copied between them need
     * converting.
     */
    private String smoke;
    /**
     * tags uses its own TagsBean type even though it has the same two fields as HobbyBean, so the
     * two lists can't be assigned to each other.
     */
    private List<TagsBean> tags;
    private String unique_str;
    private int user_id;
    private String user_nickname;
    /**
     * user_type is an int here but a String in InsertUserBean.
     */
    private int user_type;
    private String weight;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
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

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }


    /**
     * Holds one hobby entry: an int id, which defaults to 0, and a title string.
     */
    public static class HobbyBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Holds one tag entry with the same shape as HobbyBean. Neither class overrides equals, so
     * equality is by reference and duplicates in a list aren't merged.
     */
    public static class TagsBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
