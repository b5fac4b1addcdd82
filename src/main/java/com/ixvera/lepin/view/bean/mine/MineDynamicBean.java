/*
 * Wraps a list of posts. Each DataBean can carry text content, an address, a video url with its
 * cover, and a list of image strings, plus an int type and a dynamic_id.
 */
package com.ixvera.lepin.view.bean.mine;

import java.util.List;

public class MineDynamicBean {
    /**
     * The list is kept by reference and is null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    public static class DataBean {
        private int dynamic_id;
        private String video_url;
        private String content;
        private String create_time;
        private String address;
        /**
         * type is an int code stored as given. Nothing here ties it to which of video_url,
         * video_cover or images is filled, so a reader should null-check each.
         */
        private int type;
        private String video_cover;
        /**
         * images is a list of strings held by reference. It can be null or empty, and changes to
         * the returned list change this entry.
         */
        private List<String> images;

        public int getDynamic_id() {
            return dynamic_id;
        }

        public void setDynamic_id(int dynamic_id) {
            this.dynamic_id = dynamic_id;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getVideo_cover() {
            return video_cover;
        }

        public void setVideo_cover(String video_cover) {
            this.video_cover = video_cover;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
