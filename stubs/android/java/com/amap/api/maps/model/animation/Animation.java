// Stand-in for the AMap 3D map (native renderer): base of marker animations.
package com.amap.api.maps.model.animation;

public abstract class Animation {
    private long duration;
    private int repeatCount;
    private int repeatMode = 1;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }
}
