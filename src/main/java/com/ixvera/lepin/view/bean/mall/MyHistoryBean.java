/*
 * Two-level value holder: an outer object carries a name, a check flag and a list of ListDTO
 * entries, and each entry carries its own check flag and item fields. Callers read and write both
 * levels through plain accessors.
 */
package com.ixvera.lepin.view.bean.mall;

import java.util.List;

public class MyHistoryBean {
    /**
     * Null until setList is called; the getter returns the stored list itself, so a caller's edits
     * to it change this object.
     */
    private List<ListDTO> list;
    private String name;
    /**
     * The outer check flag and each entry's check flag are separate fields, and nothing here keeps
     * them in step.
     */
    private boolean check;

    public List<ListDTO> getList() {
        return list;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }


    /**
     * Static nested entry type, so entries can be created without an outer MyHistoryBean.
     */
    public static class ListDTO {
        private boolean check;
        private int collect_id;
        private String aid;
        private String collect_img;
        private String collect_price;
        private String collect_title;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public int getCollect_id() {
            return collect_id;
        }

        public void setCollect_id(int collect_id) {
            this.collect_id = collect_id;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getCollect_img() {
            return collect_img;
        }

        public void setCollect_img(String collect_img) {
            this.collect_img = collect_img;
        }

        public String getCollect_price() {
            return collect_price;
        }

        public void setCollect_price(String collect_price) {
            this.collect_price = collect_price;
        }

        public String getCollect_title() {
            return collect_title;
        }

        public void setCollect_title(String collect_title) {
            this.collect_title = collect_title;
        }
    }
}
