/*
 * Shows a paged list of activity notifications from the server and acts on each tapped
 * notification according to its type. Sign-up requests open a review dialog, some types open a
 * group chat, and type 5 opens the event detail screen. Pull-to-refresh resets mPage to 1 and
 * load-more increments it. mRemoteMesageList fetches one page; its callback either replaces the
 * adapter data (page 1) or appends to it, and it also copies every received item into
 * unreadMessageBeanDataList, which the tap handler reads by position. A sign-up request goes
 * through mRemoteToSignUpMessage, then creatDialog, then mRefusedAgreeoJoin, which updates the
 * tapped message's verify_state once the server accepts the decision.
 */
package com.ixvera.lepin.view.activity.message;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.LogUtils;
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
import com.ixvera.lepin.view.activity.home.EventDetailsActivity;
import com.ixvera.lepin.view.adapter.message.ActivityMessageListAdapter;
import com.ixvera.lepin.view.bean.home.HomeActivityLisstBean;
import com.ixvera.lepin.view.bean.message.ToSignUpMessageBean;
import com.ixvera.lepin.view.bean.message.UnreadMessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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

/*
活动消息列表
 */
public class ActivityMessageActivity extends BaseActivity {
    /**
     * Two code sets coexist. AGREE and REGUSED_TO (0 and 1) are unused. The STATUSE_ values (0
     * pending, 1 agreed, 2 refused) match a message's verify_state, are what the dialog sends as
     * status and are what the join response handler checks.
     */
    @BindView(R.id.img_notf_breack)   //消息列表边的返回图标
    ImageView imgNotfBreack;
    @BindView(R.id.rcy_ntf)
    RecyclerView rcyNtf;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private ActivityMessageListAdapter activityMessageListAdapter;
    /**
     * Holds the most recently parsed list response and is overwritten on every successful page
     * load.
     */
    private UnreadMessageBean unreadMessageBean;
    /**
     * Number of the newest page requested, starting at 1; the list callback compares its own page
     * against it to decide whether to apply or drop a response.
     */
    private int mPage = 1;
    /**
     * Mirrors the adapter rows so the click handler can index them; both are filled from the same
     * response in the same callback, so positions stay aligned.
     */
    private List<UnreadMessageBean.DataBean> unreadMessageBeanDataList = new ArrayList<>();
    private final int AGREE = 0;//同意申请
    private final int REGUSED_TO = 1;//拒绝申请
    private final int STATUSE_AGREE = 1;//申请状态已同意
    private final int STATUSE_REGUSED_TO = 2;//申请状态已拒绝
    private final int STATUSE_TO_AUDIT = 0;//申请状态等待审核
    private UnreadMessageBean.DataBean dataBean;
    /**
     * Closes the screen; it is attached to the back icon by the binding class.
     */
    @OnClick(R.id.img_notf_breack)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter and layout manager are set before any listener and before the first load at
        // the end of this method, so callbacks always find a ready adapter.
        activityMessageListAdapter = new ActivityMessageListAdapter();
        rcyNtf.setLayoutManager(new LinearLayoutManager(mContext));
        rcyNtf.setAdapter(activityMessageListAdapter);
        activityMessageListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete button inside a row is handled; it sends the row's activity id,
                // so the delete is keyed by activity rather than by message.
                if (view.getId()==R.id.btn_delete) {
                    deleteMassge(activityMessageListAdapter.getItem(position).getActivity_id());
                }
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the mirror list before the request means stale rows cannot be tapped
                // while page 1 loads, and the page-1 success path clears it again so repeated
                // refreshes do not duplicate rows.
                mPage = 1;
                if (unreadMessageBeanDataList != null) {
                    unreadMessageBeanDataList.clear();
                }
                // The refresh indicator is stopped right after the request is queued, and the
                // page-1 success path stops it again.
                mRemoteMesageList(mPage);
                //完成加载刷新
                srl.finishRefresh();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page counter advances before the request and steps back on error or
                // failure.
                mPage++;
                // Example: with mPage at 2, load-more sends page 3; if that request errors, mPage
                // returns to 2, so the next load-more asks for page 3 again.
                mRemoteMesageList(mPage);
                //完成加载刷新
                srl.finishLoadMore();
            }
        });
        activityMessageListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps on positions beyond the mirror list are ignored, for example while a
                // refresh has cleared it and page 1 has not arrived yet.
                if (unreadMessageBeanDataList.size() > position) {
                    /*这里添加是修改已读未读的状态*/
                    unreadMessageBeanDataList.get(position).setIs_read(1);          //1是已读
                    // Marks the row read locally and redraws only that row; no request is sent
                    // here.
                    activityMessageListAdapter.notifyItemChanged(position);
                    // Stored in a field as the message last tapped. The sign-up dialog keeps its
                    // own message.
                    dataBean = unreadMessageBeanDataList.get(position);
                    // Type dispatch: 0 opens the sign-up review, 1 opens chat with publish_type 1,
                    // 2 and 3 do nothing, 4 opens chat with publish_type 0, 5 opens the event
                    // details, and 6 depends on the current user.
                    if (dataBean.getType() == 0) {/*这是关于处理申报的*/
                        mRemoteToSignUpMessage(dataBean);//调用我要申报
                    } else if (dataBean.getType() == 1) {  /*这是关于被通知点赞*/
                        toHX(dataBean,dataBean.getType());
                    } else if (dataBean.getType() == 2) {/*这是关于被通知评论*/
                    } else if (dataBean.getType() == 3) {/*这是关于被通知回复评论*/
                    } else if (dataBean.getType() == 4) {     //被邀请进群
                        toHX(dataBean,0);
                    } else if (dataBean.getType() == 5) {
                        //申报成功
                        HomeActivityLisstBean.DataBean bean = new HomeActivityLisstBean.DataBean();
                        bean.setType(5);
                        bean.setActivity_id(dataBean.getActivity_id());
                        bean.setAid(dataBean.getActivity_id());
                        bean.setGroup_id(dataBean.getGroup_id());
                        EventBusUtils.postSticky(new MessageEvent(HandlerCode.MESSAGE_TO_ACTIVITY_STATUSE, bean));
                        App.openActivity(mContext, com.ixvera.lepin.view.activity.home.EventDetailsActivity.class);

                    } else if (dataBean.getType() ==6
                    ) {
                        //通知发起人引入提问成功
                        if (App.mPreferenceProvider.getUId().equals(String.valueOf(dataBean.getU_id()))){//登入后用户是创建者，就进群
                            toHX(dataBean,0);
                        }else {//不是创建人就进引入页面
                            toHX(dataBean,1);
                        }

                    }
                }
            }
        });
        mRemoteMesageList(mPage);

    }

    /**
     * 删除活动消息
     * @param aid 活动id
     */
    private void deleteMassge(int aid) {
        // On success it triggers an automatic refresh, which runs the refresh listener and reloads
        // from page 1; errors and connection failures are silently ignored.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.DELETE_EVENT_MESSAGE)
                .addParam("aid", aid) //活动id
                .post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String o, String msg) {
                        LogUtils.e(mContext.getPackageName() + "TAG", "删除活动消息：" + o);
                        srl.autoRefresh();
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    /*进群天聊
     * publish_type  0发布活动里申请的天聊  1引入热心人的天聊
     * */
    public void toHX(UnreadMessageBean.DataBean dataBean,int publish_type) {
        // Stores the activity title as the group's display name before opening the chat, then
        // passes the group id as userId with chatType 2 and the activity id as a string.
        App.mPreferenceProvider.setOthersGroupName(dataBean.getGroup_id(),dataBean.getActivity_title());
        Bundle bundle = new Bundle();
        bundle.putString("userId", dataBean.getGroup_id());
        bundle.putInt("chatType", 2);
        bundle.putInt("publish_type",publish_type);
        bundle.putString("activity_id",""+dataBean.getActivity_id());
        App.openActivity(mContext, HXChatActivity.class, bundle);
    }

    /*活动消息列表请求*/
    private void mRemoteMesageList(int pager) {
        // The page sent is captured as pager, so the callbacks judge staleness by the page they
        // asked for rather than by the current counter.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ACITVITY_MESSAGE_NOTIFACTION_LIST)
                .addParam("page", pager)
                .post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String o, String msg) {
                        Log.e("测试数据", o);
                        unreadMessageBean = JSONUtils.jsonString2Bean(o, UnreadMessageBean.class);
                        // A response that does not parse returns early, leaving the adapter, the
                        // mirror list and mPage unchanged.
                        if (unreadMessageBean == null) {
                            return;
                        }
                        // This branches on the pager argument. A later page that arrives after a
                        // refresh reset the counter is dropped.
                        if (pager > mPage) {
                            return;
                        }
                        // Page 1 replaces the adapter data outright and empties the mirror. A
                        // later page is appended, and an empty later page closes load-more: for
                        // example, page 4 returning [] stops further load-more until the next
                        // refresh.
                        if (pager == 1) {
                            unreadMessageBeanDataList.clear();
                            activityMessageListAdapter.setNewInstance(unreadMessageBean.getData());
                            srl.finishRefresh();
                            activityMessageListAdapter.notifyDataSetChanged();
                        } else {
                            if (unreadMessageBean.getData().size() == 0) {
                                srl.finishLoadMoreWithNoMoreData();
                            } else {
                                activityMessageListAdapter.addData(unreadMessageBean.getData());
                                srl.finishLoadMore();
                            }
                            activityMessageListAdapter.notifyDataSetChanged();
                        }
                        // Appended after either branch so the mirror grows by exactly the rows the
                        // adapter received; an empty page adds nothing.
                        unreadMessageBeanDataList.addAll(unreadMessageBean.getData());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The counter steps back only for a page above 1 that is still the newest
                        // request. For example, a page-3 error after a refresh has reset mPage to
                        // 1 leaves mPage at 1.
                        if (pager > 1 && pager == mPage) {
                            mPage--;
                        }
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (pager > 1 && pager == mPage) {
                            mPage--;
                        }
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    /*申报*/
    public void mRemoteToSignUpMessage(UnreadMessageBean.DataBean dataBean) {
        // Sends the tapped message's own id, not its activity id, to fetch the applicant's
        // details.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.REMOTE_TO_SIGN_UP_MESSAGE)
                .addParam("msg_id", dataBean.getId()) //消息id
                .post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String o, String msg) {
                        Log.e("测试数据", o);
                        ToSignUpMessageBean toSignUpMessageBean = JSONUtils.jsonString2Bean(o, ToSignUpMessageBean.class);
                        // The message's verify_state (0 pending, 1 agreed, 2 refused) decides
                        // which buttons the dialog shows. A failed parse opens no dialog.
                        if (toSignUpMessageBean == null) {
                            return;
                        }
                        // The verify_state passed here is read once when the dialog opens, so the
                        // buttons' behaviour is fixed for that dialog instance.
                        creatDialog(toSignUpMessageBean, dataBean.getVerify_state(), dataBean);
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

    //关于申报弹出窗
    public void creatDialog(ToSignUpMessageBean toSignUpMessageBean, int type, UnreadMessageBean.DataBean dataBean) {
        // The dialog is shown before its views are filled; the inflated view is kept, so its
        // children can still be found and set after show.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_sign_up_to_remind_dialog, null);
        builder.setView(view);
        AlertDialog show = builder.show();
        TextView tv_activity_title = view.findViewById(R.id.tv_activity_title);
        ImageView img_mine_icon = view.findViewById(R.id.img_mine_icon);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_sex_num = view.findViewById(R.id.tv_sex_num);
        TextView tv_sex_num01 = view.findViewById(R.id.tv_sex_num01);
        TextView tv_shengyu_num = view.findViewById(R.id.tv_shengyu_num);
        TextView tv_reson = view.findViewById(R.id.tv_reson);
        TextView to_sign_up_reason = view.findViewById(R.id.to_sign_up_reason);
        Button bt_ok = view.findViewById(R.id.bt_ok);
        Button bt_cancel = view.findViewById(R.id.bt_cancel);

        tv_activity_title.setText(toSignUpMessageBean.getTitle());//活动标题
        tv_name.setText(toSignUpMessageBean.getUser_nickname());//申报人名字
        ImageUtils.getCircularPic(toSignUpMessageBean.getHead_img(), img_mine_icon, mContext, 0, 0);//申报人头像
        tv_sex_num.setText("女性：" + toSignUpMessageBean.getWoman() + "名");//申报人数
        tv_sex_num01.setText("男性：" + toSignUpMessageBean.getMan() + "名");//申报人数
        tv_shengyu_num.setText("剩余席位：" + toSignUpMessageBean.getRemain() + "名");//剩余人数
        // When the reason is empty, both the label and the reason text are hidden; the text is
        // still set, with no visible effect.
        if (StringUtils.isNullOrEmpty(toSignUpMessageBean.getReason())) {
            to_sign_up_reason.setVisibility(View.GONE);
            tv_reson.setVisibility(View.GONE);
        }
        to_sign_up_reason.setText(toSignUpMessageBean.getReason());//申报人理由
        // State 1 leaves only the ok button, labelled as passed, and state 2 leaves only the
        // cancel button, labelled as refused. State 0, or any other value, keeps both buttons with
        // their layout labels.
        if (1 == type) {//1已经同意
            bt_cancel.setVisibility(View.GONE);
            bt_ok.setText("已通过");
        }
        if (2 == type) {//2拒绝
            bt_ok.setVisibility(View.GONE);
            bt_cancel.setText("已拒绝");
        }
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the pending state (0) sends an approval; in any other state the tap returns
                // and the dialog stays open.
                if (type != STATUSE_TO_AUDIT) {//只有等待审核时才处理
                    return;
                }
                mRefusedAgreeoJoin(toSignUpMessageBean, STATUSE_AGREE,dataBean);
                show.dismiss();
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns only when the message is already refused. Because cancel is hidden in
                // state 1, a refusal is sent in practice from the pending state or from unexpected
                // values.
                if (type == STATUSE_REGUSED_TO) {//已拒绝时不处理
                    return;
                }
                mRefusedAgreeoJoin(toSignUpMessageBean, STATUSE_REGUSED_TO,dataBean);
                show.dismiss();
            }
        });

    }

    /*拒绝or同意加入*/
    //status   //1、同意，默认0  2、拒绝
    public void mRefusedAgreeoJoin(ToSignUpMessageBean toSignUpMessageBean, int status, UnreadMessageBean.DataBean dataBean) {
        // Sends the applicant's user id, the activity id of the tapped message and status 1
        // (agree) or 2 (refuse).
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.REFUSED_AGREE_TO_JOIN)
                .addParam("user_id", toSignUpMessageBean.getUser_id()) //申请人id
                .addParam("activity_id", dataBean.getActivity_id()) //活动表id
                .addParam("status", status)

                .post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String o, String msg) {
                        Log.e("测试数据", o);
                        ToastUtils.showToast(mContext, msg);
                        // Local state follows the status sent, so the dialog shows it on the next tap.
                        if (status == STATUSE_AGREE) {//同意申请
                            toSignUpMessageBean.setStatus(1);
                            dataBean.setVerify_state(1);
                        } else if (status == STATUSE_REGUSED_TO) {//拒绝申请
                            toSignUpMessageBean.setStatus(2);
                            dataBean.setVerify_state(2);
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

    @Override
    public int getLayoutId() {
        // Supplies the layout that the base class inflates for this screen.
        return R.layout.activity_message_activity;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
