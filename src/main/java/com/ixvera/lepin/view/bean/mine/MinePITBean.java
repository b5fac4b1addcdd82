/*
 * Holds one entry of head_img, name, sex, a Long time and the idetance string, with plain
 * accessors.
 */
package com.ixvera.lepin.view.bean.mine;

public class MinePITBean {
    private String head_img;
    private String name;
    private int sex;
    /**
     * time is a boxed Long, so it can be null and must be checked before unboxing; sex, a
     * primitive int, reads as 0.
     */
    private Long time;
    private String idetance;

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getIdetance() {
        return idetance;
    }

    public void setIdetance(String idetance) {
        this.idetance = idetance;
    }
}
