/*
 * Shows the user's activities in two tabs, the ones they started (type 0) and the ones they joined
 * (type 1), loaded page by page from the server with an optional search keyword. Every list load
 * goes through remoteData, which appends parsed rows to the shared dataBeanList behind the
 * adapter; listRequestId lets only the newest page-1 request reach the screen. Refresh, load-more,
 * tab taps, search edits, onResume and the refresh event all start loads. Row callbacks from the
 * adapter open chat or the details screen, start a re-release through a sticky event, delete a
 * row, or open a dialog that loads reason choices and then posts a dissolve or exit request.
 */
package com.ixvera.lepin.view.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.activity.chat.HXChatActivity;
import com.ixvera.lepin.view.activity.home.EventDetailsActivity;
import com.ixvera.lepin.view.activity.home.LaunchCampaignActivity;
import com.ixvera.lepin.view.adapter.mine.ComplaintAdapter;
import com.ixvera.lepin.view.adapter.mine.RecyAcActivityAdapter;
import com.ixvera.lepin.view.bean.home.ActivityDetailsBean;
import com.ixvera.lepin.view.bean.home.HomeActivityLisstBean;
import com.ixvera.lepin.view.bean.mine.MineActivityListBean;
import com.ixvera.lepin.view.bean.single.ComplaintBean;
import com.ixvera.lepin.widget.IosLoadDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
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

/**
 * @function: 我的活动
 */

public class MineAcActivity extends BaseActivity {
    @BindView(R.id.img_Activity_breack)
    ImageView imgActivityBreack;
    @BindView(R.id.tv_my_relese)
    TextView tvMy;
    @BindView(R.id.tv_my_participate)
    TextView tvMyParticipate;
    @BindView(R.id.recy_activity)
    RecyclerView recyActivity;
    @BindView(R.id.sfy_layout)
    SmartRefreshLayout sfyLayout;
    //我发起的类型为：0，我参与的类型为：1
    private int type = 0;
    /**
     * The page number the next request uses. Pull-to-refresh, tab switches and search edits reset
     * it to 1 and load-more adds 1. A failed request does not roll it back.
     */
    private int page = 1;
    /**
     * Set to the value of the reason row the user last checks in the dialog.
     */
    private String body_title = "";
    private RecyAcActivityAdapter recyAcActivityAdapter;
    /**
     * Last accepted list response; each accepted success replaces it.
     */
    private MineActivityListBean mineActivityListBean;
    @BindView(R.id.include)
    LinearLayout include;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    //true为：我参加的；false为我发起
    private boolean mIsMyOrParti = false;
    /**
     * Passed to the adapter when it is built; loads append here and deletes remove from here, each
     * followed by a notify on the adapter.
     */
    private List<MineActivityListBean.DataBean> dataBeanList=new ArrayList<>();
    /**
     * Raised by every page-1 list request; list responses from before the latest one are dropped.
     */
    private int listRequestId = 0;

    /**
     * Reloads on every return to this screen, so changes made in screens opened from here show up.
     * On first start this follows initView's own load, and the later page-1 request wins through
     * listRequestId.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sfyLayout.autoRefresh();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Opts in to the event bus, so onReceiveEvent receives the refresh event.
        return true;
    }


    @Override
    protected void initView() {
        super.initView();
        // The started tab gets the selected style at launch to match type 0.
        tvMy.setTextColor(Color.parseColor("#004FCC"));
        tvMy.setBackground(getResources().getDrawable(R.drawable.tv_blue_round));
        recyAcActivityAdapter = new RecyAcActivityAdapter(dataBeanList);


        recyActivity.setLayoutManager(new LinearLayoutManager(mContext));
        recyActivity.setAdapter(recyAcActivityAdapter);


        sfyLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh starts over on page 1 with an empty list and the current search text.
                page = 1;
                dataBeanList.clear();
                remoteData(type, page, editSearch.getText().toString());
                // The spinner stops at once; the load dialog that remoteData shows carries the
                // progress instead.
                sfyLayout.finishRefresh();
            }
        });
        sfyLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page with the same type and text, and the reply is
                // appended to the rows already shown.
                page += 1;
                remoteData(type, page, editSearch.getText().toString());
                sfyLayout.finishLoadMore();
            }
        });
        // The first load runs before seach attaches the text watcher, so it cannot be triggered
        // twice by the search box.
        remoteData(0, 1, null);

        recyAcActivityAdapter.setAcActivityOnclick(new RecyAcActivityAdapter.AcActivityOnclick() {
            @Override
            public void reReleaseDocus(MineActivityListBean.DataBean beanData) {
                ActivityDetailsBean activityDetailsBean = new ActivityDetailsBean();
                activityDetailsBean.setAid(beanData.getActivity_id());
                EventBusUtils.postSticky(new MessageEvent<ActivityDetailsBean>(HandlerCode.RERELEASE_ACTIVITY, activityDetailsBean));
                App.openActivity(mContext, LaunchCampaignActivity.class);
            }

            @Override
            public void itemClicke(MineActivityListBean.DataBean beanData, int position) {
                // A position of 1 sends the tap straight to chat; any other value goes through the
                // membership checks in mRlvOnclike.
                if (position == 1) {//聊天
                    toHuanXin(beanData);
                } else {
                    mRlvOnclike(beanData);
                }
            }

            @Override
            public void deleteClicke(MineActivityListBean.DataBean beanData, int position, int int_type) {
                // int_type 1 and 2 open the reason dialog and are later sent as the server's type
                // value; any other value deletes without a dialog.
                if (int_type == 1) {
                    showPopu(int_type, "解散活动", beanData);
                } else if (int_type == 2) {
                    showPopu(int_type, "退出活动", beanData);
                } else {
                    deleteActivity(beanData, position);
                }
            }
        });
        seach();
    }

    /**
     * Reloads page 1 on each text change and sends no keyword while the box is empty. Each
     * keystroke starts a request, so typing "ab" sends one for "a" and one for "ab"; listRequestId
     * keeps the "a" reply from landing after the "ab" one.
     */
    public void seach() {

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String search = editSearch.getText().toString();
                page = 1;
                if (StringUtils.isNullOrEmpty(search)) {
                    dataBeanList.clear();
                    remoteData(type, 1, null);
                } else {
                    dataBeanList.clear();
                    remoteData(type, 1, search);
                }
            }
        });
    }

    /**
     * Builds the reason dialog. Its reasons arrive asynchronously from remoteToReport, and OK
     * needs both typed details and one checked reason before doActive runs with int_type. The
     * String parameter type hides the int field type inside this method.
     */
    private void showPopu(int int_type, String type, MineActivityListBean.DataBean beanData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_dialog_hx_chat_delete_activity, null);
        builder.setView(inflate);
        AlertDialog alertDialog = builder.show();
        RecyclerView rvComplaint = inflate.findViewById(R.id.rv_complaint);
        TextView tvEdtNum = inflate.findViewById(R.id.tv_edt_num);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        View vBtnCancel = inflate.findViewById(R.id.v_docus_cancl);
        View vBtnOk = inflate.findViewById(R.id.v_docus_ok);
        EditText editText = inflate.findViewById(R.id.et_message);
        TextView mineReleaseDynamic = inflate.findViewById(R.id.mine_release_dynamic);
        tvTitle.setText(type);

        // Until the reason list arrives, complaintAdapter can still be null, and OK then returns
        // without doing anything.
        remoteToReport(rvComplaint);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter as the user types; five characters show "5/100".
                tvEdtNum.setText(editText.getText().toString().length() + "/100");
            }
        });
        vBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        vBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNullOrEmpty(editText.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入详细信息");
                } else {
                    if (complaintAdapter == null) {
                        return;
                    }
                    // One checked reason is enough to proceed; the reason sent is the typed text,
                    // not the checked row's value.
                    for (ComplaintBean complaintBean : complaintAdapter.getData()) {
                        if (complaintBean.isChecked()) {
                            doActive(int_type, editText.getText().toString(), beanData);
                            alertDialog.dismiss();
                            return;
                        }
                    }
                    toast("请选择解散原因");
                }
            }
        });
    }

    /**
     * Set when the reason list loads; the dialog's OK button reads its checked flags.
     */
    private ComplaintAdapter complaintAdapter;

    /**
     * Posts type 1 and parses the reply as a JSON list of strings, one ComplaintBean row per
     * string, then hooks row taps.
     */
    private void remoteToReport(RecyclerView rvComplaint) {
        IosLoadDialog loadDialog = new IosLoadDialog(mContext);
        loadDialog.show();
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.REMOTE_DISSPULTION_OR_EXIT_ACTIVITY)
                .addParam("type", 1)
                .post()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String toast) {
                        loadDialog.cancel();
                        Log.e("测试数据", data);
                        List<String> complaintBeans01 = JSONUtils.jsonString2Beans(data, String.class);
                        List<ComplaintBean> complaintBeans = new ArrayList<>();
                        rvComplaint.setLayoutManager(new LinearLayoutManager(mContext));
                        for (String complaintBean : complaintBeans01) {
                            complaintBeans.add(new ComplaintBean(complaintBean));
                        }
                        complaintAdapter = new ComplaintAdapter();
                        complaintAdapter.setNewInstance(complaintBeans);
                        rvComplaint.setAdapter(complaintAdapter);
                        complaintAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                List<ComplaintBean> data1 = adapter.getData();
                                switch (view.getId()) {
                                    case R.id.ll_rootview:
                                        // Single choice: every row is unchecked, then the tapped
                                        // row is checked and its value kept in body_title. The
                                        // loop bound matches the adapter data because the rows
                                        // were built one per string.
                                        for (int i = 0; i < complaintBeans01.size(); i++) {
                                            data1.get(i).setChecked(false);
                                        }
                                        if (data1.get(position).isChecked()) {
                                            data1.get(position).setChecked(false);
                                        } else {
                                            data1.get(position).setChecked(true);
                                            body_title = data1.get(position).getValue();
                                        }


                                        complaintAdapter.notifyDataSetChanged();
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String toast) {
                        loadDialog.dismiss();
                        ToastUtils.showToast(mContext, toast);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        loadDialog.dismiss();
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    /**
     * Sends the activity id, the typed reason and int_type from deleteClicke; on success
     * autoRefresh reloads the list from page 1 so the changed row shows its new state.
     */
    private void doActive(int int_type, String reason, MineActivityListBean.DataBean beanData) {
        IosLoadDialog loadDialog = new IosLoadDialog(mContext);
        loadDialog.show();
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.EXIST_ACTIVE)
                .addParam("activity_id", beanData.getActivity_id())
                .addParam("reason", reason)
                .addParam("type", int_type)
                .post()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String toast) {
                        loadDialog.dismiss();
                        ToastUtils.showToast(mContext, toast);
                        sfyLayout.autoRefresh();
                    }

                    @Override
                    public void onError(int code, String toast) {
                        loadDialog.dismiss();
                        ToastUtils.showToast(mContext, toast);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        loadDialog.dismiss();
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });

    }

    /**
     * Deletes one record on the server; on success its row leaves the list and every row rebinds,
     * so the positions the rows' taps hold stay right.
     */
    private void deleteActivity(MineActivityListBean.DataBean beanData, int position) {
        IosLoadDialog loadDialog = new IosLoadDialog(mContext);
        loadDialog.show();
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.DELETE_ACTIVITY)
                .addParam("activity_id", beanData.getActivity_id())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String toast) {
                        loadDialog.dismiss();
                        Log.e("测试数据", data);
                        ToastUtils.showToast(mContext, toast);
                        // Removes by object, the first element equal to beanData, not by index.
                        dataBeanList.remove(beanData);
                        recyAcActivityAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String toast) {
                        loadDialog.dismiss();
                        ToastUtils.showToast(mContext, toast);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        loadDialog.dismiss();
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    /**
     * With no local chat conversation for the group, opens EventDetailsActivity through a sticky
     * event carrying the ids, with type 5 marking a timed-out activity. With a conversation, the
     * tap either opens chat or does nothing, as decided below.
     */
    public void mRlvOnclike(MineActivityListBean.DataBean beanData) {
        // A null conversation is taken to mean the user has not joined the group chat.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(beanData.getGroup_id());
        if (conversation == null) {//未加入群聊
            HomeActivityLisstBean.DataBean dataBean = new HomeActivityLisstBean.DataBean();
            dataBean.setActivity_id(beanData.getActivity_id());
            dataBean.setAid(beanData.getActivity_id());
            if (beanData.getIs_timeOut() == 1) {//活动结束
                dataBean.setType(5);//用type=5标识超时活动
            }
            dataBean.setGroup_id(beanData.getGroup_id());
            EventBusUtils.postSticky(new MessageEvent<HomeActivityLisstBean.DataBean>(HandlerCode.MESSAGE_TO_ACTIVITY_STATUSE, dataBean));
            App.openActivity(this, EventDetailsActivity.class);
        } else {//已加入群聊
            // An existing conversation with no messages goes straight to the member and timeout
            // checks below. When this case matches, the chat opens regardless of those checks.
            if (conversation.getLastMessage() != null && conversation.getLastMessage().ext().containsKey("reason") && conversation.getLastMessage().isUnread() && beanData.getTotal_num()==1) {//被踢出群聊且未进入聊天界面
                toHuanXin(beanData);
            } else {
                // Nothing opens when currunt_num is 0 or less, or when the activity timed out and
                // is_group is not 1; for example currunt_num 3, is_timeOut 1 and is_group 0 leave
                // the tap with no effect. Every case that is not timed out opens chat.
                if(beanData.getCurrunt_num()>0){//当前是否属于群聊
                    if (beanData.getIs_timeOut() == 0) {//未超时
                        if (beanData.getIs_group() == 0) {//属于群组和开团
                            if(beanData.getIs_start()==0){
                                toHuanXin(beanData);
                            }else{
                                toHuanXin(beanData);
                            }
                        } else {
                            toHuanXin(beanData);
                        }
                    } else {//超时
                        if (beanData.getIs_group() == 1) {//群组属性(非开团)
                            toHuanXin(beanData);
                        }
                    }
                }

            }
        }
    }


    /**
     * 进入聊天界面
     */
    public void toHuanXin(MineActivityListBean.DataBean beanData) {
        App.mPreferenceProvider.setOthersGroupName(String.valueOf(beanData.getGroup_id()),beanData.getTitle());
        Bundle bundle = new Bundle();
        bundle.putString("userId", String.valueOf(beanData.getGroup_id()));
        bundle.putInt("chatType", 2);
        bundle.putInt("publish_type", 0);
        bundle.putString("activity_id", "" + beanData.getActivity_id());
        App.openActivity(mContext, HXChatActivity.class, bundle);
    }

    /**
     * A tab tap only acts when switching from the other tab, so tapping the current tab again does
     * nothing. A switch restyles both labels, asks the adapter to clearList, resets type and page,
     * and loads page 1 with the current search text.
     */
    @OnClick({R.id.img_Activity_breack, R.id.tv_my_participate, R.id.tv_my_relese})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Activity_breack:
                finish();
                break;
            case R.id.tv_my_participate://我参与的
                if (!mIsMyOrParti) {
                    mIsMyOrParti = true;
                    tvMyParticipate.setTextColor(Color.parseColor("#004FCC"));
                    tvMyParticipate.setBackground(getResources().getDrawable(R.drawable.tv_blue_round));
                    tvMy.setTextColor(Color.parseColor("#BFBFBF"));
                    tvMy.setBackground(getResources().getDrawable(R.drawable.tv_gray_round));
                    recyAcActivityAdapter.clearList();
                    type = 1;
                    page = 1;
                    remoteData(1, 1, editSearch.getText().toString());
                }
                break;
            case R.id.tv_my_relese://我发起的
                if (mIsMyOrParti) {
                    tvMy.setTextColor(Color.parseColor("#004FCC"));
                    tvMy.setBackground(getResources().getDrawable(R.drawable.tv_blue_round));
                    tvMyParticipate.setTextColor(Color.parseColor("#BFBFBF"));
                    tvMyParticipate.setBackground(getResources().getDrawable(R.drawable.tv_gray_round));
                    mIsMyOrParti = false;
                    recyAcActivityAdapter.clearList();
                    type = 0;
                    page = 1;
                    remoteData(0, 1, editSearch.getText().toString());
                }
                break;
        }
    }

    /**
     * Only page-1 requests raise listRequestId, so a load-more reply is dropped if a page-1
     * request started after it, and kept otherwise. The keyword goes out only when it is not
     * empty. The type and page parameters hide the fields of the same names.
     */
    public void remoteData(int type, int page, String search) {
        IosLoadDialog loadDialog = new IosLoadDialog(mContext);
        loadDialog.show();
        if (page == 1) {
            listRequestId++;
        }
        final int requestId = listRequestId;
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_ACTIVITY_LIST)
                .addParam("page", page)
                .addParam("type", type);
        if (!StringUtils.isNullOrEmpty(search)) {
            builder.addParam("keyword", search);
        }
        builder.post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String toast) {
                        loadDialog.dismiss();
                        // Stale replies stop here after closing their dialog. Search "a" gets id 5
                        // and "ab" gets id 6; a late reply for "a" sees 5 != 6 and is ignored.
                        if (requestId != listRequestId) {
                            return;
                        }
                        Log.e("测试数据", data);
                        include.setVisibility(View.GONE);
                        mineActivityListBean = com.ixvera.lepin.utils.JSONUtils.jsonString2Bean(data, MineActivityListBean.class);
                        if (mineActivityListBean != null && mineActivityListBean.getData() != null) {
                            // The empty view depends only on page 1; an empty later page keeps the
                            // rows already shown and hides it.
                            if (page == 1) {
                                if (mineActivityListBean.getData().size() == 0) {
                                    llytNoData.setVisibility(View.VISIBLE);
                                } else {
                                    llytNoData.setVisibility(View.GONE);
                                }
                            } else {
                                llytNoData.setVisibility(View.GONE);
                            }
                            for (MineActivityListBean.DataBean dataBean : mineActivityListBean.getData()) {
                                // Only rows from the joined list get type 1 stamped on them; rows
                                // from the started list keep the type the server sent.
                                if (type == 1) {
                                    dataBean.setType(type);
                                }
                            }

                            dataBeanList.addAll(mineActivityListBean.getData());
                            recyAcActivityAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(int code, String toast) {
                        loadDialog.dismiss();
                        ToastUtils.showToast(mContext, toast);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        loadDialog.dismiss();
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    @Override
    public void onReceiveEvent(MessageEvent event) {
        // Other screens post this event to make this list reload from page 1.
        if (event.getType() == HandlerCode.REFRESHE_ACTIVITY) {
            sfyLayout.autoRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_ac;
    }
}
