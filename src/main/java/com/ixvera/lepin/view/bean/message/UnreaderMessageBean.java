/*
 * Holds one int count, new_message, with a plain getter and setter; it reads 0 until set.
 */
package com.ixvera.lepin.view.bean.message;

public class UnreaderMessageBean {
    private int new_message;

    public int getNew_message() {
        return new_message;
    }

    public void setNew_message(int new_message) {
        this.new_message = new_message;
    }
}
