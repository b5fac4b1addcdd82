/*
 * Wraps a data list of DataBean entries. Each entry holds an int id, an int collection_num and
 * three Strings: create_time, thumb and title. The list is stored and returned by reference and is
 * null until setData runs.
 */
package com.ixvera.lepin.view.bean.home;

import java.util.List;

public class InformationListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    public static class DataBean {
        /**
         * collection_num is stored as given; nothing here increments it or keeps it in step with
         * any other bean.
         */
        private int collection_num;
        private String create_time;
        private int id;
        private String thumb;
        private String title;

        public int getCollection_num() {
            return collection_num;
        }

        public void setCollection_num(int collection_num) {
            this.collection_num = collection_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
