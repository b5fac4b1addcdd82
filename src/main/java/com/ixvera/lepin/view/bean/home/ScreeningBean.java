/*
 * Holds a title and an ArrayList of ScreeningsBean entries, each an int id with its own title.
 */
package com.ixvera.lepin.view.bean.home;

import java.util.ArrayList;

public class ScreeningBean {
    /**
     * The field and its accessors are typed ArrayList rather than List, so setScreeningsBean
     * accepts only an ArrayList or a subclass; the list is kept by reference, not copied.
     */
    private ArrayList<ScreeningsBean> screeningsBean;
    private String title;

    public ArrayList<ScreeningsBean> getScreeningsBean() {
        return screeningsBean;
    }

    public void setScreeningsBean(ArrayList<ScreeningsBean> screeningsBean) {
        this.screeningsBean = screeningsBean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public static class ScreeningsBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
