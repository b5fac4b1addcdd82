/*
 * Gathers filter and paging values (cateId, cost, coordinates, page, screeningString, sex and
 * sort) in one mutable object, with each setter storing its value unchecked.
 */
package com.ixvera.lepin.view.bean.home;

public class RemotActivityParameter {
    private int cateId;
    private int cost;
    /**
     * Coordinates are floats here, while ActivityDetailsBean keeps them as Strings, so values
     * moving between the two need a conversion; a float keeps only about seven significant digits.
     */
    private float latitude;
    private float longitude;
    /**
     * page starts at 0 until setPage runs.
     */
    private int page;
    private String screeningString;
    private int sex;
    private String sort;

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getScreeningString() {
        return screeningString;
    }

    public void setScreeningString(String screeningString) {
        this.screeningString = screeningString;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
