/*
 * Holds one selectable label as an int aid, a name and a boolean select flag.
 */
package com.ixvera.lepin.view.bean.mine;

import java.io.Serializable;

public class PersionalityLableBean implements Serializable {
    private int aid;
    private String name;
    /**
     * select is mutable state kept on the object. Because the class is Serializable, the flag is
     * written along with aid and name.
     */
    private boolean select;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
