/*
 * Drives the home screen: it shows the user's city from location fixes, a banner carousel and a
 * paged information list, and sends taps to other screens. initView wires everything in order: a
 * location client, the list with its refresh and load-more handlers, the banner request, a GPS
 * switch watcher that restarts location when GPS turns on, then the first list page. Each
 * successful fix writes coordinates and region into static Const fields and preferences and
 * reports them to the server. cityType decides whether a fix may overwrite the city label while
 * the city picker is open. Most taps need a stored user id; without one a login prompt dialog is
 * shown.
 */
package com.ixvera.lepin.view.fragment.home;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.VideoPortraitActivity;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.Const;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseFragment;
import com.ixvera.lepin.utils.GPSInterface;
import com.ixvera.lepin.utils.GPSPresenter;
import com.ixvera.lepin.utils.StatusBarUtil;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.activity.home.EntertainmentHallActivity;
import com.ixvera.lepin.view.activity.home.InformationDetailsActivity;
import com.ixvera.lepin.view.activity.home.InformationListActivity;
import com.ixvera.lepin.view.activity.home.MemberMallActivity;
import com.ixvera.lepin.view.activity.home.PepperToHeavenAndEarthActivity;
import com.ixvera.lepin.view.activity.home.QualityMenAndWomenActivity;
import com.ixvera.lepin.view.activity.home.SeacheInformationActivity;
import com.ixvera.lepin.view.activity.home.SelectCityActivity;
import com.ixvera.lepin.view.activity.login.LoginActivity;
import com.ixvera.lepin.view.adapter.home.HomeHotNewsAdapter;
import com.ixvera.lepin.view.adapter.home.InformationListAdapter;
import com.ixvera.lepin.view.bean.home.BannerBean;
import com.ixvera.lepin.view.bean.home.HomeHotNewsBean;
import com.ixvera.lepin.view.bean.home.InformationListBean;
import com.ixvera.lepin.widget.GlideImageLoaderHome;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Registered as its own AMapLocationListener, so every fix from the client built in init_Location
 * arrives in onLocationChanged.
 */
public class HomeFragment extends BaseFragment implements AMapLocationListener {


    @BindView(R.id.tv_home_location)
    TextView tvHomeLocation;
    @BindView(R.id.rclv_home_view)
    RecyclerView rclvHomeView;
    @BindView(R.id.srf_home_fresh)
    SmartRefreshLayout srfHomeFresh;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    /**
     * Page of the information list to request next. Refresh resets it to 1, load-more adds one,
     * and a failed load-more request subtracts it back.
     */
    private int page = 1;
    /**
     * Replaced on each init_Location call and released in onDestroy; null before the first call
     * and after destruction.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private InformationListBean listBean;
    private InformationListAdapter listAdapter;
    private HomeHotNewsAdapter homeHotNewsAdapter;
    private List<HomeHotNewsBean> homeHotNewsBeans;
    /**
     * Set to -1 when the city picker opens and back to 1 when a CITY_LIST sticky event arrives.
     * While it is -1, location fixes still store coordinates but leave the city label untouched.
     */
    private int cityType = 1;
    private boolean isShow = false;
    List<String> titles = new ArrayList<>();
    /**
     * One instance is reused for every banner tap; only its id is overwritten before it is posted.
     */
    private InformationListBean.DataBean mData = new InformationListBean.DataBean();
    private int locationStatuse = -1;
    private GPSPresenter gpsPresenter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected void initView() {
        // Sizes the placeholder view to the status bar height so the content starts below the
        // status bar.
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.height = StatusBarUtil.getStatusBarHeight(mContext);
        init_Location();
        // The adapter and refresh layout must exist before remoteInformation runs, because its
        // callbacks use both.
        initRecycleview();
        onInitData();
        // The callback reacts only to GPS turning on, rebuilding the location client so a fresh
        // fix is requested; GPS turning off changes nothing here.
        gpsPresenter=new GPSPresenter(getActivity(), new GPSInterface() {
            @Override
            public void gpsSwitchState(boolean isOpen) {
                if (isOpen){
                    init_Location();
                }
            }
        });
        // Loads the first page as initial content, since page still holds its starting value of 1.
        remoteInformation();
    }
    @Override
    public void onResume() {
        super.onResume();
        isShow = true;
    }
    private void init_Location() {
        // Each call stops and destroys any earlier client, then builds a new client and option.
        // The interval is 1000*60*30 = 1,800,000 ms, so fixes repeat every 30 minutes.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(mContext);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000*60*30);
        //返回地址信息
        mLocationOption.setNeedAddress(true);
        // The options are set on the client before startLocation, so the first fix already uses
        // high accuracy and address lookup, which supplies the province, city and district read in
        // onLocationChanged.
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();//启动定位
    }

    /**
     * Called for each fix. A null location is ignored. Error code 0 means success; any other code
     * is logged and shown as a failure label unless the city picker is open.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        Log.i("MainActivityTag", String.valueOf(amapLocation));
        if (null != amapLocation) {
            if (amapLocation.getErrorCode() == 0) {
                //定位成功
                int locationType = amapLocation.getLocationType();//定位类型
                double latitude = amapLocation.getLatitude();//纬度
                double longitude = amapLocation.getLongitude();//经度
                float accuracy = amapLocation.getAccuracy();//精度
                // Region and coordinates go into static Const fields, where other code can read
                // them, and the coordinates are also saved as strings in preferences.
                Const.province=amapLocation.getProvince();//省
                Const.city=amapLocation.getCity();
                Const.district=amapLocation.getDistrict();//区县
                // Concatenating with "" gives the default decimal text of the double, e.g. 31.2304
                // becomes "31.2304".
                Const.lat = "" + amapLocation.getLatitude();
                Const.lng = "" + amapLocation.getLongitude();
                // The server update is sent on every successful fix before the cityType check, so
                // it still happens while the city picker is open.
                updateLatitudeAndLongitude( amapLocation);
                App.mPreferenceProvider.setLatitude(""+amapLocation.getLatitude());
                App.mPreferenceProvider.setLongitude(""+amapLocation.getLongitude());
                // A cityType of -1 means the user is choosing a city; returning here keeps the fix
                // from overwriting that choice on the label.
                if (cityType == -1) {
                    return;
                }
                // A fix without a city keeps the last saved city on the label, or the fixed prompt
                // text when none was saved; the saved city is left unchanged.
                if (StringUtils.isNullOrEmpty(amapLocation.getCity())) {
                    if (StringUtils.isNullOrEmpty(App.mPreferenceProvider.getCity())) {
                        tvHomeLocation.setText("选择城市");
                    } else {
                        tvHomeLocation.setText(App.mPreferenceProvider.getCity());
                    }
                    return;
                }
                // A fix with a city overwrites the saved city as well as the label.
                App.mPreferenceProvider.setCity(amapLocation.getCity());
                Log.d("城市地址", "onLocationChanged: "+App.mPreferenceProvider.getCity());
                tvHomeLocation.setText(amapLocation.getCity());
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // The failure text is also held back while the city picker is open.
                if (cityType == -1) {
                    return;
                }
                tvHomeLocation.setText("定位失败");
            }
        }

    }

    /**
     * Sends longitude, latitude and city without waiting on the result. The response is only
     * logged, and errors or failures are ignored, so a lost update waits for the next fix.
     */
    private void updateLatitudeAndLongitude(AMapLocation amapLocation) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPDATE_LATITUDE_AND_LONGITUDE)
                .addParam("longitude",amapLocation.getLongitude())
                .addParam("latitude",amapLocation.getLatitude())
                .addParam("city",amapLocation.getCity())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("测试数据", data);
            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }


    /**
     * Requests the banner data, then sizes the banner now to full screen width with a 343:130
     * aspect ratio, before any images arrive.
     */
    private void onInitData() {

        getBanner();
        ViewGroup.LayoutParams layoutParams = homeBanner.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(mContext);
        // Multiplying before dividing keeps precision: width 1080 gives 1080*130/343 = 409 in
        // integer division, while 130/343 first would give 0.
        layoutParams.height = (layoutParams.width) * 130 / 343;
    }
    /**
     * Applies the city chosen in the city picker. It saves the name to preferences, shows it, and
     * sets cityType back to 1 so later fixes may update the label again. The data is cast to
     * String, so a CITY_LIST event must carry the city name.
     */
    @Override
    public void onReceiveStickyEvent(MessageEvent event) {
        if (event.getType() == HandlerCode.CITY_LIST) {
            if (event == null) {
                return;
            }
            cityType = 1;
            String city = (String) event.getData();
            App.mPreferenceProvider.setCity(city);
            Log.d("城市地址", "remoteActivityList: "+App.mPreferenceProvider.getCity());
            tvHomeLocation.setText(city);

        }
    }
    /**
     * A REFRESH_LOCATION event rebuilds the location client to request a new fix; other event
     * types are ignored.
     */
    @Override
    public void onReceiveEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        if (event.getType()== HandlerCode.REFRESH_LOCATION){
            init_Location();
        }
    }
    /**
     * Posts typeid 3. The banner is configured and started only when the response parses to a
     * non-empty list; an empty or unparsable result leaves the banner as it was. Server errors
     * show their message as a toast, and connection failures are only logged.
     */
    private void getBanner() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOMEBANNER).addParam("typeid", 3).
                post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<BannerBean> bannerBeans = JSONUtils.jsonString2Beans(data, BannerBean.class);
                if (bannerBeans != null && bannerBeans.size() != 0){
                    homeBanner.setImageLoader(new GlideImageLoaderHome());
                    homeBanner.setImages(bannerBeans);
                    homeBanner.setBannerAnimation(Transformer.Accordion);
                    homeBanner.setBannerTitles(titles);
                    homeBanner.isAutoPlay(true);
                    homeBanner.setDelayTime(5000);
                    homeBanner.setIndicatorGravity(2);
                    // Without a stored user id the tap is ignored, and no login dialog is shown
                    // here. The position indexes bannerBeans, the same list the banner was given,
                    // so the two stay aligned.
                    homeBanner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            if (StringUtils.isNullOrEmpty(App.mPreferenceProvider.getUId())){
                                return;
                            }
                            BannerBean bannerBean = bannerBeans.get(position);
                            mData.setId(bannerBean.getZ_id());
                            // The detail screen receives the banner's z_id through the shared
                            // mData object, which is posted before the activity is opened.
                            EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.ACTIVITY_DETAILS_ID, mData));
                            App.openActivity(mContext, InformationDetailsActivity.class);
                        }
                    });
                    // start() comes last so the banner runs with the loader, images and settings
                    // set above.
                    homeBanner.start();
                }

            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("TAG", "~轮播连接服务器失败~");

            }
        });
    }


    /**
     * Both pull gestures only change page and call remoteInformation, whose callbacks end the
     * refresh or load-more animation.
     */
    private void initRecycleview() {
        rclvHomeView.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = new InformationListAdapter();
        rclvHomeView.setAdapter(listAdapter);
       // Only taps on the item's root view act. Without a user id the login prompt is shown;
       // otherwise the tapped item is posted as an INFORMATON event and the detail screen is
       // opened.
       listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
           if (view.getId() == R.id.ll_home_rootview){
               if (StringUtils.isNullOrEmpty(App.mPreferenceProvider.getUId())){
                   creatDialog();
                   return;
               }
               EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.INFORMATON, adapter.getData().get(position)));
               App.openActivity(mContext, InformationDetailsActivity.class);
           }
        });
        srfHomeFresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, which makes remoteInformation replace the
                // list rather than append to it.
                page = 1;
                remoteInformation();
            }
        });
        srfHomeFresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; the error paths in remoteInformation undo it.
                page = page + 1;
                remoteInformation();
            }
        });

    }

    /**
     * Requests category 1 at the current page. Page 1 replaces the adapter data and ends the
     * refresh; later pages append and end load-more. A null parse or null data only stops the
     * animation. On error or failure a later page is rolled back: a failed request for page 3 sets
     * page to 2, so the next load-more asks for page 3 again.
     */
    private void remoteInformation() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.REMOTE_INFORMATION).addParam("category_id", 1).addParam("page", page).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("测试数据", data);
                InformationListBean informationListBean = JSONUtils.jsonString2Bean(data, InformationListBean.class);
                if (informationListBean != null && informationListBean.getData() != null){
                    // page is read when the response arrives, not when the request was made, so it
                    // reflects any change made in between.
                    if (page == 1){
                        srfHomeFresh.finishRefresh();
                        listAdapter.setNewInstance(informationListBean.getData());
                        listAdapter.notifyDataSetChanged();
                        return;
                    }
                    // An empty later page keeps page at the requested number and marks the layout
                    // as having no more data.
                    if(informationListBean.getData().size()<=0){
                        srfHomeFresh.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    srfHomeFresh.finishLoadMore();
                    listAdapter.addData(informationListBean.getData());
                    listAdapter.notifyDataSetChanged();
                }else {
                    if (page == 1){
                        srfHomeFresh.finishRefresh();
                    }else {
                        srfHomeFresh.finishLoadMore();
                    }
                }

            }

            @Override
            public void onError(int code, String message) {
                Log.e("测试数据", message);
                ToastUtils.showToast(mContext, message);
                if (page == 1){
                    srfHomeFresh.finishRefresh();
                }else {
                    page = page - 1;
                    srfHomeFresh.finishLoadMore();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("TAG", "~资讯列表连接服务器失败~");
                if (page == 1){
                    srfHomeFresh.finishRefresh();
                }else {
                    page = page - 1;
                    srfHomeFresh.finishLoadMore();
                }
            }
        });
    }


    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    /**
     * Every button here is behind the login check. The id-to-screen mapping is as written:
     * tv_entertain opens MemberMallActivity and tv_member_mall opens VideoPortraitActivity.
     * tv_seach sits in its own if after the chain, and since the ids differ, at most one screen
     * opens per tap.
     */
    @OnClick({R.id.tv_peper_to_heaven, R.id.tv_qulaty_sex, R.id.tv_seach, R.id.tv_look_more, R.id.tv_entertain, R.id.tv_member_mall, R.id.tv_entertainment_hall})
    public void onViewClicked(View view) {
        if (StringUtils.isNullOrEmpty(App.mPreferenceProvider.getUId())){
            creatDialog();
            return;
        }
        if (view.getId() == R.id.tv_peper_to_heaven) {
            App.openActivity(mContext, PepperToHeavenAndEarthActivity.class);
        } else if (view.getId() == R.id.tv_qulaty_sex) {
            App.openActivity(mContext, QualityMenAndWomenActivity.class);
        } else if (view.getId() == R.id.tv_look_more) {//查看更多
            App.openActivity(mContext, InformationListActivity.class);
        } else if (view.getId() == R.id.tv_entertain) {
            App.openActivity(mContext, MemberMallActivity.class);
        }else if (view.getId() == R.id.tv_member_mall){
            App.openActivity(mContext, VideoPortraitActivity.class);
        } else if (view.getId() == R.id.tv_entertainment_hall) {
            App.openActivity(mContext, EntertainmentHallActivity.class);
        }
        if (view.getId() == R.id.tv_seach) {//搜索
            App.openActivity(mContext, SeacheInformationActivity.class);
        }
    }


    /**
     * Sets cityType to -1 before opening the city picker so location fixes stop changing the
     * label. Only a CITY_LIST event sets it back, so if none arrives, later fixes keep leaving the
     * label alone.
     */
    @OnClick(R.id.tv_home_location)
    public void onViewClicked() {
        if (StringUtils.isNullOrEmpty(App.mPreferenceProvider.getUId())){
            creatDialog();
            return;
        }
        cityType = -1;
        App.openActivity(mContext, SelectCityActivity.class);
    }
    /**
     * Shows the login prompt built from a custom layout. builder.show() returns the dialog, and
     * both buttons capture it so they can dismiss it; confirm opens the login screen first, and
     * cancel only dismisses.
     */
    public void creatDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View v = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_main_to_login, null);
        builder.setView(v);
        TextView tvCancel = v.findViewById(R.id.tv_docus_cancl);
        TextView tvSure = v.findViewById(R.id.tv_docus_ok);
        TextView tvTitle = v.findViewById(R.id.tv_title);
        AlertDialog dialog = builder.show();
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.openActivity(mContext, LoginActivity.class);
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        isShow = false;
    }


    /**
     * Releases the GPS watcher and the location client. Nulling the client keeps a later
     * init_Location call from stopping a client that is already destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (gpsPresenter!=null){
            gpsPresenter.onDestroy();
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
