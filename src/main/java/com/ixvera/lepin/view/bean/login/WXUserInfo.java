/*
 * Holds an openid and a unionid string. Implementing Serializable lets instances pass through Java
 * serialization, and because no serialVersionUID is declared, the runtime derives one from the
 * class shape.
 */
package com.ixvera.lepin.view.bean.login;

import java.io.Serializable;

public class WXUserInfo implements Serializable {
    private String openid;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
