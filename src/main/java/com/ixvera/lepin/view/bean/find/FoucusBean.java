/*
 * Holds a single int, follow, with a plain getter and setter.
 */
package com.ixvera.lepin.view.bean.find;

public class FoucusBean {
    private int follow;

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }
}
