/*
 * Holds an int is_vip flag and an int time on top of BasicBean, with plain getters and setters;
 * nothing here states the unit of time or checks its range.
 */
package com.ixvera.lepin.view.bean.mine;

import com.ixvera.lepin.base.view.BasicBean;

public class SpareTimeForChatting extends BasicBean {

    private int is_vip;
    private int time;

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
