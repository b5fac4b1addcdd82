/*
 * Wraps one SuperPlayerView behind a process-wide singleton so an activity can configure and drive
 * playback through chained setters. Callers first pass the view to initSuperPlayerView, which
 * registers this object as the view's callback and writes global player settings; until then most
 * setters return without effect. The setUrl variants fill a shared VideoModel, and start, play or
 * nextPlayer turn it into a SuperPlayerModel from one of three sources: a plain URL, a
 * txsuperplayer scheme URL parsed into app id, file id and psign, or a bare file id. The lifecycle
 * methods forward to the view, and onDestroy releases it and clears the singleton so the next
 * getInstance builds a fresh one.
 */
package com.tencent.liteav.demo.superplayer.utils;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.tencent.liteav.demo.superplayer.PuaseDialogCancle;
import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.superplayer.SuperPlayerModel;
import com.tencent.liteav.demo.superplayer.SuperPlayerVideoId;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.expand.model.VideoDataMgr;
import com.tencent.liteav.demo.superplayer.expand.model.entity.VideoModel;
import com.tencent.liteav.demo.superplayer.model.OnCompletionListener;
import com.tencent.liteav.demo.superplayer.model.SuperPlayerObserver;

import java.util.ArrayList;

public class SuperPlaerUtils extends SuperPlayerObserver implements SuperPlayerView.OnSuperPlayerViewCallback {

    /**
     * Null until initSuperPlayerView and again after onDestroy; setters that need it check for
     * null and return early.
     */
    private SuperPlayerView             mSuperPlayerView;
    /**
     * Created lazily by the first setUrl or nextPlayer call and reused afterwards, so fields a
     * later call does not set keep their earlier values: setUrl(url) after setUrl(url, cover,
     * title) still plays with the old title and cover.
     */
    private VideoModel                  mVideoModel;

    /**
     * Starts true; setOnCompletionListener forwards its listener only while this is true.
     */
    private boolean                     isAllowCallback = true;
    private static SuperPlaerUtils mSuperPlaerUtils;
    /**
     * Activity from the first getInstance call, used for toasts, log tags, window flags and
     * finish().
     */
    private Activity mActivity;

    private SuperPlaerUtils(Activity activity) {
        mActivity = activity;
    }


    /**
     * Double-checked lazy creation; once an instance exists the activity argument is ignored, so a
     * second activity gets the instance bound to the first one until onDestroy resets the static
     * to null.
     */
    public static SuperPlaerUtils getInstance(Activity activity)
    {
        if (mSuperPlaerUtils == null)
        {
            synchronized (SuperPlaerUtils.class)
            {
                if (mSuperPlaerUtils == null)
                {
                    mSuperPlaerUtils = new SuperPlaerUtils(activity);
                }
            }
        }
        return mSuperPlaerUtils;
    }

    /**
     * 初始化视频控件
     * @param superPlayerView
     * @return
     */
    public SuperPlaerUtils initSuperPlayerView(SuperPlayerView superPlayerView ) {
        this.mSuperPlayerView = superPlayerView ;
        // Registering this object means float-close and small-return clicks on the view finish
        // mActivity.
        mSuperPlayerView.setPlayerViewCallback(this);
                initSuperVodGlobalSetting();
        return this;
    }

    /**
     * 初始化视频工具
     *
     */
    private void initSuperVodGlobalSetting() {
        // Writes into the SuperPlayerGlobalConfig singleton rather than into this view, and does
        // so again on every initSuperPlayerView call.
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        new SuperPlayerGlobalConfig.TXRect();
        // 设置播放器最大缓冲个数
        prefs.maxCacheItem = 5;
        prefs.enableHWAcceleration = true; // 打开硬件解码
        prefs.renderMode = 1;
    }

    /**
     * 设置当视频播放完成的时候执行的方法
     *
     * @param onCompletionListener
     * @return
     */
    public SuperPlaerUtils setOnCompletionListener(OnCompletionListener onCompletionListener) {
        // If the view is not set yet the listener is dropped rather than stored, so this must be
        // called after initSuperPlayerView.
        if (mSuperPlayerView != null && isAllowCallback){
            mSuperPlayerView.setOnCompletionListener(onCompletionListener);
        }
        return this;
    }

    /**
     * 设置点击控制页面的暂停按钮的时候的弹框
     *
     * @param puaseDialogCancle
     *
     */
    public SuperPlaerUtils setPuaseDialogCancle(PuaseDialogCancle puaseDialogCancle){
        if (mSuperPlayerView == null) {
            return this;
        }
        mSuperPlayerView.setPuaseDialogCancle(puaseDialogCancle);
        return  this;
    }


    /**
     * 设置视频播放开始的时长
     * @param seek
     * @return
     */
    @Deprecated
    public SuperPlaerUtils setSeeke(int seek){

        if (mSuperPlayerView == null) {
            return this;
        }
        Log.e("设置开始时长",""+seek);
        mSuperPlayerView.setSeekBar(seek);
        return this;
    }


    /**
     * 设置是否显示截图
     *
     *  true 表示不显示，
     *  false 表示显示
     *
     * @param outClick
     * @return
     */
    public SuperPlaerUtils setSurfaceLayerGone(boolean outClick) {
        if (mSuperPlayerView == null) {
            return this;
        }
        //设置为true的时候，表示不显示上层的截图，为false的时候才是有内容
        mSuperPlayerView.setSurfaceLayerGone(outClick?View.GONE:View.VISIBLE);
        return this;
    }


    /**
     * 设置视频地址
     * @param url
     * @return
     */
    public SuperPlaerUtils setUrl(String url) {
        if (mVideoModel == null) {
            mVideoModel = new VideoModel();
        }
        mVideoModel.videoURL = url;
        return this;
    }

    /**
     * 设置视频地址和占位图
     *
     * @param url
     * @param coverUrl
     * @return
     */
    public SuperPlaerUtils setUrl(String url, String coverUrl) {
        if (mVideoModel == null) {
            mVideoModel = new VideoModel();
        }
        mVideoModel.videoURL = url;
        mVideoModel.placeholderImage = coverUrl;
        if (mSuperPlayerView!=null){
            mSuperPlayerView.getIvThumbnail();
        }
        return this;
    }


    /**
     * 控制sekbar是否显示
     *
     * @param seekbar
     * @return
     */
    public SuperPlaerUtils setSeekBarVisible(boolean seekbar) {
        if (mSuperPlayerView == null) {
            return this;
        }
        // true maps to INVISIBLE and false to GONE; neither value makes the bar VISIBLE through
        // this method.
        mSuperPlayerView.setSeekBarGONE(seekbar?View.INVISIBLE:View.GONE);
        return this;
    }

    /**
     * true 隐藏上层截图并禁用手势操作，false 显示上层截图并启用手势操作
     * @return
     */
    public SuperPlaerUtils setSurfaceLayerVisible(boolean ShowListener) {
        if (mSuperPlayerView == null) {
            return this;
        }
        mSuperPlayerView.setSurfaceLayerGone( ShowListener?View.GONE:View.VISIBLE);
        mSuperPlayerView.setDisableGestureOperation(ShowListener);
        return this;
    }

    /**
     * 设置视频地址、占位图和标题
     * @param url
     * @return
     */
    public SuperPlaerUtils setUrl(String url, String coverUrl,String title) {
        if (mVideoModel == null) {
            mVideoModel = new VideoModel();
        }
        mVideoModel.videoURL = url;
        mVideoModel.placeholderImage = coverUrl;
        mVideoModel.title =title;
        return this;
    }

    /**
     * 启动视频
     * @return
     */
    public SuperPlaerUtils start() {
        // Does nothing until both a URL (via setUrl) and the view are set; either way the result
        // is a fresh playWithModel call built from mVideoModel.
        if (mVideoModel != null){
            if (mSuperPlayerView != null){
                if (mSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING) {
                    playVideoModel(mVideoModel);

                } else {
                    playVideoModel(mVideoModel);
                }
            }
        }
        return this;
    }

    /**
     * 下一个视频,
     * 先停止并重置当前播放器，再播放新的视频
     * @param url
     * @param coverUrl
     */
    public void nextPlayer(String url, String coverUrl){
        // Stops, resets and destroys the current playback before building the next one; unlike
        // start there is no null check on the view, so initSuperPlayerView must have run first.
        mSuperPlayerView.stop();
        mSuperPlayerView.resetPlayer();
        mSuperPlayerView.onDestroy();
        if (mVideoModel == null) {
            mVideoModel = new VideoModel();
        }
        // Only URL and cover are replaced; title, appid and alternate URLs from the reused model
        // carry over into the next video.
        mVideoModel.videoURL = url;
        mVideoModel.placeholderImage = coverUrl;
        playVideoModel(mVideoModel);

    }

    /**
     * 视频的启动
     * 时间点
     * 当加载到该介绍点的时候就能播放视频了，
     *
     * @param time
     */
    public void play(float time){
        // Same path as start, except the time is passed on to playWithModel(model, time).
        if (mVideoModel != null && mSuperPlayerView != null){
            playVideoModel(mVideoModel,time);
        }
    }

    /**
     * 重新开始
     * 点击重复播放
     */
    public void reStart() {
        if (mVideoModel != null && mSuperPlayerView != null) {
            // Only resets the view; playing again needs a later start, play or nextPlayer call.
            mSuperPlayerView.resetPlayer();
        }
    }


    /**
     * 根据视频地址或fileId播放视频
     *
     * @param videoModel
     */
    private void playVideoModel(VideoModel videoModel) {
        // URL wins over file id: a non-empty videoURL is used even when fileid is also set, and
        // fileid is read only when the URL is empty. If both are empty the model passed to the
        // view carries just appId.
        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = videoModel.appid;

        if (!TextUtils.isEmpty(videoModel.videoURL)){
            // Scheme URLs are handed off entirely, so the appId set above and the title below are
            // not used on that path.
            if(isSuperPlayerVideo(videoModel)) {
                playSuperPlayerVideo(videoModel);
                return;
            }

            model.title = videoModel.title;
            model.url = videoModel.videoURL;
            // Always a new list, left empty when there are no alternate URLs, so each call
            // replaces any earlier list.
            model.multiURLs = new ArrayList<>();
            if (videoModel.multiVideoURLs !=null){
                for (VideoModel.VideoPlayerURL videoPlayerURL : videoModel.multiVideoURLs) {
                    model.multiURLs.add(new SuperPlayerModel.SuperPlayerURL(videoPlayerURL.url, videoPlayerURL.title));
                }
            }
        }
         else if (!TextUtils.isEmpty(videoModel.fileid)){
             model.videoId = new SuperPlayerVideoId();
             model.videoId.fileId = videoModel.fileid;
        }
        mSuperPlayerView.playWithModel(model);

    }

    /**
     * Same source selection as playVideoModel(VideoModel), but the time goes to the view; the
     * scheme branch plays through playSuperPlayerVideo, which takes no time argument.
     */
    private void playVideoModel(VideoModel videoModel,float time) {
        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = videoModel.appid;

        if (!TextUtils.isEmpty(videoModel.videoURL)){
            if(isSuperPlayerVideo(videoModel)) {
                playSuperPlayerVideo(videoModel);
                return;
            }

            model.title = videoModel.title;
            model.url = videoModel.videoURL;
            model.multiURLs = new ArrayList<>();
            if (videoModel.multiVideoURLs !=null){
                for (VideoModel.VideoPlayerURL videoPlayerURL : videoModel.multiVideoURLs) {
                    model.multiURLs.add(new SuperPlayerModel.SuperPlayerURL(videoPlayerURL.url, videoPlayerURL.title));
                }
            }
        }
        else if (!TextUtils.isEmpty(videoModel.fileid)){
            model.videoId = new SuperPlayerVideoId();
            model.videoId.fileId = videoModel.fileid;
        }
        mSuperPlayerView.playWithModel(model,time);

    }


    private boolean isSuperPlayerVideo(VideoModel videoModel) {
        // Case-sensitive prefix test; any URL that merely begins with this text is parsed as
        // scheme parameters.
        return videoModel.videoURL.startsWith("txsuperplayer://play_vod");
    }

    //params eg. txsuperplayer://play_vod?appId=958&fileId=4564972819220421305&psign=dsada
    private boolean playSuperPlayerVideo(VideoModel videoModel) {
        SuperPlayerModel model = new SuperPlayerModel();
        String videoURL = videoModel.videoURL;
        // Missing parameters come back as empty strings, so an absent appId becomes 0 below.
        String appId = getValueByName(videoURL, "appId");
        boolean isSuccess = false;
        try {
            // A non-numeric appId makes Integer.valueOf throw NumberFormatException; the catch
            // shows the toast and the method returns false without playing.
            model.appId = appId.equals("") ? 0 : Integer.valueOf(appId);

            SuperPlayerVideoId videoId = new SuperPlayerVideoId();
            videoId.fileId =  getValueByName(videoURL, "fileId");
            videoId.pSign = getValueByName(videoURL, "psign");
            model.videoId = videoId;
            mSuperPlayerView.playWithModel(model);
            isSuccess = true;
        } catch (Exception e) {
            Toast.makeText(mActivity, mActivity.getString(R.string.superplayer_scancode_tip), Toast.LENGTH_SHORT).show();
        }
        return isSuccess;
    }

    /**
     * Splits the text after the first '?' on '&' and returns the value of the first pair beginning
     * with name plus '='; for "x?a=1&b=2" and name "b" it returns "2". Without a '?', indexOf
     * gives -1 and substring(0) searches the whole URL. Returns an empty string when no pair
     * matches.
     */
    private String getValueByName(String url, String name) {
        String result = "";
        int index = url.indexOf("?");
        String temp = url.substring(index + 1);
        String[] keyValue = temp.split("&");
        for (String str : keyValue) {
            // Including '=' in the prefix stops a key such as appIdX from matching a lookup for
            // appId.
            if (str.startsWith(name+"=")) {
                result = str.replace(name+"=", "");
                break;
            }
        }
        return result;
    }





    /**
     * Resumes only from PAUSE and moves a floating player back to window mode; in fullscreen it
     * reapplies the system UI flags on every resume.
     */
    public void onResume(){
        if (mSuperPlayerView == null) {
            return;
        }
        if (mSuperPlayerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            Log.i(mActivity.getLocalClassName(), "onResume state :" + mSuperPlayerView.getPlayerState());
            mSuperPlayerView.onResume();
            if (mSuperPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FLOAT) {
                mSuperPlayerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            }
        }
        if (mSuperPlayerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            View decorView =  mActivity.getWindow().getDecorView();
            if (decorView == null) {
                return;
            }
            // API 12 to 18 hide navigation and status bars; 19 and above also add IMMERSIVE_STICKY
            // so bars swiped into view hide again; API 11 and below get no flags.
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else if (Build.VERSION.SDK_INT >= 19) {
                //for new api versions.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
    }

    public void onPause() {
        if (mSuperPlayerView != null) {
            Log.i(mActivity.getLocalClassName(), "onPause state :" + mSuperPlayerView.getPlayerState());
            // Delegates pausing to the view; onResume later acts only if the view reports PAUSE.
            mSuperPlayerView.onPause();
        }
    }

    public void onStop() {
        if (mSuperPlayerView != null) {
            Log.i(mActivity.getLocalClassName(), "onPause state :" + mSuperPlayerView.getPlayerState());
            // Stops playback through the view instead of pausing it.
            mSuperPlayerView.stop();
        }
    }

    public void onDestroy() {
        if (mSuperPlayerView != null) {
            Log.i(mActivity.getLocalClassName(), "onDestroy state :" + mSuperPlayerView.getPlayerState());
            // 释放视频资源
            mSuperPlayerView.release();
            mSuperPlayerView.onDestroy();
        }

        // Has to run before the view field is cleared, because setOnCompletionListener only
        // reaches the view while it is non-null; this removes the view's completion listener.
        setOnCompletionListener(null);
        // Also clears the listener held by the VideoDataMgr singleton.
        VideoDataMgr.getInstance().setGetVideoInfoListListener(null);
        mSuperPlayerView = null;
        // Clearing the static lets the next getInstance create a new instance bound to a new
        // activity.
        mSuperPlaerUtils = null;


    }


    /**
     * Fullscreen and float-window start and stop events need no handling here.
     */
    @Override
    public void onStartFullScreenPlay() {

    }

    @Override
    public void onStopFullScreenPlay() {

    }

    /**
     * Closing the floating window or pressing the small-screen back button ends the whole
     * activity.
     */
    @Override
    public void onClickFloatCloseBtn() {

        mActivity.finish();
    }

    @Override
    public void onClickSmallReturnBtn() {

        mActivity.finish();
    }



    @Override
    public void onStartFloatWindowPlay() {

    }
}
