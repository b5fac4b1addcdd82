// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served here; the real player decodes
// with native code): a view that holds the video set up for it and its play state, and shows the
// title and that state as text. No video is decoded.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class GSYBaseVideoPlayer extends FrameLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_PAUSE = 5;

    protected String url;
    protected String title = "";
    protected boolean cache;
    protected int state = STATE_NORMAL;
    protected VideoAllCallBack videoAllCallBack;
    private final TextView titleView;
    private final TextView stateView;
    private final ImageView backButton;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setVisibility(GONE);
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        addView(backButton, new LayoutParams(size, size, Gravity.TOP | Gravity.LEFT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.LEFT);
        titleParams.leftMargin = size;
        titleParams.topMargin = size / 4;
        addView(titleView, titleParams);
        stateView = new TextView(context);
        stateView.setTextColor(Color.WHITE);
        stateView.setGravity(Gravity.CENTER);
        stateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_PLAYING) onVideoPause(); else startPlayLogic();
            }
        });
        addView(stateView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        render();
    }

    /** Sets the video to play; cache says whether it may be cached while playing. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cache = cacheWithPlay;
        this.title = title == null ? "" : title;
        state = STATE_NORMAL;
        render();
        return true;
    }

    /**
     * Goes straight to STATE_PLAYING and fires onPrepared at once with only the url and title. The
     * library's player first prepares the stream and reports onPrepared once it is ready.
     */
    public void startPlayLogic() {
        if (url == null) return;
        GSYVideoManager.instance().play(this);
        state = STATE_PLAYING;
        render();
        if (videoAllCallBack != null) videoAllCallBack.onPrepared(url, title);
    }

    public void onVideoPause() {
        if (state == STATE_PLAYING) {
            state = STATE_PAUSE;
            render();
            if (videoAllCallBack != null) videoAllCallBack.onClickStop(url, title);
        }
    }

    public void onVideoResume() {
        if (state == STATE_PAUSE) {
            GSYVideoManager.instance().play(this);
            state = STATE_PLAYING;
            render();
        }
    }

    /** Called by GSYVideoManager when the player is released. */
    public void release() {
        // This only resets the shown state and frees nothing, so the same view can be started
        // again. The library's release tears down the media player.
        state = STATE_NORMAL;
        render();
    }

    public View getBackButton() {
        return backButton;
    }

    public int getCurrentState() {
        return state;
    }

    public String getPlayUrl() {
        return url;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    private void render() {
        titleView.setText(title);
        stateView.setText(state == STATE_PLAYING ? "暂停" : "播放");
    }
}
