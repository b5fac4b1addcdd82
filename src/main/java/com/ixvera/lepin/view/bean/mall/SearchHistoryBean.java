/*
 * Holder for a single keywords string with a plain getter and setter.
 */
package com.ixvera.lepin.view.bean.mall;

public class SearchHistoryBean {
    private String keywords;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}
