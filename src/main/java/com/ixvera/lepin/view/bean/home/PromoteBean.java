/*
 * Holds three Strings, title, image and video, each null until its setter runs; setting the image
 * does not set the video, or the reverse.
 */
package com.ixvera.lepin.view.bean.home;

/**
 * 宣传图和视频（MINEPROMOTE）的一条：标题、宣传图（视频封面）和视频地址。
 */
public class PromoteBean {
    private String title;
    private String image;
    private String video;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
