/*
 * Holds three ints, age, distance and sex, each starting at 0 and stored by its setter without any
 * range check.
 */
package com.ixvera.lepin.view.bean.home;

public class ManWoManScreenBean {
    private int age;
    private int distance;
    private int sex;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
