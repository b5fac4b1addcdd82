/*
 * Holds one text value, set at construction but replaceable with setValue, and a checked flag that
 * starts false until setChecked changes it.
 */
package com.ixvera.lepin.view.bean.single;

public class ComplaintBean {
    private String value;
    private boolean checked;

    public ComplaintBean(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
