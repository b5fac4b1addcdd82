/*
 * Requests the promote list once in initView, stores it in videos and plays by index; the
 * completion listener on the shared SuperPlaerUtils instance calls play with current + 1, and play
 * wraps that index back into range. The activity's resume, pause and destroy callbacks are
 * forwarded to the same instance so playback follows the screen's lifecycle.
 */
package com.ixvera.lepin;

import android.view.View;
import android.widget.TextView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.view.bean.home.PromoteBean;
import com.ixvera.lepin.widget.TitleBar;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.utils.SuperPlaerUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 首页"视频"入口打开的竖屏视频页：加载宣传视频（MINEPROMOTE），用 SuperPlaerUtils 依次播放，
 * 一个播完接着播下一个，最后一个播完回到第一个；没有视频时显示"暂无视频"。
 */
public class VideoPortraitActivity extends BaseActivity {

    private SuperPlayerView superPlayerView;
    private TextView tvEmpty;
    private List<PromoteBean> videos;
    /**
     * Index of the video now playing, kept within 0 to videos.size() - 1 by play.
     */
    private int current;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_portrait;
    }

    @Override
    protected void initView() {
        super.initView();
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("视频");
        titleBar.ivHeaderLeft.setOnClickListener(v -> finish());
        superPlayerView = findViewById(R.id.super_player_view);
        tvEmpty = findViewById(R.id.tv_empty);
        // The listener reads current when it fires, so it moves to the one after whatever is
        // playing then.
        SuperPlaerUtils.getInstance(this).initSuperPlayerView(superPlayerView)
                .setOnCompletionListener(state -> play(current + 1));
        getPromoteVideos();
    }

    private void getPromoteVideos() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINEPROMOTE)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // A null or blank response becomes an empty list, so the empty branch shows the
                // placeholder text instead of the player.
                videos = JSONUtils.jsonString2Beans(data, PromoteBean.class);
                boolean empty = videos == null || videos.isEmpty();
                tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
                superPlayerView.setVisibility(empty ? View.GONE : View.VISIBLE);
                // play is only reached with a non-empty list, which keeps the modulo in play from
                // dividing by zero.
                if (!empty) {
                    play(0);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, "~连接服务器失败~");
            }
        });
    }

    private void play(int index) {
        // With 3 videos, finishing index 2 calls play(3), and 3 % 3 = 0 restarts from the first.
        current = index % videos.size();
        PromoteBean video = videos.get(current);
        // The cover image goes into the player's thumbnail view before the new URL starts.
        GlideUtils.loadImage(mContext, video.getImage(), superPlayerView.getIvThumbnail());
        SuperPlaerUtils.getInstance(this).setUrl(video.getVideo(), video.getImage(), video.getTitle()).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SuperPlaerUtils.getInstance(this).onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SuperPlaerUtils.getInstance(this).onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SuperPlaerUtils.getInstance(this).onDestroy();
    }
}
