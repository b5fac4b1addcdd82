/*
 * Screen for publishing a post with text, a location and either up to nine images or one video. A
 * sticky event sets releaseType and whether MineDynamicActivity opens afterwards, and the picker
 * result fills mSelectList, which the grid adapter shows. On commit the text and city are checked.
 * The media is uploaded first, images through releasePhoto or the video through saveVideo, and its
 * result then feeds uploadDynamic, which sends the post. An AMap location client fills city and
 * coordinates, falling back to the city saved in preferences, and a CITY_LIST sticky event
 * replaces the city.
 */
package com.ixvera.lepin.view.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.Const;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.GPSInterface;
import com.ixvera.lepin.utils.GPSPresenter;
import com.ixvera.lepin.utils.PhotoSelectSingleUtile;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.activity.home.SelectCityActivity;
import com.ixvera.lepin.view.adapter.mine.GridImageAdapter;
import com.ixvera.lepin.view.bean.mine.MineBasiBean;
import com.ixvera.lepin.view.bean.mine.SaveVideoBean;
import com.ixvera.lepin.wedget.CustomRecyclerView;
import com.ixvera.lepin.wedget.FullyGridLayoutManager;
import com.ixvera.lepin.widget.IosLoadDialog;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Receives grid delete taps as GridImageAdapter.OnIvDelClick and location results as the AMap
 * listener registered in init_Location.
 */
public class ReleasePhotoActivity extends BaseActivity implements GridImageAdapter.OnIvDelClick, AMapLocationListener {

    @BindView(R.id.edt_msg)
    EditText edtMsg;
    @BindView(R.id.rlv_photo)
    CustomRecyclerView rlvPhoto;
    @BindView(R.id.tv_map)
    TextView tvMap;

    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;
    @BindView(R.id.bt_commit)
    Button btCommit;

    //是否跳转我的页面查看动态
    private boolean isToMineDyFind = true;
    //选择发布的类型 0图片 1视频
    private int releaseType = -1;

    private GridImageAdapter mPhotoAdapter;
    /**
     * Comma-separated image ids from the image upload; sent as the images parameter only when
     * non-empty.
     */
    private String imgs = "";
    /**
     * Post text captured at commit time and read again by uploadDynamic once the asynchronous
     * upload has finished.
     */
    private String mMsg;

    //选择照片的集合
    private List<LocalMedia> mSelectList = new ArrayList<>();
    //声明mlocationClient对象,声明mLocationOption对象
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private String city; //定位城市
    //保存视频地址
    private SaveVideoBean saveVideoBean;
    /**
     * Set to 1 when no city could be found and to -1 when the SDK result carries a city.
     */
    private int locationStatuse = 1;
    /**
     * Coordinates sent with the post; they stay 0 until onLocationChanged fills them from
     * preferences.
     */
    private float latitude;
    private float longitude;
    /**
     * Created only when a video preview starts, and released in onDestroy if set.
     */
    private OrientationUtils orientationUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_photo;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        //3列，纵向
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, 1, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Lets the multi-line text box scroll its own content; see touchListener.
        edtMsg.setOnTouchListener(touchListener);
        rlvPhoto.setLayoutManager(manager);
        // The add-tile listener picks the image or the video picker according to releaseType.
        mPhotoAdapter = new GridImageAdapter(mContext, onAddPicClickListener);
        mPhotoAdapter.setOnIvDelClick(this);
        //选择图片张数
        mPhotoAdapter.setSelectMax(9);
        // Gives the adapter the current selection; onActivityResult hands it the new list after
        // each pick.
        mPhotoAdapter.setList(mSelectList);
        rlvPhoto.setAdapter(mPhotoAdapter);
        //初始化定位
        init_Location();
        // Each gpsSwitchState callback rebuilds the location client through init_Location,
        // whatever state it reports.
        new GPSPresenter(ReleasePhotoActivity.this, new GPSInterface() {
            @Override
            public void gpsSwitchState(boolean gpsSwitchState) {

                init_Location();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : mSelectList) {
                        Log.e("TAG", "图片集合---->" + JSONUtils.toJsonString(mSelectList));
                    }
                    mPhotoAdapter.setList(mSelectList);
                    mPhotoAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @OnClick({R.id.img_breack, R.id.bt_commit, R.id.select_map_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_breack:
                //左边返回键的点击效果
                finish();
                break;
            case R.id.select_map_item:
                //选择定位
                App.openActivity(mContext, SelectCityActivity.class);
                break;
            case R.id.bt_commit:
                //提交
                mMsg = edtMsg.getText().toString();
                if (StringUtils.isNullOrEmpty(mMsg)) {
                    toast("动态内容不能为空");
                    return;
                }

                // city is set by location or by a CITY_LIST event; without it no request is sent.
                if (StringUtils.isNullOrEmpty(city)) {
                    toast("请选择地址");
                    return;
                }
                // Type 0 uploads images first; any other value takes the video upload, which then
                // sends the post.
                if (releaseType == 0) {
                    releasePhoto();
                } else {
                    saveVideo();
                }
                break;

        }
    }

    /**
     * Shared loading dialog. Whichever upload runs first creates it, and it stays up for the whole
     * chain until uploadDynamic or an error callback dismisses it.
     */
    private IosLoadDialog iosLoadDialog;

    /**
     * 上传图片后发布动态
     */
    private void releasePhoto() {
        if (iosLoadDialog == null) {
            iosLoadDialog = new IosLoadDialog(this);
        }
        iosLoadDialog.show();
        // Created here but filled inside the success callback, so the ids are collected only after
        // the upload returns.
        StringBuffer stringBuffer = new StringBuffer();
        // With no images selected, imgs is cleared and the post is sent straight away.
        if (mSelectList.size() > 0) {
            BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOUDIMAGE);
            for (int i = 0; i < mSelectList.size(); i++) {
                // Every image goes into the same multipart field, file[], one part per selected
                // item, named after the file at the path App.selectPhotoShow resolves.
                builder.addFile("file[]", "" + new File(App.selectPhotoShow(mContext, mSelectList.get(i))).getName(), new File(App.selectPhotoShow(mContext, mSelectList.get(i))));
            }
            builder.post().build().enqueue(this, new BaseCallBack<String>() {
                @Override
                public void onSuccess(String data, String message) {
                    Log.e("测试数据", data);
                    // The response is parsed as a list of beans whose ids identify the uploaded
                    // images.
                    List<MineBasiBean> images = JSONUtils.jsonString2Beans(data, MineBasiBean.class);
                    // Joins the ids with commas and no trailing comma when the response has one
                    // entry per file: three files with ids 5, 8 and 9 give "5,8,9".
                    for (int i = 0; i < mSelectList.size(); i++) {
                        if (i == images.size() - 1) {
                            stringBuffer.append(images.get(i).getId());
                        } else {
                            if (i < images.size()) {
                                stringBuffer.append(images.get(i).getId() + ",");
                            }
                        }
                    }
                    imgs = stringBuffer.toString();
                    // The dialog shown above stays visible; uploadDynamic finds it non-null and
                    // dismisses it when the post completes.
                    uploadDynamic();
                }

                @Override
                public void onError(int code, String msg) {
                    ToastUtils.showToast(mContext, msg);
                    iosLoadDialog.dismiss();
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    ToastUtils.showToast(mContext, "~连接服务器失败~");
                    iosLoadDialog.dismiss();
                }
            });
        } else {
            // Clears ids left from an earlier attempt, so the post carries no images parameter.
            imgs = "";
            uploadDynamic();
        }
    }

    /**
     * 上传动态
     */
    public void uploadDynamic() {
        // After an upload the dialog already exists and is showing, so it is not shown a second
        // time.
        if (iosLoadDialog == null) {
            iosLoadDialog = new IosLoadDialog(this);
            iosLoadDialog.show();
        }
        // address is the located or chosen city, while city comes from the saved preference, so
        // the two values can differ.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.RELEASED_DYNAMIC)
                .addParam("content", mMsg)
                .addParam("type", releaseType)
                .addParam("address", city)
                .addParam("longitude", longitude)
                .addParam("latitude", latitude)
                .addParam("city", App.mPreferenceProvider.getCity());

        if (!StringUtils.isNullOrEmpty(imgs)) {
            builder.addParam("images", imgs);
        }
        // Present only after a successful video upload; every backslash is removed from the thumb,
        // so "a\/b.jpg" becomes "a/b.jpg".
        if (saveVideoBean != null) {
            builder.addParam("video_url", saveVideoBean.getPath());
            builder.addParam("video_cover", saveVideoBean.getThumb().replaceAll("\\\\", ""));
        }
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                if (iosLoadDialog != null) {
                    iosLoadDialog.dismiss();
                }
                Log.e("测试数据", data);
                ToastUtils.showToast(mContext, message);
                // Posts NOTIFY_CLOSE_PABLSIH_PAGE on the event bus before this screen closes.
                EventBusUtils.post(new MessageEvent(HandlerCode.NOTIFY_CLOSE_PABLSIH_PAGE));
                //是否跳转到我的动态-删除发布页面finish
                if (isToMineDyFind) {
                    // Opens MineDynamicActivity when the sticky type event asked for it; the
                    // screen finishes in both cases.
                    App.openActivity(mContext, MineDynamicActivity.class);
                } else {
                    finish();
                }
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                // Errors only dismiss the dialog and show the message; the entered text and the
                // selection stay for another try.
                if (iosLoadDialog != null) {
                    iosLoadDialog.dismiss();
                }
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (iosLoadDialog != null) {
                    iosLoadDialog.dismiss();
                }
                ToastUtils.showToast(mContext, "~连接服务器失败~");
            }
        });
    }

    /**
     * Uploads the first selected item as the one multipart part named file, keeps the server's
     * path and thumb in saveVideoBean, then sends the post through uploadDynamic.
     */
    public void saveVideo() {
        if (iosLoadDialog == null) {
            iosLoadDialog = new IosLoadDialog(this);
        }
        iosLoadDialog.show();
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOAD_VIDEO);
        // With an empty selection the request is still posted, with no file part.
        if (mSelectList.size() > 0) {
            File mFile = new File(mSelectList.get(0).getPath());
            mSelectList.get(0).getPath();
            builder.addFile("file", mFile.getName(), new File(mSelectList.get(0).getPath()));
        }
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                Log.e("测试数据", data);
                // uploadDynamic reads this bean to add video_url and video_cover.
                saveVideoBean = JSONUtils.jsonString2Bean(data, SaveVideoBean.class);
                uploadDynamic();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
                if (iosLoadDialog != null) {
                    iosLoadDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, "~连接服务器失败~");
                if (iosLoadDialog != null) {
                    iosLoadDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onIvDelClick(View v, int position) {
        // Removal is delegated to the adapter at the tapped position.
        mPhotoAdapter.delete(position);
    }

    @Override
    public void onReceiveStickyEvent(MessageEvent messageEvent) {
        super.onReceiveStickyEvent(messageEvent);
        switch (messageEvent.getType()) {
            case HandlerCode.PHOTO_TYPE:
                //发布动态--图片
                releaseType = 0;
                // The event data must be a Boolean: another type throws ClassCastException, and
                // null throws NullPointerException on unboxing.
                isToMineDyFind = (Boolean) messageEvent.getData();
                break;
            case HandlerCode.VIDEO_TYPE:
                //发布动态--视频
                releaseType = 1;
                isToMineDyFind = (Boolean) messageEvent.getData();
                break;
            case HandlerCode.CITY_LIST:
                //选择城市
                if (messageEvent == null) return;
                // Replaces any located city; this text is what gets sent as address.
                city = (String) messageEvent.getData();
                tvMap.setText(city);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses with the activity and resumes in onResume.
        detailPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        detailPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players, the orientation listener and the location client, so none of them
        // keeps running after the screen is gone.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the player callbacks before the default back handling closes the screen.
        detailPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // While a finger is down or moving, the parent may not take over the gesture, so the
            // text box can scroll; the lock is lifted on ACTION_UP.
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false leaves normal touch handling to the EditText.
            return false;
        }
    };
    /**
     * Images are limited to nine and a video to one; for any other releaseType, such as the
     * initial -1, a tap on the add tile does nothing.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //添加照片
            if (releaseType == 0) {
                PhotoSelectSingleUtile.selectPhoto(mContext, PictureMimeType.ofImage(), mSelectList);
                mPhotoAdapter.setSelectMax(9);
                return;
            } else if (releaseType == 1) {
                PhotoSelectSingleUtile.selectPhoto(mContext, PictureMimeType.ofVideo(), mSelectList, 1);
                mPhotoAdapter.setSelectMax(1);
                return;
            }

        }

        @Override
        public void onPicClick() {
            //点击照片预览视频
            if (releaseType == 1) {
                // Previews only the first selected item, which is the single video when
                // releaseType is 1.
                detailPlayer.setUp(mSelectList.get(0).getPath(), true, mSelectList.get(0).getFileName());
                detailPlayer.getBackButton().setVisibility(View.VISIBLE);
                //外部辅助的旋转，帮助全屏
                orientationUtils = new OrientationUtils(mContext, detailPlayer);
                detailPlayer.setIsTouchWiget(true);
                detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //关闭视频播放
                        detailPlayer.setVideoAllCallBack(null);
                        detailPlayer.setVisibility(View.GONE);
                        btCommit.setVisibility(View.VISIBLE);
                    }
                });
                // The commit button is hidden while the player is visible and comes back through
                // the player's back button.
                btCommit.setVisibility(View.GONE);
                detailPlayer.setVisibility(View.VISIBLE);
                detailPlayer.startPlayLogic();
            }
        }
    };

    /**
     * 以下内容：位置信息
     */
    private void init_Location() {
        // Stops and destroys any earlier client, so repeated calls such as the GPS callback leave
        // only one client running.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        //初始化client
        mlocationClient = new AMapLocationClient(mContext);
        // The options use high accuracy mode and an interval of 1000 * 60 * 30 = 1,800,000 ms,
        // which is 30 minutes.
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(1000 * 60 * 30);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();
    }

    //定位监听
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only error code 0 counts as a fix; any other code shows the failure text.
        Log.i("MainActivityTag", String.valueOf(aMapLocation));
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                // Writes the fix into the static fields on Const, even when its city is empty.
                Const.province = aMapLocation.getProvince();
                Const.city = aMapLocation.getCity();
                Const.district = aMapLocation.getDistrict();
                Const.lat = aMapLocation.getLatitude() + "";
                Const.lng = aMapLocation.getLongitude() + "";
                // When the fix has no city, the saved city and coordinates from preferences are
                // used if present; otherwise the failure text shows and city keeps its earlier
                // value.
                if (StringUtils.isNullOrEmpty(aMapLocation.getCity())) {
                    if (StringUtils.isNullOrEmpty(App.mPreferenceProvider.getCity())) {
                        locationStatuse = 1;
                        tvMap.setText("定位失败");
                    } else {
                        tvMap.setText(App.mPreferenceProvider.getCity());
                        city = App.mPreferenceProvider.getCity();
                        latitude = (float) App.mPreferenceProvider.getLatitude();
                        longitude = (float) App.mPreferenceProvider.getLongitude();
                    }
                } else {
                    locationStatuse = -1;
                    // Saves the new coordinates as strings for later fallback, then reads them
                    // back as the values sent with the post.
                    App.mPreferenceProvider.setLatitude(aMapLocation.getLatitude() + "");
                    App.mPreferenceProvider.setLongitude(aMapLocation.getLongitude() + "");

                    latitude = (float) App.mPreferenceProvider.getLatitude();
                    longitude = (float) App.mPreferenceProvider.getLongitude();
                    city = aMapLocation.getCity();
                    tvMap.setText(aMapLocation.getCity());
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                // Only the displayed text changes; city keeps any earlier value, so a chosen city
                // still allows commit.
                tvMap.setText("定位失败");
                locationStatuse = 1;
            }
        }
    }
}
