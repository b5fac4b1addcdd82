/*
 * Mutable value holder for one entry, with string fields for the image, prices, sales and title,
 * int fields for the id and count, and a checked flag. Each field has a plain getter and setter
 * that store and return the value as-is, with no validation or side effects.
 */
package com.ixvera.lepin.view.bean.mall;

public class MyCollectBean {
    private String aid;
    private int collect_id;
    private String collect_img;
    /**
     * Prices and sales are strings, so a caller that sums or compares them must parse them; this
     * class does no conversion.
     */
    private String collect_price;
    private String collect_sales;
    private String collect_title;
    private int count;
    private String market_price;
    /**
     * Starts false on a new instance and changes only through setChecked; nothing in this class
     * ties it to the other fields.
     */
    private boolean checked;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public int getCollect_id() {
        return collect_id;
    }

    public void setCollect_id(int collect_id) {
        this.collect_id = collect_id;
    }

    public String getCollect_img() {
        return collect_img;
    }

    public void setCollect_img(String collect_img) {
        this.collect_img = collect_img;
    }

    public String getCollect_price() {
        return collect_price;
    }

    public void setCollect_price(String collect_price) {
        this.collect_price = collect_price;
    }

    public String getCollect_sales() {
        return collect_sales;
    }

    public void setCollect_sales(String collect_sales) {
        this.collect_sales = collect_sales;
    }

    public String getCollect_title() {
        return collect_title;
    }

    public void setCollect_title(String collect_title) {
        this.collect_title = collect_title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
