/*
 * Shows a paged, searchable list of the user's activity group chats, split into activities created
 * (type 0) and activities joined (type 1). initView wires up the refresh, load-more, search box,
 * tab clicks and row clicks. Each of these sets page, keyword_value or type and then calls
 * onInitData, which posts those three values and either replaces the adapter data (page 1) or
 * appends to it (later pages). Row buttons lead to a delete request, a quit or dissolve dialog, or
 * the re-release screen through a sticky event; other row taps go to the chat or the event-details
 * screen. Bus events for deleted conversations or changed activities reload the list.
 */
package com.ixvera.lepin.view.fragment.message;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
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

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseFragment;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.activity.chat.HXChatActivity;
import com.ixvera.lepin.view.activity.home.EventDetailsActivity;
import com.ixvera.lepin.view.activity.home.LaunchCampaignActivity;
import com.ixvera.lepin.view.adapter.message.GroupListFragmentAdapter;
import com.ixvera.lepin.view.adapter.mine.ComplaintAdapter;
import com.ixvera.lepin.view.bean.home.ActivityDetailsBean;
import com.ixvera.lepin.view.bean.home.HomeActivityLisstBean;
import com.ixvera.lepin.view.bean.message.GroupListFragmentBean;
import com.ixvera.lepin.view.bean.single.ComplaintBean;
import com.ixvera.lepin.widget.IosLoadDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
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
 * 环信群聊列表
 */
public class GroupListFragment extends BaseFragment {

    @BindView(R.id.et_group_search)
    EditText etGroupSearch;
    @BindView(R.id.tv_me_send)
    TextView tvMeSend;
    @BindView(R.id.tv_me_joined)
    TextView tvMeJoined;
    @BindView(R.id.rcv_message_list)
    RecyclerView rcvMessageList;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;

    /**
     * 1-based page number sent with each request. Load-more raises it before the request, and a
     * failed request for a page above 1 lowers it again, so the next attempt asks for the same
     * page.
     */
    private int page = 1;
    private GroupListFragmentAdapter groupListFragmentAdapter;
    private GroupListFragmentBean groupListFragmentBean;
    /**
     * Search text sent as the keyword parameter. It stays null until the search box first changes.
     */
    private String keyword_value;
    /**
     * This field is static, so the chosen tab is shared by every instance of the fragment.
     * onInitData sends it, stamps it on joined rows, and the row click handler reads it to choose
     * between the chat screen and mRlvOnclike.
     */
    public static int type = 0; // 0创建的 1参加的
    public static GroupListFragment newInstance() {
        return new GroupListFragment();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_group_list;
    }
    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true asks the base class to register this fragment for bus events, which
        // onReceiveEvent then handles.
        return true;
    }
    @Override
    protected void initView() {
        rcvMessageList.setLayoutManager(new LinearLayoutManager(mContext));
        groupListFragmentAdapter = new GroupListFragmentAdapter();
        rcvMessageList.setAdapter(groupListFragmentAdapter);
        // Loads page 1 for the current tab and keyword once the views exist. Each listener below
        // only changes page, keyword or type and then calls onInitData again.
        onInitData();
        srfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over from page 1, so onSuccess replaces the list instead
                // of appending to it.
                page = 1;
                onInitData();
            }
        });
        srfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; onError and onFailure undo this step when
                // the request fails.
                page++;
                onInitData();
            }
        });
        etGroupSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Every text change sends its own page-1 request with the current text. There is
                // no delay between keystrokes, so typing five characters sends five requests.
                keyword_value  = etGroupSearch.getText().toString();
                // When the box is cleared, both tab highlights also go grey. type keeps its value,
                // so the list reloads for the same tab without a keyword.
                if  (StringUtils.isNullOrEmpty(keyword_value)){
                    resetPage();
                    clearState();
                    onInitData();
                }else{
                    resetPage();
                    onInitData();
                }
            }
        });

        etGroupSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action does the same page-1 reload but greys both tabs
                // first. Returning true consumes the action; other actions fall through to the
                // default handling.
                if (actionId==EditorInfo.IME_ACTION_SEARCH){
                   clearState();
                    keyword_value = etGroupSearch.getText().toString();
                    resetPage();
                    onInitData();
                    return true;
                }
                return false;
            }
        });


        groupListFragmentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The bean is read by position from the adapter's current data, so it matches the row
            // on screen after appends or removals.
            GroupListFragmentBean.DataBean dataBean = (GroupListFragmentBean.DataBean) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.btn_delete:
                    // The button's label picks the action. 删除 deletes at once, 解散 opens the
                    // dissolve dialog with type 1, and 退出 opens the quit dialog with type 0. Any
                    // other label does nothing.
                    Button viewByPosition = (Button) adapter.getViewByPosition(position, R.id.btn_delete);
                    if ("删除".equals(viewByPosition.getText().toString())) {
                        deleteActivity(dataBean, position);
                    } else if ("解散".equals(viewByPosition.getText().toString())) {
                        showPopu(1, "解散活动", dataBean);
                    }
                    if ("退出".equals(viewByPosition.getText().toString())) {
                        showPopu(0, "退出活动", dataBean);
                    }
                    break;
                case R.id.btn_rerelease://重新发布
                    GroupListFragmentBean.DataBean data = (GroupListFragmentBean.DataBean) adapter.getData().get(position);
                    ActivityDetailsBean mDataBean = new ActivityDetailsBean();
                    mDataBean.setAid(data.getActivity_id());
                    // A new ActivityDetailsBean carrying only the activity id is posted as a
                    // sticky event under RERELEASE_ACTIVITY. Because it is sticky, the launch
                    // screen opened next can still receive it after it starts.
                    EventBusUtils.postSticky(new MessageEvent<ActivityDetailsBean>(HandlerCode.RERELEASE_ACTIVITY, mDataBean));
                    App.openActivity(mContext, LaunchCampaignActivity.class);
                    break;
                default:
                    // Taps on any other child view: rows in the joined tab open the group chat
                    // directly, while created-tab rows go through mRlvOnclike. In both calls the
                    // second argument is the tab type.
                    if (type == 1) {
                        toHuanXin(dataBean, type);
                    } else {
                        mRlvOnclike(dataBean, type);
                    }
                    break;
            }
        });

    }

    private void onInitData() {
        // Shows a blocking loading dialog, then posts page, type and keyword to the activity-list
        // endpoint. Each callback dismisses the dialog and stops the refresh indicators.
        IosLoadDialog iosLoadDialog = new IosLoadDialog(mContext);
        iosLoadDialog.show();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_ACTIVITY_LIST)
                .addParam("page", page)
                .addParam("type", type)
                .addParam("keyword",keyword_value)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        iosLoadDialog.dismiss();
                        groupListFragmentBean = JSONUtils.jsonString2Bean(data, GroupListFragmentBean.class);
                        // A response that cannot be parsed leaves the list unchanged and only
                        // stops the indicators. page is not rolled back on this path.
                        if (groupListFragmentBean == null) {
                            srfLayout.finishRefresh();
                            srfLayout.finishLoadMore();
                            return;
                        }
                        // Rows loaded in the joined tab get type 1 set on them for the adapter;
                        // rows loaded in the created tab are left unchanged.
                        for (GroupListFragmentBean.DataBean bean : groupListFragmentBean.getData()) {
                            if  (GroupListFragment.type == 1){
                                bean.setType(GroupListFragment.type);
                            }
                        }
                        // Page 1 replaces the whole list and toggles the empty view. For example,
                        // a keyword that matches nothing hides the refresh layout and shows
                        // llytNoData instead.
                        if(page == 1){
                            if  (groupListFragmentBean.getData().size() == 0){
                                llytNoData.setVisibility(View.VISIBLE);
                                srfLayout.setVisibility(View.GONE);
                            }else{
                                llytNoData.setVisibility(View.GONE);
                                srfLayout.setVisibility(View.VISIBLE);
                            }

                            groupListFragmentAdapter.setNewInstance(groupListFragmentBean.getData());
                            groupListFragmentAdapter.notifyDataSetChanged();
                            srfLayout.finishRefresh();
                        }else{
                            // An empty later page tells the refresh layout there is no more data,
                            // which stops further load-more triggers. page keeps the number of the
                            // empty page; for example, an empty page 3 leaves page at 3.
                            if  (groupListFragmentBean.getData().size() == 0){
                                srfLayout.finishLoadMoreWithNoMoreData();
                            }else{
                                // A non-empty later page is appended below the rows already shown.
                                groupListFragmentAdapter.addData(groupListFragmentBean.getData());
                                groupListFragmentAdapter.notifyDataSetChanged();
                                srfLayout.finishLoadMore();
                            }

                        }


                    }

                    @Override
                    public void onError(int code, String msg) {
                        iosLoadDialog.dismiss();
                        // Undoes the load-more increment, so a failed page 2 sets page back to 1
                        // and the next load-more asks for page 2 again. Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        srfLayout.finishRefresh();
                        srfLayout.finishLoadMore();
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        iosLoadDialog.dismiss();
                        // Same rollback as in onError, here for network failures.
                        if (page > 1) {
                            page--;
                        }
                        srfLayout.finishRefresh();
                        srfLayout.finishLoadMore();
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    @OnClick({R.id.tv_me_send, R.id.tv_me_joined})
    public void onViewClicked(View view) {
        // Both tabs are greyed first, then the clicked tab gets the blue outline and text, type is
        // switched, and page 1 of that tab is loaded. The search keyword is kept.
        clearState();
        switch (view.getId()) {
            case R.id.tv_me_send:

                tvMeSend.setBackgroundResource(R.drawable.shape_bg_blue50_stroke);
                tvMeSend.setTextColor(Color.parseColor("#004FCC"));
                type = 0;
                resetPage();
                onInitData();
                break;
            case R.id.tv_me_joined:
                tvMeJoined.setBackgroundResource(R.drawable.shape_bg_blue50_stroke);
                tvMeJoined.setTextColor(Color.parseColor("#004FCC"));
                type = 1;
                resetPage();
                onInitData();
                break;
        }
    }

    public void clearState() {
        // Resets both tabs to the grey outline and dark text. Callers then highlight at most one
        // tab.
        tvMeSend.setBackgroundResource(R.drawable.shape_bg_bfbfbf50_stroke);
        tvMeJoined.setBackgroundResource(R.drawable.shape_bg_bfbfbf50_stroke);
        tvMeSend.setTextColor(Color.parseColor("#333333"));
        tvMeJoined.setTextColor(Color.parseColor("#333333"));
    }
    public   void resetPage(){
        page = 1;
    }

    @Override
    public void onReceiveEvent(MessageEvent event) {
        super.onReceiveEvent(event);
        // DEL_CONVERSATION and the literal type 1 both reload from page 1. REFRESHE_ACTIVITY
        // reloads without resetting page: if page is 3, it fetches page 3 and onSuccess appends
        // those rows.
        switch (event.getType()) {
            case HandlerCode.DEL_CONVERSATION:
                acceptDelete(event);
                break;
            case 1:
                resetPage();
                onInitData();
                break;
            case HandlerCode.REFRESHE_ACTIVITY:
                onInitData();
                break;
        }
    }
    //监听到消息
    public void acceptDelete(MessageEvent event) {
        // Reloads from page 1; the event's contents are not read.
        resetPage();
        onInitData();
    }

    /**
     * @param type 0 退出 1解散 有弹框
     */
    private void showPopu(int type, String title, GroupListFragmentBean.DataBean dataBean) {
        // Opens a dialog that collects a typed reason before quitting (type 0) or dissolving (type
        // 1) the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_hx_chat_delete_activity, null);
        builder.setView(inflate);
        // builder.show() creates and displays the dialog at once. The cancel and confirm buttons
        // dismiss the instance it returns.
        AlertDialog dialog = builder.show();
        RecyclerView rvComplaint = inflate.findViewById(R.id.rv_complaint);
        TextView tvEdtNum = inflate.findViewById(R.id.tv_edt_num);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        View vDocusCancel = inflate.findViewById(R.id.v_docus_cancl);
        View vDocusOk = inflate.findViewById(R.id.v_docus_ok);
        EditText etMessage = inflate.findViewById(R.id.et_message);
        TextView tvReleaseDynamic = inflate.findViewById(R.id.mine_release_dynamic);
        tvTitle.setText(title);
        // The reason options are fetched asynchronously into rv_complaint while the dialog is
        // already showing.
        remoteToReport(rvComplaint);
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the typed length against 100; for example, twelve characters display
                // 12/100.
                tvEdtNum.setText(etMessage.getText().toString().length() + "/100");
            }
        });
        vDocusCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        vDocusOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reason keeps the dialog open and shows a toast. Otherwise the request
                // is sent and the dialog closes without waiting for the reply.
                if (StringUtils.isNullOrEmpty(etMessage.getText().toString())) {
                    ToastUtils.showToast(mContext, "请输入详细信息");
                } else {
                    doActive(type, etMessage.getText().toString(), dataBean);
                    dialog.dismiss();
                }
            }
        });
    }

    private void remoteToReport(RecyclerView rvComplaint) {
        // Fetches the list of reason strings (type 1) and shows them as single-choice rows in the
        // dialog's list.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.REMOTE_DISSPULTION_OR_EXIT_ACTIVITY)
                .addParam("type", 1)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {

                        Log.e("测试数据", data);
                        // The response is parsed as a JSON array of strings, and each string is
                        // wrapped in a ComplaintBean for the adapter.
                        List<String> complaintBeans01 = com.ixvera.commoncore.utils.JSONUtils.jsonString2Beans(data, String.class);
                        List<ComplaintBean> complaintBeans = new ArrayList<>();
                        rvComplaint.setLayoutManager(new LinearLayoutManager(mContext));
                        for (String classfy_name : complaintBeans01) {
                            complaintBeans.add(new ComplaintBean(classfy_name));
                        }
                        ComplaintAdapter complaintAdapter = new ComplaintAdapter();
                        complaintAdapter.setNewInstance(complaintBeans);
                        rvComplaint.setAdapter(complaintAdapter);
                        complaintAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                                List<ComplaintBean> data1 = adapter.getData();
                                switch (view.getId()) {
                                    case R.id.ll_rootview:
                                        // Tapping a row first unchecks every row, so the check
                                        // below finds the tapped row unchecked and always sets it.
                                        // At most one row is checked at a time, and tapping a
                                        // checked row leaves it checked.
                                        for (int i = 0; i < complaintBeans01.size(); i++) {
                                            data1.get(i).setChecked(false);
                                        }
                                        if (data1.get(position).isChecked()) {
                                            data1.get(position).setChecked(false);
                                        } else {
                                            data1.get(position).setChecked(true);
                                        }
                                        complaintAdapter.notifyDataSetChanged();
                                        break;
                                }
                            }
                        });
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


    private void doActive(int type, String s, GroupListFragmentBean.DataBean dataBean) {
        // Sends the quit or dissolve request with the typed reason. type here is the dialog's 0 or
        // 1, not the tab type.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.EXIST_ACTIVE)
                .addParam("activity_id", dataBean.getActivity_id())
                .addParam("reason", s)
                .addParam("type", type)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        ToastUtils.showToast(mContext, msg);
                        // autoRefresh fires the refresh listener, which resets page to 1 and
                        // reloads the list so the changed row is updated.
                        srfLayout.autoRefresh();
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

    private void deleteActivity(GroupListFragmentBean.DataBean dataBean, int position) {
        // Deletes the activity on the server and, on success, removes its row locally at the
        // clicked position without reloading the list.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DELETE_ACTIVITY)
                .addParam("activity_id", dataBean.getActivity_id())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("测试数据", data);
                        ToastUtils.showToast(mContext, msg);
                        // 先从数据中移除，再通知列表
                        if (position >= 0 && position < groupListFragmentAdapter.getData().size()) {
                            groupListFragmentAdapter.getData().remove(position);
                        }
                        groupListFragmentAdapter.notifyItemRemoved(position);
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

    /** 活动按钮点击事件（聊天界面or答疑界面）
     */
    public void mRlvOnclike(GroupListFragmentBean.DataBean dataBean, int position) {
        // With no local chat conversation for the group id, posts a sticky
        // MESSAGE_TO_ACTIVITY_STATUSE bean and opens the event details screen. Expired activities
        // (is_timeOut 1) are marked with type 5.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(dataBean.getGroup_id());
        if (conversation == null) {
            HomeActivityLisstBean.DataBean mDataBean = new HomeActivityLisstBean.DataBean();
            mDataBean.setActivity_id(dataBean.getActivity_id());
            mDataBean.setAid(dataBean.getActivity_id());
            if(dataBean.getIs_timeOut() == 1 ){
                mDataBean.setType(5);
            }
            mDataBean.setGroup_id(dataBean.getGroup_id());
            EventBusUtils.postSticky(new MessageEvent<HomeActivityLisstBean.DataBean>(HandlerCode.MESSAGE_TO_ACTIVITY_STATUSE, mDataBean));
            App.openActivity(getActivity(), EventDetailsActivity.class);
            return;
        }
        //被踢后跳到聊天界面
        if (conversation.getLastMessage() != null && conversation.getLastMessage().ext().containsKey("reason")) {
            EMMessage lastMessage = conversation.getLastMessage();
            // An unread last message whose ext holds a reason key opens the chat at once, but only
            // when total_num is 1.
            if (lastMessage.isUnread() && dataBean.getTotal_num() == 1) {
                toHuanXin(dataBean, position);
                return;
            }
        }
        // Joined activities open the chat whenever is_timeOut is 0. When is_timeOut is non-zero,
        // only is_group 1 opens the chat; other expired rows do nothing.
        if (dataBean.getIs_join() == 1) {
            if (dataBean.getIs_timeOut() == 0) {
                if (dataBean.getIs_group() == 0) {
                    if (dataBean.getIs_start() == 0) {
                        toHuanXin(dataBean, position);
                    } else {
                        toHuanXin(dataBean, position);
                    }
                } else {
                    toHuanXin(dataBean, position);
                }
            } else {
                //活动已过期
                if (dataBean.getIs_group() == 1) {
                    toHuanXin(dataBean, position);
                }
            }

        } else {
            //活动未加入
            if (dataBean.getIs_timeOut() == 1) {
                HomeActivityLisstBean.DataBean mDataBean = new HomeActivityLisstBean.DataBean();
                mDataBean.setActivity_id(dataBean.getActivity_id());
                mDataBean.setAid(dataBean.getActivity_id());
                mDataBean.setType(5);
                mDataBean.setGroup_id(dataBean.getGroup_id());
                //活动已结束
                EventBusUtils.postSticky(new MessageEvent<HomeActivityLisstBean.DataBean>(HandlerCode.MESSAGE_TO_ACTIVITY_STATUSE, mDataBean));
                App.openActivity(getActivity(), EventDetailsActivity.class);
            } else {
                HomeActivityLisstBean.DataBean mDataBean = new HomeActivityLisstBean.DataBean();
                mDataBean.setActivity_id(dataBean.getActivity_id());
                mDataBean.setAid(dataBean.getActivity_id());
                mDataBean.setGroup_id(dataBean.getGroup_id());
                EventBusUtils.postSticky(new MessageEvent<HomeActivityLisstBean.DataBean>(HandlerCode.MESSAGE_TO_ACTIVITY_STATUSE, mDataBean));
                App.openActivity(getActivity(), EventDetailsActivity.class);
            }
        }
    }
    /**
     * 跳转环信 聊天界面
     */
    public void toHuanXin(GroupListFragmentBean.DataBean dataBean, int is_activity) {
        // Saves the group title in preferences under the group id, then opens HXChatActivity with
        // the group id as userId and chat type 2.
        App.mPreferenceProvider.setOthersGroupName(String.valueOf(dataBean.getGroup_id()), dataBean.getTitle());
        Bundle bundle = new Bundle();
        bundle.putString("userId", String.valueOf(dataBean.getGroup_id()));
        // 2 = 群聊
        bundle.putInt("chatType", 2);
        // publish_type gets whatever the caller passes: the tab type from the click handler, or
        // the same value forwarded as mRlvOnclike's position parameter.
        bundle.putInt("publish_type", is_activity);
        bundle.putString("activity_id", "" + dataBean.getActivity_id());
        App.openActivity(mContext, HXChatActivity.class, bundle);
    }
}
