/*
 * Carries two int flags, is_black and is_notice, each 0 until set; nothing here limits them to 0
 * or 1.
 */
package com.ixvera.lepin.view.bean.mine;

public class IsNoticeBean {

    private int is_black;
    private int is_notice;

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public int getIs_notice() {
        return is_notice;
    }

    public void setIs_notice(int is_notice) {
        this.is_notice = is_notice;
    }
}
