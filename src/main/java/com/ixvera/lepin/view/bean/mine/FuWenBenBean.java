/*
 * Wraps a single content string with a getter and setter; it is null until set.
 */
package com.ixvera.lepin.view.bean.mine;

public class FuWenBenBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
