/*
 * Pairs a video path with a thumb string; both are plain references, null until set.
 */
package com.ixvera.lepin.view.bean.mine;

public class SaveVideoBean {
    private String path;
    private String thumb;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
