/*
 * Holds basic user fields such as nickname, city, head_img and birthday, mixing boxed and
 * primitive numbers. The accessors only store and return values.
 */
package com.ixvera.lepin.view.bean.mine;

public class InsertUserBean {
    /**
     * age and birthday are boxed, so they can be null to mean not set. sex is a primitive int, so
     * it reads as 0 when unset.
     */
    private Integer age;
    /**
     * birthday is a Long number rather than text. Nothing here fixes its time unit, so callers
     * must agree on it.
     */
    private Long birthday;
    private String city;
    private String constellation;
    private String head_img;
    /**
     * hobby and tags are single strings here, whereas MineBean keeps them as lists of id-title
     * pairs, so any joining or splitting happens outside this class.
     */
    private String hobby;
    private int sex;
    private String tags;
    private String user_nickname;
    private String user_type;

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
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

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
