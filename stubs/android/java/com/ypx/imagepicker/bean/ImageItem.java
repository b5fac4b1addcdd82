// Stand-in for YImagePicker (com.ypx.imagepicker, not served here): one picked picture or video.
package com.ypx.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** File path of the item (of the cropped copy when the pick was cropped). */
    public String path;
    public String mimeType;
    /** Video length in ms (0 for pictures). */
    public long duration;

    public ImageItem() {
    }

    public ImageItem(String path, String mimeType, long duration) {
        this.path = path;
        this.mimeType = mimeType;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
