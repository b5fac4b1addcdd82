/*
 * Wraps a list of DataBean rows together with one expire_time string. Each row holds an id, money,
 * payWay and time as text, plus a select flag. The outer class only stores and returns the list
 * reference, so a caller that mutates the returned list changes the bean's own contents.
 */
package com.ixvera.lepin.view.bean.home;

import java.util.List;

public class ZidingBean {
    /**
     * Null until setData is called; the getter does not substitute an empty list.
     */
    private List<DataBean> data;
    private String expire_time;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }


    public static class DataBean {
        /**
         * Defaults to false, so every row starts unselected unless set. Nothing here keeps at most
         * one row selected.
         */
        private boolean select;
        private int id;
        /**
         * Money is kept as a string, so any arithmetic needs parsing by the caller.
         */
        private String money;
        private String payWay;
        private String time;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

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
}
