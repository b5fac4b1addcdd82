/*
 * Pairs an int id and a name with the selsct flag, a mutable selection state that starts false and
 * changes only through setSelsct.
 */
package com.ixvera.lepin.view.bean.home;

public class ActivityScreeningBean {
    private int id;
    private String name;
    private boolean selsct;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelsct() {
        return selsct;
    }

    public void setSelsct(boolean selsct) {
        this.selsct = selsct;
    }
}
