/*
 * Shows a paged list of single users fetched from the server, and lets the user filter, search,
 * follow, open profiles, start chats and buy a top-up slot. Every list fetch goes through
 * remoteSingleList. That method reads the shared filter fields (type, age, distance, sex, page)
 * and the stored search keyword, and its callback either replaces the list on page 1 or appends to
 * it on later pages. Pull-to-refresh, tab clicks, an IME search, a sticky filter event and a
 * broadcast refresh event each set or move page before calling it. One loading-dialog field is
 * shared by the list, follow and top-up requests, and singleBeans is kept in the adapter's order
 * so that click positions index into it.
 */
package com.ixvera.lepin.view.fragment.single;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.ixvera.lepin.base.view.BaseFragment;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StatusBarUtil;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.activity.ToChatWithActivity;
import com.ixvera.lepin.view.activity.chat.HXChatActivity;
import com.ixvera.lepin.view.activity.home.QulatyManWomenScreeenActivity;
import com.ixvera.lepin.view.activity.login.LoginActivity;
import com.ixvera.lepin.view.activity.mine.PersonalDataActivity;
import com.ixvera.lepin.view.activity.pay.CheckstanPaydActivity;
import com.ixvera.lepin.view.adapter.home.SingleFragmentAdapter;
import com.ixvera.lepin.view.adapter.home.ZidingReyAdapter;
import com.ixvera.lepin.view.bean.find.FoucusBean;
import com.ixvera.lepin.view.bean.home.ManWoManScreenBean;
import com.ixvera.lepin.view.bean.home.ZidingBean;
import com.ixvera.lepin.view.bean.single.SingleBean;
import com.ixvera.lepin.widget.IosLoadDialog;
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

import okhttp3.Call;

public class SingleFragment extends BaseFragment {
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.rl_header_bar)
    RelativeLayout rlHeaderBar;
    @BindView(R.id.img_recommended)
    ImageView imgRecommended;
    @BindView(R.id.tv_recommended)
    TextView tvRecommended;
    @BindView(R.id.img_local)
    ImageView imgLocal;
    @BindView(R.id.tv_local)
    TextView tvLocal;
    @BindView(R.id.tv_header_right)
    TextView tvHeaderRight;
    @BindView(R.id.srl_refrash)
    SmartRefreshLayout srlRefrash;
    @BindView(R.id.rlv_hot_tuijian)
    RecyclerView rlvHotTuijian;
    @BindView(R.id.edit_search)
    EditText editSearch;
    /**
     * List tab sent as the type parameter: 0 when the recommended tab is chosen and 1 for the
     * local tab, both set in onViewClicked.
     */
    private int type = 0;
    /**
     * age, distance and sex go unchanged into every list request; they start at 0, 0 and 2, and
     * only a MAN_WOMAN_SCREEN sticky event replaces them.
     */
    private int age = 0;
    private int distance = 0;
    /**
     * Page of the list request, starting at 1. It is set to 1 before any fresh load, raised by
     * load-more and lowered again after a failed request past page 1, so a retry asks for the same
     * page.
     */
    private int page = 1;
    private int sex = 2;
    /**
     * Single loading dialog shared by the list, follow and top-up requests; each callback cancels
     * whichever instance the field holds when the reply arrives.
     */
    private IosLoadDialog iosLoadDialog;
    /**
     * Copy of the adapter's items used to find the tapped item by position; remoteSingleList fills
     * it in the same order it feeds the adapter.
     */
    private List<SingleBean.DataBean> singleBeans;
    private SingleFragmentAdapter singleFragmentAdapter;
    private boolean isShow = false;
    private ToChatWithActivity toChatWithActivity;
    /**
     * Top-up option last picked in showDialog. It is not cleared when a new dialog opens, so it
     * can still hold a pick from an earlier dialog.
     */
    private ZidingBean.DataBean zidingBean;
    /**
     * Becomes true when the search box is tapped; while it is true, remoteSingleList does not show
     * the loading dialog. Every reply to a list request sets it back to false.
     */
    private boolean isSearch = false;
    /**
     * Item whose follow or chat button was tapped most recently.
     */
    private SingleBean.DataBean dataBean;
    /**
     * Keyword of the current result set. It is captured on each page-1 request and passed back by
     * load-more so that later pages stay within the same search; null means no keyword.
     */
    private String searchKeyword;

    public static SingleFragment newInstance() {
        return new SingleFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_single;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Builds the list and its listeners before the first request. The adapter starts out on
     * singleBeans, and the first fetch runs with no keyword before the search box is wired.
     */
    @Override
    protected void initView() {
        // Sizes the placeholder view to the status bar height so the header is drawn below the
        // status bar.
        statusBarView.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(mContext);
        singleBeans = new ArrayList<>();
        singleFragmentAdapter = new SingleFragmentAdapter();
        rlvHotTuijian.setLayoutManager(new LinearLayoutManager(mContext));
        singleFragmentAdapter.setNewInstance(singleBeans);
        rlvHotTuijian.setHasFixedSize(true);
        rlvHotTuijian.setAdapter(singleFragmentAdapter);
        // Each branch reads the tapped item from singleBeans by adapter position, which is why
        // singleBeans must keep the adapter's order.
        singleFragmentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_guanzhu:
                    dataBean = singleBeans.get(position);
                    // The self check runs before the login check. The item's id turned into a
                    // string is never empty, so an empty stored id fails this comparison and falls
                    // through to the login prompt.
                    if (App.mPreferenceProvider.getUId().equals(String.valueOf(dataBean.getUser_id()))) {
                        ToastUtils.showToast(mContext, "不能关注自己");
                        return;
                    }
                    if (StringUtils.isNullOrEmpty(App.mPreferenceProvider.getUId())) {
                        creatDialog();
                        return;
                    }
                    // The follow state is changed on the server, and the row is updated from the
                    // reply in remoteDocusOrFns.
                    remoteDocusOrFns(dataBean, position);
                    break;
                case R.id.ll_qulaty_rootview:
                    // Opening a profile requires a stored user id; without one the login prompt is
                    // shown instead.
                    if (StringUtils.isNullOrEmpty(App.mPreferenceProvider.getUId())) {
                        creatDialog();
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("user_id", singleBeans.get(position).getUser_id());
                    App.openActivity(mContext, PersonalDataActivity.class, bundle);
                    break;
                case R.id.tv_go_chat:
                    dataBean = singleBeans.get(position);
                    if (App.mPreferenceProvider.getUId().equals(String.valueOf(dataBean.getUser_id()))) {
                        ToastUtils.showToast(mContext, "不能和自己聊天");
                        return;
                    }
                    // Stores the first album image and the nickname under the same lp_ id the chat
                    // is opened with, so user 42 is saved under lp_42. With no albums only the
                    // name is stored.
                    if (dataBean.getAlbums().size() > 0) {
                        App.mPreferenceProvider.setOthersHeader("lp_" + singleBeans.get(position).getUser_id(),
                                dataBean.getAlbums().get(0));
                    }
                    App.mPreferenceProvider.setOthersUserName(
                            "lp_" + singleBeans.get(position).getUser_id(),
                            dataBean.getUser_nickname());
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("userId", "lp_" + singleBeans.get(position).getUser_id());
                    bundle1.putInt("chatType", 1);
                    App.openActivity(mContext, HXChatActivity.class, bundle1);
                    break;
                default:
                    break;
            }
        });
        // Pull-to-refresh always restarts at page 1 with a null keyword, which also drops any
        // active search from the list.
        srlRefrash.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                remoteSingleList(null);
            }
        });
        // Load-more asks for the next page of the current result set with the stored keyword.
        // After a search shows page 1, pulling up requests page 2 with that same word.
        srlRefrash.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                remoteSingleList(searchKeyword);
            }
        });
        remoteSingleList(null);
        seach();
    }

    /**
     * Wires the search box. Tapping it marks the next request as a search, and the IME search
     * action starts a fresh page-1 query with the typed text.
     */
    public void seach() {
        isSearch = false;
        editSearch.setOnClickListener(view -> isSearch = true);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hides the soft keyboard first, using the window token of the activity's
                // currently focused view.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) editSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // Empty input makes no request, so the current list and stored keyword stay as
                    // they are.
                    if (TextUtils.isEmpty(editSearch.getText().toString())) {
                        return false;
                    } else {
                        String s = editSearch.getText().toString();
                        page = 1;
                        remoteSingleList(s);
                    }
                }
                // Returning false on every path leaves the editor's default handling of the action
                // in place.
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        isShow = true;
        super.onResume();
    }

    @Override
    public void onReceiveEvent(MessageEvent event) {
        super.onReceiveEvent(event);
        if (event == null) {
            return;
        }
        // A LAHEI_REFRASH event triggers the refresh layout's auto refresh, which runs the
        // onRefresh listener in initView and so reloads page 1 without a keyword.
        if (event.getType() == HandlerCode.LAHEI_REFRASH) {
            srlRefrash.autoRefresh();
        }
    }

    /**
     * Fetches one page of users for the current filters and optional keyword, then merges the
     * reply into the list. The caller must set page first; the keyword is sent only when it is not
     * null or empty.
     */
    private void remoteSingleList(String keyword) {
        Float latitude = App.mPreferenceProvider.getLatitude();
        Float longitude = App.mPreferenceProvider.getLongitude();
        Log.e("网络请求", 1 + "");
        // Only a page-1 call changes searchKeyword. Load-more calls pass searchKeyword back in, so
        // they never change it.
        if (page == 1) {
            searchKeyword = keyword;
        }
        // On each non-search request the shared iosLoadDialog is cancelled and replaced by a new
        // one; the follow and top-up requests reuse whatever that field holds.
        if (!isSearch) {
            if (iosLoadDialog != null) {
                iosLoadDialog.cancel();
            }
            iosLoadDialog = new IosLoadDialog(getActivity());

            iosLoadDialog.show();
        }
        // Latitude, longitude and city come from stored preferences rather than a fresh location
        // read, and the filters are read at the moment the request is built.
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SINGLE_MEN_AND_WOMEB)
                .addParam("age", age)
                .addParam("distance", distance)
                .addParam("latitude", latitude)
                .addParam("longitude", longitude)
                .addParam("city", App.mPreferenceProvider.getCity())
                .addParam("page", page)
                .addParam("sex", sex)
                .addParam("type", type);

        if (!StringUtils.isNullOrEmpty(keyword)) {
            builder.addParam("keywords", keyword);
        }
        builder.post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        Log.e("测试数据", response);
                        if (iosLoadDialog != null) {
                            iosLoadDialog.cancel();
                        }
                        // Any reply ends search mode, so later requests show the loading dialog
                        // again.
                        isSearch = false;
                        SingleBean singleBean = JSONUtils.jsonString2Bean(response, SingleBean.class);
                        // A body that does not parse only stops both refresh indicators; the list
                        // and page keep their values.
                        if (singleBean == null) {
                            srlRefrash.finishRefresh();
                            srlRefrash.finishLoadMore();
                            return;
                        }
                        // Page 1 replaces the adapter's data with the reply's list and refills
                        // singleBeans with the same items, so position lookups stay aligned with
                        // the rows.
                        if (page == 1) {
                            singleBeans.clear();
                            singleFragmentAdapter.setNewInstance(singleBean.getData());
                            srlRefrash.finishRefresh();
                            singleFragmentAdapter.notifyDataSetChanged();
                            singleBeans.addAll(singleBean.getData());
                        } else {
                            // An empty later page marks the end of the list. page keeps the value
                            // that returned nothing.
                            if (singleBean.getData().size() == 0) {
                                srlRefrash.finishLoadMoreWithNoMoreData();
                            } else {
                                // Appends the new items to both the adapter and singleBeans in the
                                // same order.
                                singleFragmentAdapter.addData(singleBean.getData());
                                srlRefrash.finishLoadMore();
                                singleBeans.addAll(singleBean.getData());
                            }
                            singleFragmentAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (iosLoadDialog != null) {
                            iosLoadDialog.cancel();
                        }
                        isSearch = false;
                        srlRefrash.finishRefresh();
                        srlRefrash.finishLoadMore();
                        // Undoes the load-more increment so the failed page is fetched again. For
                        // example, page 3 fails, page drops back to 2, and the next pull-up asks
                        // for 3 again; page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (iosLoadDialog != null) {
                            iosLoadDialog.cancel();
                        }
                        isSearch = false;
                        srlRefrash.finishRefresh();
                        srlRefrash.finishLoadMore();
                        if (page > 1) {
                            page--;
                        }
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    @Override
    public void onReceiveStickyEvent(MessageEvent event) {
        super.onReceiveStickyEvent(event);
        // A MAN_WOMAN_SCREEN event carries a ManWoManScreenBean whose sex, age and distance
        // replace the current filters; type is left as it is, and page 1 is reloaded with no
        // keyword.
        if (event.getType() == HandlerCode.MAN_WOMAN_SCREEN) {
            ManWoManScreenBean manWoManScreenBean = (ManWoManScreenBean) event.getData();
            sex = manWoManScreenBean.getSex();
            age = manWoManScreenBean.getAge();
            distance = manWoManScreenBean.getDistance();
            page = 1;
            remoteSingleList(null);
        }
    }

    /**
     * 关注
     */
    public void remoteDocusOrFns(SingleBean.DataBean dataBean, int position) {
        // Reuses the shared loading dialog when one exists and creates it otherwise, then sends
        // the follow request for the given user.
        if (iosLoadDialog == null) {
            iosLoadDialog = new IosLoadDialog(getActivity());
        }
        iosLoadDialog.show();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.FOCUS_FOR)
                .addParam("user_id", dataBean.getUser_id())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        iosLoadDialog.cancel();
                        Log.e("测试数据", response);
                        // The reply's follow value is written into the item and only that row is
                        // redrawn, so position must still refer to the same row when the reply
                        // arrives.
                        FoucusBean foucusBean = JSONUtils.jsonString2Bean(response, FoucusBean.class);
                        dataBean.setIs_follow(foucusBean.getFollow());
                        singleFragmentAdapter.notifyItemChanged(position);
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        iosLoadDialog.cancel();
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        iosLoadDialog.cancel();
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    @OnClick({R.id.tv_recommended, R.id.tv_local, R.id.tv_header_right, R.id.tv_to_chat_with})
    public void onViewClicked(View view) {
        // Each tab branch sets type, restarts at page 1, scrolls to the top and reloads with no
        // keyword, then restyles both tabs so the chosen one is highlighted with its indicator
        // shown. Only the recommended tab puts text in the header's right view; the local tab
        // blanks it.
        switch (view.getId()) {
            case R.id.tv_recommended:
                type = 0;
                page = 1;
                singleBeans.clear();
                rlvHotTuijian.scrollToPosition(0);
                remoteSingleList(null);
                tvRecommended.setTextColor(Color.parseColor("#004FCC"));
                imgRecommended.setVisibility(View.VISIBLE);
                tvHeaderRight.setText("全国");
                tvLocal.setTextColor(Color.parseColor("#999999"));
                imgLocal.setVisibility(View.GONE);
                break;
            case R.id.tv_local:
                type = 1;
                page = 1;
                singleBeans.clear();
                rlvHotTuijian.scrollToPosition(0);
                remoteSingleList(null);
                tvRecommended.setTextColor(Color.parseColor("#999999"));
                imgRecommended.setVisibility(View.GONE);
                tvHeaderRight.setText("");
                tvLocal.setTextColor(Color.parseColor("#004FCC"));
                imgLocal.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_header_right:
                // Opens the filter screen.
                App.openActivity(mContext, QulatyManWomenScreeenActivity.class);
                break;
            case R.id.tv_to_chat_with:
                toChatWithActivity = new ToChatWithActivity(getActivity())
                        .show(Gravity.CENTER);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a login prompt built from a custom layout. Confirm posts a TO_LOGIN event, opens the
     * login screen and closes the prompt; cancel only closes it.
     */
    public void creatDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_main_to_login,
                null);
        builder.setView(view1);
        TextView tvDocusCancl = view1.findViewById(R.id.tv_docus_cancl);
        TextView tvDocusOk = view1.findViewById(R.id.tv_docus_ok);
        TextView tvTitle = view1.findViewById(R.id.tv_title);
        // builder.show() creates and displays the dialog, and the two click listeners below
        // capture it so they can dismiss it.
        AlertDialog dialog = builder.show();
        tvDocusOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtils.post(new MessageEvent(HandlerCode.TO_LOGIN));
                App.openActivity(mContext, LoginActivity.class);
                dialog.dismiss();
            }
        });
        tvDocusCancl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * A click on the view bound to this resource id starts the top-up flow through getZiDing.
     */
    @OnClick(2131298624)
    public void onViewClicked() {
        getZiDing();
    }

    /**
     * Loads the top-up price options for group 0 and, on success, shows them in the picker dialog;
     * errors and failures only close the loading dialog and show a toast.
     */
    public void getZiDing() {
        if (iosLoadDialog == null) {
            iosLoadDialog = new IosLoadDialog(getActivity());
        }
        iosLoadDialog.show();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_ZIDING)
                .addParam("group", 0)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        iosLoadDialog.cancel();
                        Log.e("测试数据", response);
                        // The parsed bean goes straight to showDialog, which reads its data list
                        // and expiry time.
                        ZidingBean zidingBean = JSONUtils.jsonString2Bean(response, ZidingBean.class);
                        showDialog(zidingBean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        iosLoadDialog.cancel();
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        iosLoadDialog.cancel();
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    /**
     * Builds the top-up picker: a two-column grid of price options, a label with the current
     * expiry time or an invitation to buy, and a confirm button.
     */
    private void showDialog(ZidingBean bean) {
        //构造Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_ziding_dialiog, null);
        builder.setView(view);
        //支付金额 RecyclerView
        RecyclerView rlvTopUpPrice = view.findViewById(R.id.recy_top_up_price);
        rlvTopUpPrice.setLayoutManager(new GridLayoutManager(mContext, 2));
        ZidingReyAdapter priceAdapter = new ZidingReyAdapter();
        priceAdapter.setNewInstance(bean.getData());
        rlvTopUpPrice.setAdapter(priceAdapter);
        //显示到期时间，没有则显示购买置顶
        TextView tvExpireTime = view.findViewById(R.id.tv_expire_time);
        // With no expiry time the label invites a purchase; otherwise it shows the expiry value
        // exactly as the server sent it.
        if (StringUtils.isNullOrEmpty(bean.getExpire_time())) {
            tvExpireTime.setText("购买置顶");
        } else {
            tvExpireTime.setText("" + bean.getExpire_time());
        }

        // Keeps one option selected. The tapped option is stored in zidingBean and becomes the
        // only one flagged as selected; tapping index 1 of three options leaves the flags false,
        // true, false.
        priceAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            zidingBean = bean.getData().get(position);
            for (int i = 0; i < bean.getData().size(); i++) {
                if (i != position) {
                    bean.getData().get(i).setSelect(false);
                } else {
                    bean.getData().get(i).setSelect(true);
                }
            }
            priceAdapter.notifyDataSetChanged();
        });
        //确认事件
        TextView tvOk = view.findViewById(R.id.tv_ok);
        //创建对话框
        AlertDialog dialog = builder.show();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does nothing while zidingBean is still null.
                if (zidingBean == null) return;
                // Posts the chosen option as a sticky ZIDING event before opening the checkout
                // screen, so a receiver that registers afterwards still gets it.
                EventBusUtils.postSticky(new MessageEvent(HandlerCode.ZIDING, zidingBean));
                App.openActivity(mContext, CheckstanPaydActivity.class);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onPause() {
        isShow = false;
        super.onPause();
    }
}
