/*
 * Plain mutable record describing one video, with public fields set directly and no behavior of
 * its own.
 */
package com.tencent.liteav.demo.superplayer.expand.model.entity;

/**
 * @description：视频model
 */
public class VideoInfo {
    public String fileId;

    public String name;
    public int size;
    public int duration;
    public String coverUrl;
    public long createTime;
}
