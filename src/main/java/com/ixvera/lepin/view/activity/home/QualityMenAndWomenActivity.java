/*
 * Shows a paged, searchable list of users from the server, with row actions to follow a user, open
 * a chat or open the user's profile, plus a dialog for picking a top-up package. Every list load
 * goes through remoteSingleList. It is started by the first load, pull-to-refresh, load-more,
 * debounced search text and sticky filter events. These paths share the page, listKeywords and
 * isSearch fields, and isSearch decides whether a loading dialog appears. Results are written both
 * to singleBeans and to the adapter, so click positions index the same rows in each. The filter
 * screen sends age, sex and distance back as a sticky event, and the chosen package reaches the
 * checkout screen the same way.
 */
package com.ixvera.lepin.view.activity.home;

import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.ixvera.lepin.view.activity.ToChatWithActivity;
import com.ixvera.lepin.view.activity.chat.HXChatActivity;
import com.ixvera.lepin.view.activity.mine.PersonalDataActivity;
import com.ixvera.lepin.view.activity.pay.CheckstanPaydActivity;
import com.ixvera.lepin.view.adapter.home.QualityMenAndWomenAdapter;
import com.ixvera.lepin.view.adapter.home.QualityMenAndWomenBean;
import com.ixvera.lepin.view.adapter.home.SingleFragmentAdapter;
import com.ixvera.lepin.view.adapter.home.ZidingReyAdapter;
import com.ixvera.lepin.view.bean.find.FoucusBean;
import com.ixvera.lepin.view.bean.home.ManWoManScreenBean;
import com.ixvera.lepin.view.bean.home.ZidingBean;
import com.ixvera.lepin.view.bean.single.SingleBean;
import com.ixvera.lepin.view.popu.GetChatUserPopWindow;
import com.ixvera.lepin.widget.IosLoadDialog;
import com.ixvera.video.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 优质男女
 */
public class QualityMenAndWomenActivity extends BaseActivity {

    /**
     * The views below are looked up and assigned by QualityMenAndWomenActivity_ViewBinding, which
     * also routes the header clicks to onViewClicked.
     */
    @BindView(R.id.iv_header_left)
    ImageView ivHeaderLeft;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.rl_header_bar)
    RelativeLayout rlHeaderBar;
    @BindView(R.id.rlv_hot_tuijian)
    RecyclerView rlvHotTuijian;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.srl_refrash)
    SmartRefreshLayout srlRefrash;

    private QualityMenAndWomenAdapter womenAdapter;
    /**
     * The age, distance and sex filters go with every list request; they stay 0 until a
     * MAN_WOMAN_SCREEN event sets them.
     */
    private int age = 0;
    private int distance = 0;
    /**
     * One-based page index. Refresh, search and new filters reset it to 1, load-more increments
     * it, and a failed load-more steps it back.
     */
    private int page = 1;
    private int sex = 0;
    private float latitude = App.mPreferenceProvider.getLatitude();
    private float longitude = App.mPreferenceProvider.getLongitude();
    /**
     * Loading dialog shared by all requests; each non-search list load replaces it with a new
     * instance, while follow and top-up requests create one only if none exists yet.
     */
    private IosLoadDialog iosLoadDialog;
    /**
     * Rows behind the list, in the same order as the adapter's data, so a click position indexes
     * both.
     */
    private List<SingleBean.DataBean> singleBeans;
    private SingleFragmentAdapter singleFragmentAdapter;
    private int payType = -1;
    private String payWay = "";
    /**
     * True from a text edit until the debounced task or a finished request clears it. While true,
     * the loading dialog is suppressed, and the debounced task only sends a request if it is still
     * true when it fires.
     */
    private boolean isSearch;
    /**
     * Keywords of the last page-1 request, reused by refresh and load-more so later pages stay
     * within the same search.
     */
    private String listKeywords;
    /**
     * Row of the most recent child click in the list.
     */
    private SingleBean.DataBean dataBean;
    /**
     * Package picked in the top-up dialog; it stays null until a row is tapped, and the OK button
     * does nothing while it is null.
     */
    private ZidingBean.DataBean zidingBean;
    private List<QualityMenAndWomenBean> andWomenBeans;


    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quality_men_and_women;
    }

    @Override
    protected void initView() {
        // The list starts empty and is filled by the first page, which is requested at the end of
        // this method.
        singleBeans = new ArrayList<>();
        singleFragmentAdapter = new SingleFragmentAdapter();
        rlvHotTuijian.setLayoutManager(new LinearLayoutManager(mContext));
        singleFragmentAdapter.setNewInstance(singleBeans);
        rlvHotTuijian.setAdapter(singleFragmentAdapter);
        singleFragmentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position indexes singleBeans, which is why that list has to match the
                // adapter's rows.
                dataBean = singleBeans.get(position);
                switch (view.getId()) {
                    case R.id.tv_guanzhu:
                        // The stored user id is compared as a string with the row's numeric id;
                        // for example, "15" matches String.valueOf(15), which blocks following
                        // yourself.
                        if (App.mPreferenceProvider.getUId().equals(String.valueOf(dataBean.getUser_id()))) {
                            ToastUtils.showToast(mContext, "不能关注自己");
                            return;
                        }
                        remoteDocusOrFns(dataBean, position);
                        break;
                    case R.id.tv_go_chat:
                        if (App.mPreferenceProvider.getUId().equals(String.valueOf(dataBean.getUser_id()))) {
                            ToastUtils.showToast(mContext, "不能和自己聊天");
                            return;
                        } else {
                            if (dataBean.getAlbums().size() > 0) {
                                // The first album image and the nickname are stored under the chat
                                // id "lp_" plus the user id, which is the same id passed to the
                                // chat screen; for example, user 15 becomes "lp_15".
                                App.mPreferenceProvider.setOthersHeader("lp_" + singleBeans.get(position).getUser_id(), dataBean.getAlbums().get(0));
                            }
                            App.mPreferenceProvider.setOthersUserName("lp_" + singleBeans.get(position).getUser_id(), dataBean.getUser_nickname());
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", "lp_" + dataBean.getUser_id());
                            bundle.putInt("chatType", 1);
                            App.openActivity(mContext, HXChatActivity.class, bundle);
                        }
                        break;
                    case R.id.ll_qulaty_rootview:
                        Bundle bundle = new Bundle();
                        bundle.putInt("user_id", singleBeans.get(position).getUser_id());
                        App.openActivity(mContext, PersonalDataActivity.class, bundle);
                        break;
                }
            }
        });
        srlRefrash.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 with the last page-1 keywords, so refreshing during a
                // search stays filtered.
                page = 1;
                remoteSingleList(listKeywords);
            }
        });
        srlRefrash.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; onError and onFailure lower it again so
                // the next attempt asks for the same page.
                page += 1;
                remoteSingleList(listKeywords);
            }
        });

        // isSearch is still false here, so this first load shows the loading dialog; the search
        // watcher is attached only afterwards.
        remoteSingleList(null);
        seach();

    }

    public void seach() {
        isSearch = false;
        editSearch.addTextChangedListener(new TextWatcher() {

            private Timer timer;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Set before every edit, so the debounced task knows the text has changed since
                // the last request.
                isSearch = true;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending timer and schedules a new one for 500 ms later, so
                // a burst of typing sends one request, for the text in the box when it fires.
                if (timer != null) timer.cancel();
                final Timer current = new Timer();
                timer = current;
                current.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Each Timer carries a single task, so it is cancelled from inside that
                        // task to let its background thread end.
                        current.cancel();
                        // The rest runs on the UI thread because it reads the EditText and changes
                        // the adapter.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isSearch)
                                    return;
                                String keywords = editSearch.getText().toString();
                                page = 1;
                                // An emptied search box clears the rows and reloads the unfiltered
                                // first page; page 1 with null keywords also sets listKeywords to
                                // null.
                                if (StringUtils.isNullOrEmpty(keywords)) {
                                    if (singleBeans != null) {
                                        singleBeans.clear();
                                        singleFragmentAdapter.setNewInstance(singleBeans);
                                    }
                                    remoteSingleList(null);
                                    isSearch = false;
                                    return;
                                }
                                // Old rows are cleared before the keyword request so they are not
                                // shown while it runs.
                                if (singleBeans != null) {
                                    singleBeans.clear();
                                    singleFragmentAdapter.setNewInstance(singleBeans);
                                }
                                remoteSingleList(keywords);
                                // remoteSingleList ran while isSearch was still true, so this
                                // request showed no loading dialog; the flag is cleared only
                                // afterwards.
                                isSearch = false;
                            }
                        });
                    }
                }, 500);
            }
        });
    }

    /**
     * 单身列表
     */
    private void remoteSingleList(String keywords) {
        // Only loads not caused by typing show a dialog, and each one gets a fresh instance held
        // in the shared field.
        if (!isSearch) {
            iosLoadDialog = new IosLoadDialog(this);
            iosLoadDialog.show();
        }
        // City and coordinates are read from preferences at call time, and type is always 2.
        BaseOkHttpClient.Builder initRequest = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SINGLE_MEN_AND_WOMEB)
                .addParam("age", age)
                .addParam("distance", distance)
                .addParam("city", App.mPreferenceProvider.getCity())
                .addParam("longitude", App.mPreferenceProvider.getLongitude())
                .addParam("latitude", App.mPreferenceProvider.getLatitude())
                .addParam("page", page)
                .addParam("sex", sex)
                .addParam("type", 2);
        // keywords is sent only when non-empty, so null or "" gives the unfiltered list. Page 1's
        // keywords are kept for the load-more requests that follow it.
        if (page == 1) {
            listKeywords = keywords;
        }
        if (!StringUtils.isNullOrEmpty(keywords)) {
            initRequest.addParam("keywords", keywords);
        }
        initRequest.post().build().enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        Log.e("测试数据", response);
                        if (iosLoadDialog != null)
                            iosLoadDialog.cancel();
                        isSearch = false;
                        // If the response cannot be parsed, the method returns after closing the
                        // dialog and leaves the list as it is.
                        SingleBean singleBean = JSONUtils.jsonString2Bean(response, SingleBean.class);
                        if (singleBean == null)
                            return;
                        // Page 1 replaces the adapter's data with the new rows and refills
                        // singleBeans with the same rows, so their positions match.
                        if (page == 1) {
                            singleBeans.clear();
                            singleFragmentAdapter.setNewInstance(singleBean.getData());
                            srlRefrash.finishRefresh();
                            singleFragmentAdapter.notifyDataSetChanged();
                            singleBeans.addAll(singleBean.getData());
                        } else {
                            // An empty later page ends load-more with no more data; the page
                            // number is not stepped back in this case.
                            if (singleBean.getData().size() == 0) {
                                srlRefrash.finishLoadMoreWithNoMoreData();
                            } else {
                                singleFragmentAdapter.addData(singleBean.getData());
                                srlRefrash.finishLoadMore();
                                singleBeans.addAll(singleBean.getData());
                            }
                            singleFragmentAdapter.notifyDataSetChanged();
                        }
                    }

                    // Both indicators are finished because the caller may have been either a
                    // refresh or a load-more. The page steps back only above 1; for example, a
                    // failed page 3 returns to 2, so the next load-more asks for page 3 again.
                    @Override
                    public void onError(int code, String msg) {
                        if (iosLoadDialog != null)
                            iosLoadDialog.cancel();
                        isSearch = false;
                        srlRefrash.finishRefresh();
                        srlRefrash.finishLoadMore();
                        if (page > 1) page--;
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (iosLoadDialog != null)
                            iosLoadDialog.cancel();
                        isSearch = false;
                        srlRefrash.finishRefresh();
                        srlRefrash.finishLoadMore();
                        if (page > 1) page--;
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    /**
     * Sends the row's user id to the follow endpoint. On success, the follow value returned by the
     * server is written into that row and only that position is redrawn.
     */
    public void remoteDocusOrFns(SingleBean.DataBean dataBean, int position) {
        // The dialog is created if missing, so the callbacks below can dismiss it without a null
        // check.
        if (iosLoadDialog == null)
            iosLoadDialog = new IosLoadDialog(this);
        iosLoadDialog.dismiss();

        BaseOkHttpClient.newBuilder().url(NetUrlUtils.FOCUS_FOR)
                .addParam("user_id", dataBean.getUser_id())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String response, String msg) {
                        iosLoadDialog.dismiss();
                        Log.e("测试数据", response);
                        FoucusBean foucusBean = JSONUtils.jsonString2Bean(response, FoucusBean.class);
                        dataBean.setIs_follow(foucusBean.getFollow());
                        singleFragmentAdapter.notifyItemChanged(position);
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
     * Sticky events arrive because isRegisteredEventBus returns true. Null events and other event
     * types are ignored.
     */
    @Override
    public void onReceiveStickyEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        // 32: screening conditions chosen on the filter page
        if (event.getType() == HandlerCode.MAN_WOMAN_SCREEN) {
            // The event data is cast directly, so the sender has to post a ManWoManScreenBean with
            // this event type.
            ManWoManScreenBean manWoManScreenBean = (ManWoManScreenBean) event.getData();
            age = manWoManScreenBean.getAge();
            sex = manWoManScreenBean.getSex();
            distance = manWoManScreenBean.getDistance();
            // The new filters start again from page 1.
            page = 1;
            // Because page is 1, passing null also sets listKeywords to null, so new filters drop
            // any active search keywords.
            remoteSingleList(null);
        }
    }

    /**
     * Receives the four clicks wired in the binding class. The header's right button opens the
     * filter screen, whose result comes back through onReceiveStickyEvent.
     */
    @OnClick({R.id.iv_header_left, R.id.tv_header_right, R.id.tv_ziding, R.id.tv_get_chat_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_left:
                finish();
                break;
            case R.id.tv_header_right:
                App.openActivity(mContext, QulatyManWomenScreeenActivity.class);
                break;
            case R.id.tv_ziding:
                getZiDing();
                break;
            case R.id.tv_get_chat_user:
                // ToChatWithActivity is built with this activity and shown centred through
                // show(Gravity.CENTER) rather than started with openActivity.
                ToChatWithActivity toChatWithActivity = new ToChatWithActivity(this);
                toChatWithActivity.show(Gravity.CENTER);
                break;
            default:
                break;
        }
    }

    /**
     * The popup width is the screen width minus 32 dp; for example, a 1080 px screen at 3x density
     * gives 1080 − 96 = 984 px.
     */
    private void popGetChatUserWindow() {
        GetChatUserPopWindow getChatUserPopWindow = new GetChatUserPopWindow(mContext);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        getChatUserPopWindow.setWidth(width - DisplayUtils.INSTANCE.dp2px(mContext, 32));
        getChatUserPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Requests the package list with group 0 and opens the selection dialog with the parsed
     * result.
     */
    public void getZiDing() {
        if (iosLoadDialog == null)
            iosLoadDialog = new IosLoadDialog(this);
        iosLoadDialog.dismiss();

        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_ZIDING)
                .addParam("group", 0)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {

                    @Override
                    public void onSuccess(String response, String msg) {
                        iosLoadDialog.dismiss();
                        Log.e("测试数据", response);
                        ZidingBean zidingBean = JSONUtils.jsonString2Bean(response, ZidingBean.class);
                        showDialog(zidingBean);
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
     * Lays the packages out in a two-column grid. The header shows the expiry time, or a fixed
     * label when the expiry time is empty.
     */
    private void showDialog(ZidingBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_ziding_dialiog, null);
        builder.setView(view);

        RecyclerView recyTopUpPrice = (RecyclerView) view.findViewById(R.id.recy_top_up_price);
        recyTopUpPrice.setLayoutManager(new GridLayoutManager(mContext, 2));
        ZidingReyAdapter topUpPriceAdapter = new ZidingReyAdapter();
        topUpPriceAdapter.setNewInstance(bean.getData());
        recyTopUpPrice.setAdapter(topUpPriceAdapter);

        TextView tvExpireTime = view.findViewById(R.id.tv_expire_time);
        if (StringUtils.isNullOrEmpty(bean.getExpire_time())) {
            tvExpireTime.setText("购买置顶");
        } else {
            tvExpireTime.setText(bean.getExpire_time() + "");
        }

        // Tapping a package leaves exactly one selected; for example, tapping position 1 of 3 sets
        // items 0 and 2 false and item 1 true, and the tapped item is also stored in zidingBean.
        topUpPriceAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            zidingBean = bean.getData().get(position);
            for (int i = 0; i < bean.getData().size(); i++) {
                if (i != position) {
                    bean.getData().get(i).setSelect(false);
                } else {
                    bean.getData().get(i).setSelect(true);
                }
            }
            topUpPriceAdapter.notifyDataSetChanged();
        });

        TextView tvOk = view.findViewById(R.id.tv_ok);

        // The dialog returned by show() is kept so the OK handler can close it after handing off
        // the package.
        AlertDialog dialog = builder.show();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // zidingBean is a field, so a package picked in an earlier dialog still counts
                // here.
                if (zidingBean == null)
                    return;

                // 39: hands the chosen top-up package to the checkout page
                EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.ZIDING, zidingBean));

                // The package was posted as sticky before this call, so the checkout page can read
                // it when it registers.
                App.openActivity(mContext, CheckstanPaydActivity.class);
                dialog.dismiss();
            }
        });

    }
}
