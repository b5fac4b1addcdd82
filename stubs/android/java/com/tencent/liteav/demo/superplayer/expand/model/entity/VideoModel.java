// Stand-in for the LiteAV "superplayerkit" demo module: a video entry of the demo's list.
package com.tencent.liteav.demo.superplayer.expand.model.entity;

import java.util.List;

public class VideoModel {
    public int appid;
    public String fileid;
    public String title;
    public String videoURL;
    public String placeholderImage;
    public List<VideoPlayerURL> multiVideoURLs;

    public static class VideoPlayerURL {
        public String title;
        public String url;
    }
}
