/*
 * Holds one payment option with an int id, money, name and payWay strings, and a mutable select
 * flag.
 */
package com.ixvera.lepin.view.bean.mine;

public class TopUpRulesBean {
    private int id;
    private String money;
    private String name;
    private String payWay;
    /**
     * select is a plain boolean. Keeping only one option selected in a list is up to the caller,
     * since this class sees a single option.
     */
    private boolean select;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
