/*
 * Carries one option as an int id plus money, payWay and time strings, with plain accessors and no
 * validation.
 */
package com.ixvera.lepin.view.bean.mine;

public class ChatAboutTheConfigurationBean {
    private int id;
    /**
     * Money is held as text, so any arithmetic on it needs the caller to parse it first.
     */
    private String money;
    private String payWay;
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
