/*
 * Value holder pairing an aid string and a name with a checked flag, each exposed through a plain
 * getter and setter.
 */
package com.ixvera.lepin.view.bean.mall;

public class ShipmentBean {
    private String aid;
    private String name;
    /**
     * False on a new instance until setChecked changes it; it is independent of aid and name.
     */
    private boolean checked;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
