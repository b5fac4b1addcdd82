// Stand-in for the LiteAV "superplayerkit" demo module: fetches VOD video info (nothing is fetched here).
package com.tencent.liteav.demo.superplayer.expand.model;

import com.tencent.liteav.demo.superplayer.expand.model.entity.VideoInfo;

import java.util.List;

public class VideoDataMgr {
    private static VideoDataMgr instance;

    private GetVideoInfoListListener getVideoInfoListListener;

    public interface GetVideoInfoListListener {
        void onGetVideoInfoList(List<VideoInfo> videoInfoList);
    }

    public static synchronized VideoDataMgr getInstance() {
        if (instance == null) {
            instance = new VideoDataMgr();
        }
        return instance;
    }

    /**
     * The listener is only stored here and never called, unlike the library, which passes it
     * fetched video lists.
     */
    public void setGetVideoInfoListListener(GetVideoInfoListListener listener) {
        this.getVideoInfoListListener = listener;
    }
}
