// Stand-in for the LiteAV "superplayerkit" demo module (native player, not served): a view that shows the
// cover, the title and the play state of what it was told to play, and reports mode changes to its callback.
// A video "plays" for CLIP_MS of the main looper's clock (from its start or last resume), then completes.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.liteav.demo.superplayer.model.OnCompletionListener;

public class SuperPlayerView extends FrameLayout {

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();
    }

    private final ImageView ivThumbnail;
    private final View surfaceLayer;
    private final TextView tvTitle;
    private final TextView tvState;
    private final SeekBar seekBar;

    private SuperPlayerDef.PlayerState playerState = SuperPlayerDef.PlayerState.END;
    private SuperPlayerDef.PlayerMode playerMode = SuperPlayerDef.PlayerMode.WINDOW;
    private SuperPlayerModel currentModel;
    private OnSuperPlayerViewCallback playerViewCallback;
    private OnCompletionListener onCompletionListener;
    private PuaseDialogCancle puaseDialogCancle;
    private boolean disableGestureOperation;
    private int startSeconds;

    /** How long a video plays before it completes, in ms. */
    private static final long CLIP_MS = 15_000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = () -> {
        setState(SuperPlayerDef.PlayerState.END);
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(playerState);
        }
    };

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        ivThumbnail = new ImageView(context);
        ivThumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(ivThumbnail, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceLayer = new View(context);
        addView(surfaceLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout info = new LinearLayout(context);
        info.setOrientation(LinearLayout.VERTICAL);
        info.setGravity(Gravity.CENTER);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        info.addView(tvTitle);
        tvState = new TextView(context);
        tvState.setTextColor(Color.WHITE);
        info.addView(tvState);
        addView(info, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        showState();
    }

    private void setState(SuperPlayerDef.PlayerState state) {
        handler.removeCallbacks(completion);
        if (state == SuperPlayerDef.PlayerState.PLAYING) {
            handler.postDelayed(completion, CLIP_MS);
        }
        playerState = state;
        showState();
    }

    private void showState() {
        switch (playerState) {
            case PLAYING:
                tvState.setText("播放中");
                break;
            case PAUSE:
                tvState.setText("已暂停");
                break;
            case LOADING:
                tvState.setText("加载中");
                break;
            default:
                tvState.setText("未播放");
                break;
        }
    }

    public void playWithModel(SuperPlayerModel model) {
        playWithModel(model, 0);
    }

    /**
     * Of the model, only title is read. The url, videoId, appId and multiURLs fields are ignored,
     * where the library opens the stream they name. startTime sets only the seek bar and
     * startSeconds, and the clip still runs a full CLIP_MS.
     */
    public void playWithModel(SuperPlayerModel model, float startTime) {
        currentModel = model;
        startSeconds = (int) startTime;
        tvTitle.setText(model.title);
        seekBar.setProgress(startSeconds);
        setState(SuperPlayerDef.PlayerState.PLAYING);
    }

    public void onPause() {
        if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
            setState(SuperPlayerDef.PlayerState.PAUSE);
        }
    }

    public void onResume() {
        if (playerState == SuperPlayerDef.PlayerState.PAUSE) {
            setState(SuperPlayerDef.PlayerState.PLAYING);
        }
    }

    public void stop() {
        setState(SuperPlayerDef.PlayerState.END);
    }

    public void resetPlayer() {
        stop();
        currentModel = null;
        tvTitle.setText("");
        seekBar.setProgress(0);
    }

    public void release() {
        // This is the same as stop() here, and no native player is freed.
        stop();
    }

    public void onDestroy() {
        stop();
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return playerState;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return playerMode;
    }

    /**
     * This only records the mode and calls the callback. The view's size and window stay as they
     * are, unlike the library, which moves the player to full screen or into a floating window.
     */
    public void switchPlayMode(SuperPlayerDef.PlayerMode mode) {
        SuperPlayerDef.PlayerMode old = playerMode;
        playerMode = mode;
        if (playerViewCallback == null || old == mode) {
            return;
        }
        if (mode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            playerViewCallback.onStartFullScreenPlay();
        } else if (old == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            playerViewCallback.onStopFullScreenPlay();
        }
        if (mode == SuperPlayerDef.PlayerMode.FLOAT) {
            playerViewCallback.onStartFloatWindowPlay();
        }
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.playerViewCallback = callback;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setPuaseDialogCancle(PuaseDialogCancle puaseDialogCancle) {
        this.puaseDialogCancle = puaseDialogCancle;
    }

    /** Where playback starts, in seconds. */
    public void setSeekBar(int seconds) {
        startSeconds = seconds;
        seekBar.setProgress(seconds);
    }

    public void setSeekBarGONE(int visibility) {
        seekBar.setVisibility(visibility);
    }

    public void setSurfaceLayerGone(int visibility) {
        surfaceLayer.setVisibility(visibility);
    }

    public void setDisableGestureOperation(boolean disable) {
        this.disableGestureOperation = disable;
    }

    public ImageView getIvThumbnail() {
        return ivThumbnail;
    }
}
