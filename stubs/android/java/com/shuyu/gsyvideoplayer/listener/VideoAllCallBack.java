// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here): player events.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    /** Playback of url started. */
    void onPrepared(String url, Object... objects);

    /** Playback of url was paused by the user or the page. */
    void onClickStop(String url, Object... objects);
}
