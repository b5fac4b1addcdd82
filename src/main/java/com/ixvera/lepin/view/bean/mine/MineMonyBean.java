/*
 * Holds a balance, a withdrawable amount and three binding flags, all plain fields with getters
 * and setters.
 */
package com.ixvera.lepin.view.bean.mine;

public class MineMonyBean {

    /**
     * Both money values are text, so comparing user_money with withdrawable_money needs parsing
     * first; compared as strings, "9.00" ranks above "10.00".
     */
    private String user_money;
    /**
     * The binding flags are ints and read 0 until set.
     */
    private int is_bind_alipay;
    private int is_bind_wechat;
    private int is_bind_bank;
    private String withdrawable_money;

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public int getIs_bind_alipay() {
        return is_bind_alipay;
    }

    public void setIs_bind_alipay(int is_bind_alipay) {
        this.is_bind_alipay = is_bind_alipay;
    }

    public int getIs_bind_wechat() {
        return is_bind_wechat;
    }

    public void setIs_bind_wechat(int is_bind_wechat) {
        this.is_bind_wechat = is_bind_wechat;
    }

    public int getIs_bind_bank() {
        return is_bind_bank;
    }

    public void setIs_bind_bank(int is_bind_bank) {
        this.is_bind_bank = is_bind_bank;
    }

    public String getWithdrawable_money() {
        return withdrawable_money;
    }

    public void setWithdrawable_money(String withdrawable_money) {
        this.withdrawable_money = withdrawable_money;
    }
}
