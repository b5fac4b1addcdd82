/*
 * Shows a paged list of activities from the server, with a category tab row, a row of toggleable
 * screening tags, a debounced search box and per-row actions: image preview, video playback,
 * poster profile, sign-up and group chat. initView fills the shared RemotActivityParameter, builds
 * the list adapter and starts two requests: the category list, whose success builds the tabs and
 * makes the first list request, and the screening tags. Every list request goes through
 * remoteActivityList. It reads the filter fields of this class together with the keyword, so
 * callers reset page to 1 and set those fields before asking for a fresh list. Pull-to-refresh,
 * load-more, tab taps, search typing and EventBus filter events all lead to that method, and its
 * callback either replaces or appends rows and adjusts page. Signing up fetches preset reason
 * labels, shows a reason dialog and then posts the sign-up.
 */
package com.ixvera.lepin.view.activity.home;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.activity.chat.HXChatActivity;
import com.ixvera.lepin.view.activity.mine.PersonalDataActivity;
import com.ixvera.lepin.view.adapter.home.HomePepertoHeavenAdapter;
import com.ixvera.lepin.view.adapter.home.HomeTabAdapter;
import com.ixvera.lepin.view.bean.find.UserViewInfo;
import com.ixvera.lepin.view.bean.home.ActivityScreeningBean;
import com.ixvera.lepin.view.bean.home.HomeActivityLisstBean;
import com.ixvera.lepin.view.bean.home.HomeActivityTypeBean;
import com.ixvera.lepin.view.bean.home.RemotActivityParameter;
import com.ixvera.lepin.widget.ImageLoader;
import com.ixvera.lepin.widget.IosLoadDialog;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * The fields below are shared by the network callbacks, the listeners and the EventBus handlers,
 * so a value set by one path is sent by every later list request.
 */
public class PepperToHeavenAndEarthActivity extends BaseActivity {

    @BindView(R.id.tv_home_back)
    ImageView tvHomeBack;
    @BindView(R.id.iv_launch_campaign)
    ImageView ivLaunchCampaign;
    @BindView(R.id.iv_screen)
    TextView ivScreen;
    @BindView(R.id.tv_seache)
    EditText tvSeache;
    @BindView(R.id.tby_home)
    TabLayout tbyHome;
    @BindView(R.id.rcv_tab)
    RecyclerView rcvTab;
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    /**
     * Holds the last reason taken from a tapped label or read from the reason box on OK; toBaoMing
     * gets the reason as an argument, not from this field.
     */
    private String msg = "";
    /**
     * Reason box of the most recent sign-up dialog, kept in a field so the label callbacks
     * installed by baoMing can set its hint.
     */
    private EditText edtMsg;
    private int position = 0;
    /**
     * True from a search keystroke until the next list request finishes. While it is true,
     * remoteActivityList neither shows nor cancels the loading dialog on success, and
     * remoteScreeningType reuses the existing dialog. Each list success, error or failure resets
     * it to false.
     */
    private boolean isInput;

    /**
     * Label view of the current sign-up dialog, filled with preset reasons by baoMing's callback.
     */
    private LabelsView lv_labels;
    //播放器控制
    private OrientationUtils orientationUtils;
    /**
     * Player of the last video dialog opened; it stays null until the first video plays, which the
     * lifecycle methods check before touching it.
     */
    private StandardGSYVideoPlayer detailPlayer;
    private IosLoadDialog iosLoadDialog;//加载动画
    /**
     * Category response with the leading id 0 entry inserted, so a tab's position is also its
     * index in cate_data.
     */
    private HomeActivityTypeBean homeActivityTypeBean;

    /**
     * Starts at 0, the id given to the inserted leading category, so the first list request asks
     * for every category.
     */
    private int cate_id = 0;
    /**
     * sort, sex and cost are sent with every list request and are replaced only by a
     * SCREEN_ACTIVITY event.
     */
    private String sort = "0";
    private int sex = 2;
    private int cost = 5;
    /**
     * Page number sent with list requests: set to 1 for a fresh list, raised by load-more, and
     * stepped back on an empty or failed later page.
     */
    private int page = 1;
    List<String> mTabs = new ArrayList<>();
    List<String> mDatas = new ArrayList<>();
    /**
     * Row objects received so far, in the same order as the adapter's rows; taps read rows through
     * adapter.getItem and use this list only for emptiness checks.
     */
    private List<HomeActivityLisstBean.DataBean> dataBeans = new ArrayList<>();
    private HomePepertoHeavenAdapter pepertoHeavenAdapter;
    /**
     * Shared filter object. List requests take only longitude, latitude and the screening string
     * from it; the other filters come from this class's fields. The same object is handed to the
     * filter screen in a sticky event.
     */
    private RemotActivityParameter remotActivityParameter;
    private String searchString;
    private String listKeyword;
    private List<ActivityScreeningBean> activityScreeningBeans;
    private HomeTabAdapter homeTabAdapter;
    private ArrayList<Integer> integers;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pepper_to_heaven_and_earth;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * onInitData runs before either request so the adapter and refresh listeners exist before any
     * response arrives. The two requests are asynchronous, so the tab row and the screening row
     * may fill in either order.
     */
    @Override
    protected void initView() {
        iosLoadDialog = new IosLoadDialog(this);
        // Sets the image loader that the preview library uses when a row's thumbnail is opened
        // full screen.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        remotActivityParameter = new RemotActivityParameter();
        remotActivityParameter.setSex(2);
        remotActivityParameter.setCost(5);
        remotActivityParameter.setSort("1");
        remotActivityParameter.setLongitude(App.mPreferenceProvider.getLongitude().floatValue());
        remotActivityParameter.setLatitude(App.mPreferenceProvider.getLatitude().floatValue());
        remotActivityParameter.setPage(1);
        onInitData();
        remoteType();
        remoteScreeningType();
        seach();
    }

    /**
     * Called once from initView; isInput is false at that point, so the start-up requests show the
     * loading dialog.
     */
    public void seach() {
        isInput = false;
        tvSeache.addTextChangedListener(new TextWatcher() {
            // Handle of the pending debounce timer, shared by all changes to the search box.
            private Timer timer;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Marking input here makes the request fired later by the timer run without the
                // loading dialog.
                isInput = true;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each text change cancels the pending Timer and starts one that fires once, 500 ms
            // later, and then cancels itself. The query text is read when the timer fires, not
            // when the change happened.
            @Override
            public void afterTextChanged(Editable edit) {
                isInput = true;
                // Example: three characters typed 200 ms apart cancel two timers, and a single
                // request with all three characters is sent 500 ms after the last one.
                if (timer != null) timer.cancel();
                final Timer current = new Timer();
                timer = current;
                current.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // This runs on the timer thread. The query is read, page and dataBeans are
                        // reset and the request is sent on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String keyword = tvSeache.getText().toString();
                                page = 1;
                                dataBeans.clear();
                                remoteActivityList(remotActivityParameter, keyword);
                            }
                        });
                        // Each Timer here runs one task, so cancelling it after the task ends its
                        // background thread.
                        current.cancel();
                    }
                }, 500);
            }
        });

    }

    /**
     * 过滤类型排序
     */
    private void remoteScreeningType() {
        // With no search in progress, a new dialog replaces the one in the field before it is
        // shown; during a search the existing dialog is reused.
        if (!isInput) {
            iosLoadDialog = new IosLoadDialog(this);
        }
        if (!iosLoadDialog.isShowing()) {
            iosLoadDialog.show();
        }
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.AVTIVITY_SCREENING)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                iosLoadDialog.dismiss();
                Log.e("测试数据", data);
                activityScreeningBeans = JSONUtils.jsonString2Beans(data, ActivityScreeningBean.class);
                // A null parse result returns before onInitSecondTab, so the second row is not
                // built and no screening tag can be picked.
                if (activityScreeningBeans == null) return;
                onInitSecondTab(activityScreeningBeans);
            }

            @Override
            public void onError(int code, String msg) {
                iosLoadDialog.dismiss();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                iosLoadDialog.dismiss();
                ToastUtils.showToast(mContext, "~连接服务器失败~");
            }
        });
    }

    /**
     * 获取远程活动列表
     */
    private void remoteActivityList(RemotActivityParameter remotActivityParameter,String keyword) {
        if (!isInput) {
            if (iosLoadDialog == null) {
                iosLoadDialog = new IosLoadDialog(this);
            }
            if (!iosLoadDialog.isShowing()) {
                iosLoadDialog.show();
            }
        }
        // The stored city is sent with every list request alongside the coordinates.
        String city = App.mPreferenceProvider.getCity();
        Log.d("城市地址", "remoteActivityList: "+city);
        // cate_id, sort, sex, cost and page come from this class's fields; the parameter object
        // passed in supplies only the coordinates and its screening string.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOME_ACTIVITY_LIST)
                .addParam("cate_id", cate_id)
                .addParam("sort", sort)
                .addParam("sex", sex)
                .addParam("cost", cost)
                .addParam("page", page)
                .addParam("longitude", remotActivityParameter.getLongitude())
                .addParam("latitude", remotActivityParameter.getLatitude())
                .addParam("sort", remotActivityParameter.getScreeningString())
                .addParam("city", city);

        // Refresh, tab and filter requests pass null, so they send no keyword. Page 1's keyword is
        // kept for the load-more requests that follow it.
        if (page == 1) {
            listKeyword = keyword;
        }
        if (!StringUtils.isNullOrEmpty(keyword)) {//搜索
            builder.addParam("keyword", keyword);
        }
        // searchString holds the selected second-row tab and is sent with every later list request.
        if (!StringUtils.isNullOrEmpty(searchString)) {//tab 列表
            builder.addParam("searchString", searchString);
        }
        builder.post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The dialog is cancelled here only for requests that were not started by typing.
                // isInput is then cleared, so the next request counts as a normal one.
                if (iosLoadDialog.isShowing() && !isInput) {
                    iosLoadDialog.cancel();
                }
                isInput = false;

                Log.e("测试数据", data);
                HomeActivityLisstBean homeActivityTypeBean = JSONUtils.jsonString2Bean(data, HomeActivityLisstBean.class);
                // An unparseable response returns early and leaves page and the rows unchanged.
                if (homeActivityTypeBean == null) return;
                // Builds the adapter on demand if none exists yet, so the row updates below have
                // an adapter to act on.
                if (pepertoHeavenAdapter == null) {
                    onInitData();
                }
                //第一页
                if (page == 1) {
                    dataBeans.clear();
                    pepertoHeavenAdapter.setNewInstance(homeActivityTypeBean.getData());
                    srfLayout.finishRefresh();
                    pepertoHeavenAdapter.notifyDataSetChanged();
                } else {
                    // An empty later page marks the end. page is stepped back and the footer shows
                    // its no-more-data state. Example: if page 3 comes back empty, page returns to
                    // 2, and a later pull asks for page 3 again.
                    if (homeActivityTypeBean.getData().size() == 0) {
                        page--;
                        srfLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        pepertoHeavenAdapter.addData(homeActivityTypeBean.getData());
                        srfLayout.finishLoadMore();
                    }
                    pepertoHeavenAdapter.notifyDataSetChanged();

                }
                // Rows of every parsed response are appended here, so dataBeans keeps the same row
                // objects as the adapter across pages.
                dataBeans.addAll(homeActivityTypeBean.getData());
            }

            @Override
            public void onError(int code, String msg) {
                isInput = false;
                // A failed load-more is rolled back so the next pull asks for the same page again;
                // a failed page 1 stays at 1.
                if (page > 1) page--;
                if (iosLoadDialog.isShowing()) {
                    iosLoadDialog.cancel();
                }
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                isInput = false;
                if (page > 1) page--;
                if (iosLoadDialog.isShowing()) {
                    iosLoadDialog.cancel();
                }
                ToastUtils.showToast(mContext, "~连接服务器失败~");
            }
        });
    }

    /**
     * 获取活动类型
     */
    private void remoteType() {
        if (iosLoadDialog == null && !iosLoadDialog.isShowing()) {
            iosLoadDialog = new IosLoadDialog(this);
        }

        // Loads the category list. Its success builds the top tab row and starts the first list
        // request, so the list stays empty if this request fails.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.REMOTE_ACTIVITY_TYPE)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if (iosLoadDialog.isShowing()) {
                    iosLoadDialog.dismiss();
                }
                Log.e("测试数据", data);
                homeActivityTypeBean = JSONUtils.jsonString2Bean(data, HomeActivityTypeBean.class);
                if (homeActivityTypeBean != null) {
                    cate_id = 0;
                    // A category with id 0 is inserted at index 0, so tab i maps to cate_data
                    // index i and the first tab asks for every category. Example: server
                    // categories with ids 3 and 7 become ids 0, 3 and 7 on tabs 0, 1 and 2.
                    HomeActivityTypeBean.CateDataBean cateDataBean = new HomeActivityTypeBean.CateDataBean();
                    cateDataBean.setId(0);
                    cateDataBean.setName("全部");
                    homeActivityTypeBean.getCate_data().add(0, cateDataBean);
                    onInitTab(homeActivityTypeBean);
                    //获取到列表id
                    remotActivityParameter.setCateId(homeActivityTypeBean.getCate_data().get(0).getId());
                    // The first list request starts only after the tab row exists, and it carries
                    // no keyword.
                    remoteActivityList(remotActivityParameter,null);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (iosLoadDialog.isShowing()) {
                    iosLoadDialog.dismiss();
                }
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (iosLoadDialog.isShowing()) {
                    iosLoadDialog.dismiss();
                }
                ToastUtils.showToast(mContext, "~连接服务器失败~");
            }
        });
    }

    private void onInitData() {
        // The adapter starts on dataBeans; later page 1 responses swap in their own list, and taps
        // always read the adapter's current rows through getItem.
        pepertoHeavenAdapter = new HomePepertoHeavenAdapter();
        pepertoHeavenAdapter.setNewInstance(dataBeans);
        rcvList.setLayoutManager(new LinearLayoutManager(mContext));
        rcvList.setAdapter(pepertoHeavenAdapter);
        pepertoHeavenAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.img_activity://查看图片
                    ArrayList<UserViewInfo> list1 = new ArrayList<>();
                    UserViewInfo userViewInfo = new UserViewInfo(((HomeActivityLisstBean.DataBean) adapter.getItem(position)).getThumb());
                    Rect rect = new Rect();
                    // The thumbnail's on-screen rectangle is stored as the preview item's bounds,
                    // and the preview opens on that single image.
                    view.getGlobalVisibleRect(rect);
                    userViewInfo.setBounds(rect);
                    list1.add(userViewInfo);
                    GPreviewBuilder.from(mContext)
                            .setData(list1)
                            .setCurrentIndex(0)
                            .setSingleFling(true)
                            .setDrag(true)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();

                    break;
                case R.id.iv_single_pic://观看视频
                    if (dataBeans == null) return;
                    // Opens the full-screen video dialog for the tapped row's video URL.
                    creatDialog(((HomeActivityLisstBean.DataBean) adapter.getItem(position)).getVideo());
                    break;
                case R.id.iv_header_pic://查看个人中心
                    if (dataBeans.size() == 0) return;
                    Bundle bundle = new Bundle();
                    // The profile screen receives the poster's user id under the user_id key.
                    bundle.putInt("user_id", ((HomeActivityLisstBean.DataBean) adapter.getItem(position)).getUser_id());
                    App.openActivity(mContext, PersonalDataActivity.class, bundle);
                    break;
                case R.id.tv_sign_up_now://立即报名
                    // The field only records the tapped row; toBaoMing takes the activity_id from
                    // the tapped item it is given.
                    PepperToHeavenAndEarthActivity.this.position = position;
                    HomeActivityLisstBean.DataBean item = (HomeActivityLisstBean.DataBean) adapter.getItem(position);
                    // Status 1 marks a row the user has already signed up for; toBaoMing sets it
                    // after a successful sign-up, so the button then does nothing.
                    if (item.getStatus() == 1) return;
                    //报名
                    if (!App.mPreferenceProvider.getUId().equals(String.valueOf(item.getUser_id()))) {
                        if (item.getStatus() == 2) {
                            if (item.getGroup_id() == null) {
                                toast("你的活动还没有人参与");
                                return;
                            }
                            if (item.getGroup_id().length() <= 0) {
                                toast("你的活动还没有人参与");
                                return;
                            }
                            // The activity title is stored as the display name for the group id
                            // before the chat opens. The chat screen receives the group id under
                            // userId, together with the activity id.
                            App.mPreferenceProvider.setOthersGroupName(String.valueOf(item.getGroup_id()), item.getTitle());
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("userId", String.valueOf(item.getGroup_id()));
                            bundle1.putInt("chatType", 2);
                            bundle1.putInt("publish_type", 0);
                            bundle1.putString("activity_id", "" + item.getActivity_id());
                            App.openActivity(mContext, HXChatActivity.class, bundle1);
                        } else {
                            // baoMing starts fetching the reason labels and creatDialog then opens
                            // the dialog they fill. The fetch is asynchronous, so the labels are
                            // expected to arrive after creatDialog has set lv_labels.
                            baoMing();
                            creatDialog(item, position);
                        }
                    } else {
                        if (item.getGroup_id() == null) {
                            toast("你的活动还没有人参与");
                            return;
                        }
                        if (item.getGroup_id().length() <= 0) {
                            toast("你的活动还没有人参与");
                            return;
                        }
                        // The own-row path also requires at least one participant, counted as
                        // women plus men; for example, 0 and 0 gives the toast instead of the
                        // chat.
                        if (item.getWoman() + item.getMan() <= 0) {
                            toast("你的活动还没有人参与");
                            return;
                        }
                        App.mPreferenceProvider.setOthersGroupName(String.valueOf(item.getGroup_id()), item.getTitle());
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("userId", String.valueOf(item.getGroup_id()));
                        bundle1.putInt("chatType", 2);
                        bundle1.putInt("publish_type", 0);
                        bundle1.putString("activity_id", "" + item.getActivity_id());
                        App.openActivity(mContext, HXChatActivity.class, bundle1);
                    }
                    break;
                default:
                    if (dataBeans == null) return;
                    if (dataBeans.size() == 0) return;
                    //跳转到详情页
                    EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.ACTIVITY_DETAILS_ID, (HomeActivityLisstBean.DataBean) adapter.getItem(position)));
                    App.openActivity(mContext, EventDetailsActivity.class);
                    break;
            }
        });
        // The indicator is closed straight away rather than waiting for the response; a page 1
        // response calls finishRefresh again.
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {

                page = 1;
                dataBeans.clear();
                remoteActivityList(remotActivityParameter,null);
                srfLayout.finishRefresh();
            }


        });
        // Load-more reuses the keyword stored for page 1, so paging through search results keeps
        // the search. The indicator closes at once, and the response may later switch it to its
        // no-more-data state.
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //上拉加载

                page++;
                remoteActivityList(remotActivityParameter, listKeyword);
                srfLayout.finishLoadMore();
            }
        });
    }

    /**
     * Shows a full-screen dialog with a transparent background that plays url. Closing it with its
     * back button or any key pauses the player, releases all GSY videos and releases the
     * orientation listener.
     */
    public void creatDialog(String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.vedio_layout, null);
        builder.setView(view); //自定义对话框样式
        detailPlayer = view.findViewById(R.id.detail_player);
        AlertDialog dialog = builder.show();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Any key event, down or up, closes and tears down playback; returning false
                // leaves the event unconsumed.
                dialog.dismiss();
                detailPlayer.onVideoPause();
                GSYVideoManager.releaseAllVideos();
                if (orientationUtils != null) orientationUtils.releaseListener();
                return false;
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // -1 for both sizes is MATCH_PARENT, so the dialog fills the window.
        dialog.getWindow().setLayout(-1, -1);
        detailPlayer.setUp(url, true, "");
        detailPlayer.getBackButton().setVisibility(View.VISIBLE);
        // A new OrientationUtils is made for each dialog and replaces the one in the field, which
        // the close handlers and onDestroy release.
        orientationUtils = new OrientationUtils(mContext, detailPlayer);
        detailPlayer.setIsTouchWiget(true);
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                detailPlayer.onVideoPause();
                GSYVideoManager.releaseAllVideos();
                if (orientationUtils != null) orientationUtils.releaseListener();
            }
        });
        detailPlayer.setVisibility(View.VISIBLE);
        detailPlayer.startPlayLogic();
    }

    /**
     * Posts the sign-up with the activity id and the reason. On success the row is marked status 1
     * in place and only that position is rebound, which also blocks a second sign-up tap on the
     * row.
     */
    public void toBaoMing(String msg, HomeActivityLisstBean.DataBean dataBean, int position) {
        // The dialog is created if missing so the callbacks can dismiss it; this method never
        // shows it.
        if (iosLoadDialog == null) {
            iosLoadDialog = new IosLoadDialog(this);
        }
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.BAOMING)
                .addParam("activity_id", dataBean.getActivity_id())
                .addParam("reason", msg).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                iosLoadDialog.dismiss();
                dataBean.setStatus(1);
                pepertoHeavenAdapter.notifyItemChanged(position);
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onError(int code, String msg) {
                iosLoadDialog.dismiss();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                iosLoadDialog.dismiss();
                ToastUtils.showToast(mContext, "~连接服务器失败~");
            }
        });
    }

    /**
     * @param dataBean 当前的点击对象
     */
    private void creatDialog(HomeActivityLisstBean.DataBean dataBean, int position) {
        // Builds the reason dialog. edtMsg and lv_labels are kept in fields because baoMing's
        // response, which may arrive after this method returns, fills the labels and sets the
        // hint.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.bao_ming_layout, null);
        builder.setView(view); //自定义对话框样式
        edtMsg = view.findViewById(R.id.edt_msg);
        lv_labels = view.findViewById(R.id.lv_labels);
        TextView viewById = view.findViewById(R.id.tv_title);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        TextView tvCanncle = view.findViewById(R.id.tv_canncle);
        AlertDialog dialog = builder.show();
        lv_labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // A tapped label's text is copied into edtMsg. OK sends the text of edtMsg, and
                // sends nothing while it is empty.
                msg = label.getText().toString();
                edtMsg.setText(msg);

            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msg = edtMsg.getText().toString();
                if (!StringUtils.isNullOrEmpty(msg)) toBaoMing(msg, dataBean, position);

                dialog.dismiss();
            }
        });
        tvCanncle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
    }

    /**
     * Fetches the preset reasons as a JSON list of strings and shows them as labels in the current
     * sign-up dialog. Selecting a label sets the reason box's hint, and clicking one copies its
     * text into the box.
     */
    public void baoMing() {
        if (iosLoadDialog == null) {
            iosLoadDialog = new IosLoadDialog(this);
        }
        // Any loading dialog still open is dismissed before the request; none is shown for this
        // fetch.
        iosLoadDialog.dismiss();
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.BAOMING_MEG)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                iosLoadDialog.dismiss();
                Log.e("测试数据", data);
                List<String> strings = JSONUtils.jsonString2Beans(data, String.class);
                // A null parse result leaves the dialog with no labels, but a reason can still be
                // typed.
                if (strings == null) return;
                lv_labels.setLabels(strings);
                lv_labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                    @Override
                    public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                        if (edtMsg != null) {
                            edtMsg.setHint(label.getText().toString());
                        }
                    }
                });

            }

            @Override
            public void onError(int code, String msg) {
                iosLoadDialog.dismiss();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                iosLoadDialog.dismiss();
                ToastUtils.showToast(mContext, "~连接服务器失败~");
            }
        });
    }

    /**
     * 设置第二个tab
     */
    private void onInitSecondTab(List<ActivityScreeningBean> homeActiTableList) {
        // The parsed list becomes the adapter's data, so toggling selsct on its items changes what
        // the row shows after notifyDataSetChanged.
        homeTabAdapter = new HomeTabAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcvTab.setLayoutManager(linearLayoutManager);
        homeTabAdapter.setNewInstance(homeActiTableList);
        rcvTab.setAdapter(homeTabAdapter);
        homeTabAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            if (homeActiTableList == null) return;
            homeActiTableList.get(position).setSelsct(!homeActiTableList.get(position).isSelsct());
            // searchString takes the tapped id when the tap selected the item, and is cleared when
            // it deselected it. Every other item with a different id is deselected, so at most one
            // id stays selected.
            searchString = homeActiTableList.get(position).isSelsct() ? String.valueOf(homeActiTableList.get(position).getId()) : null;
            for (ActivityScreeningBean c : homeActiTableList) {
                if (c.getId() != homeActiTableList.get(position).getId()) {
                    c.setSelsct(false);
                }
            }

            // Example: ids 1 and 2 with 1 selected. Tapping 2 selects it, sets searchString to "2"
            // and clears 1; tapping 2 again sends no searchString. The list then restarts from
            // page 1 with no keyword.
            homeTabAdapter.notifyDataSetChanged();
            dataBeans.clear();
            page = 1;
            remoteActivityList(remotActivityParameter,null);
        }));
    }

    /**
     * 设置第一个tab
     */
    private void onInitTab(HomeActivityTypeBean homeActivityTypeBean) {
        tbyHome.removeAllTabs();
        // Tab names follow cate_data order, including the inserted leading entry.
        for (HomeActivityTypeBean.CateDataBean cateDataBean : homeActivityTypeBean.getCate_data()) {
            mTabs.add(cateDataBean.getName());
        }

        for (int i = 0; i < mTabs.size(); i++) {
            TabLayout.Tab tab = tbyHome.newTab();
            View view = LayoutInflater.from(mContext).inflate(R.layout.ite_tab, null);
            tab.setCustomView(view);
            // The first tab added to an empty TabLayout becomes selected. The selection listener
            // is attached only afterwards, so no request fires here, and the first tab is given
            // the selected style by hand.
            tbyHome.addTab(tab);
            ((TextView) view.findViewById(R.id.tv_tab_name)).setText(mTabs.get(i));
            if (i == 0) {
                ((TextView) view.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) view.findViewById(R.id.tv_tab_name)).setTextSize(22);
                ((TextView) view.findViewById(R.id.tv_tab_name)).setTextColor(Color.parseColor("#004FCC"));
            } else {
                ((TextView) view.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView) view.findViewById(R.id.tv_tab_name)).setTextSize(16);
                ((TextView) view.findViewById(R.id.tv_tab_name)).setTextColor(Color.parseColor("#999999"));
            }
        }

        tbyHome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes cate_data. Its id goes into the parameter object and
                // into cate_id, and cate_id is what the list request sends.
                remotActivityParameter.setCateId(homeActivityTypeBean.getCate_data().get(tab.getPosition()).getId());
                View customView = tab.getCustomView();
                ((TextView) customView.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ((TextView) customView.findViewById(R.id.tv_tab_name)).setTextSize(22);
                ((TextView) customView.findViewById(R.id.tv_tab_name)).setTextColor(Color.parseColor("#004FCC"));
                cate_id = homeActivityTypeBean.getCate_data().get(tab.getPosition()).getId();
                dataBeans.clear();
                page = 1;
                remoteActivityList(remotActivityParameter,null);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                ((TextView) customView.findViewById(R.id.tv_tab_name)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                ((TextView) customView.findViewById(R.id.tv_tab_name)).setTextSize(16);
                ((TextView) customView.findViewById(R.id.tv_tab_name)).setTextColor(Color.parseColor("#999999"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    @Override
    public void onReceiveEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getType()) {
            case HandlerCode.REFRESHE_ACTIVITY:
                // autoRefresh triggers the refresh listener from onInitData, which resets to page
                // 1 and reloads without a keyword.
                srfLayout.autoRefresh();
                break;
            case HandlerCode.SIGN_UP_SUCCESSFULLY:
                // Only rebinds the rows already held; no request is made.
                pepertoHeavenAdapter.notifyDataSetChanged();
                break;
            case HandlerCode.SCREEN_ACTIVITY:
                // This local variable hides the field. Filter values are copied from the event's
                // object into this class's fields, and page is taken from the event. The request
                // below still uses the field object for coordinates and the screening string, and
                // dataBeans is not cleared here.
                RemotActivityParameter remotActivityParameter = (RemotActivityParameter) event.getData();
                cate_id = remotActivityParameter.getCateId();
                sort = remotActivityParameter.getSort();
                sex = remotActivityParameter.getSex();
                cost = remotActivityParameter.getCost();
                cate_id = remotActivityParameter.getCateId();
                page = remotActivityParameter.getPage();
                remoteActivityList(this.remotActivityParameter,null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onReceiveStickyEvent(MessageEvent event) {
        switch (event.getType()) {
            case HandlerCode.ACTIVITY_ID:
                if (event == null) {
                    return;
                }
                // Rebinds the current rows; no data is reloaded.
                pepertoHeavenAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_home_back, R.id.iv_screen, R.id.iv_launch_campaign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home_back://返回
                finish();
                break;
            case R.id.iv_launch_campaign://发起活动
                App.openActivity(mContext, LaunchCampaignActivity.class);
                break;
            case R.id.iv_screen://筛选
                // The shared parameter object is posted as a sticky event before ScreenActivity
                // opens, so that screen can read it after it starts.
                EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.ACTIVITY_ID, remotActivityParameter));
                App.openActivity(mContext, ScreenActivity.class);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // detailPlayer is null until the first video dialog opens, so this hook does nothing
        // before then.
        if (detailPlayer == null) return;
        detailPlayer.onVideoPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (detailPlayer == null) return;
        // Resumes the player of the last video dialog, if one was ever opened.
        detailPlayer.onVideoResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback and the orientation listener are released only if a video dialog was ever
        // opened.
        if (detailPlayer == null) return;
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * Bound through ButterKnife with an empty body, so taps on that view do nothing here.
     */
    @OnClick(2131297881)
    public void onViewClicked() {
    }
}
