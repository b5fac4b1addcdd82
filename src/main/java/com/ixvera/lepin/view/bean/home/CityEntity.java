/*
 * Implements IndexableEntity so the indexablerv library can list a city by name: getFieldIndexBy
 * supplies the index text, and setFieldPinyinIndexBy accepts a pinyin.
 */
package com.ixvera.lepin.view.bean.home;

import me.yokeyword.indexablerv.IndexableEntity;

public class CityEntity implements IndexableEntity {
    private String pinyin;
    private String name;

    public CityEntity() {
    }

    public CityEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    /**
     * The index field and the name share one field, so this call replaces the value getName
     * returns.
     */
    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
