/*
 * Holds one integer id and one description string as a plain mutable bean with matching getters
 * and setters. Nothing is validated, so a null desc or an id of 0 is stored as given.
 */
package com.ixvera.lepin.view.bean.home;

public class SelecteActivityInstructionBean {
    private String desc;
    private int id;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
