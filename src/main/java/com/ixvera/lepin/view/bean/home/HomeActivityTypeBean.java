/*
 * Wraps a cate_data list of id and name pairs. getCate_data returns the stored list itself, which
 * stays null until setCate_data runs.
 */
package com.ixvera.lepin.view.bean.home;

import java.util.List;

public class HomeActivityTypeBean {
    private List<CateDataBean> cate_data;

    public List<CateDataBean> getCate_data() {
        return cate_data;
    }

    public void setCate_data(List<CateDataBean> cate_data) {
        this.cate_data = cate_data;
    }


    /**
     * Each pair holds an int id, 0 by default, and a String name.
     */
    public static class CateDataBean {
        private int id;
        private String name;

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
    }
}
