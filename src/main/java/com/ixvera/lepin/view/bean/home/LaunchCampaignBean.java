/*
 * Holds a cate_data list of choices plus an interval_time String.
 */
package com.ixvera.lepin.view.bean.home;

import java.util.List;

public class LaunchCampaignBean {
    private List<CateDataBean> cate_data;
    /**
     * interval_time is a String, so any use as a duration must parse it first.
     */
    private String interval_time;

    public List<CateDataBean> getCate_data() {
        return cate_data;
    }

    public void setCate_data(List<CateDataBean> cate_data) {
        this.cate_data = cate_data;
    }

    public String getInterval_time() {
        return interval_time;
    }

    public void setInterval_time(String interval_time) {
        this.interval_time = interval_time;
    }


    public static class CateDataBean {
        private int id;
        /**
         * checked is a mutable flag on each entry, false by default and set only through
         * setChecked. Nothing here clears the other entries when one is checked, so a single
         * choice has to be enforced by the caller.
         */
        private boolean checked;
        private String image;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
