/*
 * Plain holder for one gift, with a numeric id and with image, money and name kept as strings.
 */
package com.ixvera.lepin.view.bean.chat;

public class GiftBean {
    private int id;
    private String image;
    /**
     * money is a String, so any sum or comparison needs the caller to parse it first.
     */
    private String money;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
