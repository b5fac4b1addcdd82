/*
 * Carries four values through plain getters and setters with no checks or derived state: an
 * account id, a qrcode string, a true_name string and an integer status.
 */
package com.ixvera.lepin.view.bean.home;

public class WecatBindingBean {
    private String account_id;
    private String qrcode;
    /**
     * Primitive int, so it reads 0 when never set. This class gives its values no meaning.
     */
    private int status;
    private String true_name;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }
}
