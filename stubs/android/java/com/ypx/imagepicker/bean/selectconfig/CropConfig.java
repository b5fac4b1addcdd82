// Stand-in for YImagePicker (com.ypx.imagepicker, not served here): how a picked picture is cropped.
package com.ypx.imagepicker.bean.selectconfig;

public class CropConfig {
    private int ratioX = 1;
    private int ratioY = 1;
    private int cropRectMargin;
    private boolean circle;
    private int cropGapBackgroundColor;

    /** Width to height of the crop, e.g. 1:1. */
    public void setCropRatio(int x, int y) {
        this.ratioX = x;
        this.ratioY = y;
    }

    /** Margin in px the crop keeps from the picture's edges. */
    public void setCropRectMargin(int margin) {
        this.cropRectMargin = margin;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    public void setCropGapBackgroundColor(int color) {
        this.cropGapBackgroundColor = color;
    }

    public int getRatioX() {
        return ratioX;
    }

    public int getRatioY() {
        return ratioY;
    }

    public int getCropRectMargin() {
        return cropRectMargin;
    }

    public boolean isCircle() {
        return circle;
    }

    public int getCropGapBackgroundColor() {
        return cropGapBackgroundColor;
    }
}
