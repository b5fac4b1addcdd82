/*
 * Flat holder of five strings and an int status, each exposed through a plain getter and setter,
 * with no validation or formatting of any value.
 */
package com.ixvera.lepin.view.bean.mine;

public class CertifitionStatuseBean {
    private String idcard_front;
    private String idcard_no;
    private String mobile;
    private String name;
    private String reality_front;
    /**
     * An int code defaulting to 0 on a new instance; this class does not restrict which values it
     * may take.
     */
    private int status;

    public String getIdcard_front() {
        return idcard_front;
    }

    public void setIdcard_front(String idcard_front) {
        this.idcard_front = idcard_front;
    }

    public String getIdcard_no() {
        return idcard_no;
    }

    public void setIdcard_no(String idcard_no) {
        this.idcard_no = idcard_no;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReality_front() {
        return reality_front;
    }

    public void setReality_front(String reality_front) {
        this.reality_front = reality_front;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
