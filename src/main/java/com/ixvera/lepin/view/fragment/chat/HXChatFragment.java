/*
 * Extends the library chat screen for one-to-one (chatType 1), group-activity (2) and
 * customer-service (4) conversations. setUpView picks the title, menu icons and header from
 * chatType. In group chats it loads member avatars, and it lets the publisher dissolve the
 * activity or a member leave it through a reason dialog that posts to the server. A video call
 * first asks the server for the remaining chat minutes, shows a reminder at five minutes or fewer,
 * then opens VideoCallActivity. The fields time, timer, timerNum and isOur tie this together:
 * EventBus events start timing or call uploadeChatTime, which posts the elapsed minutes only when
 * this side started the call.
 */
package com.ixvera.lepin.view.fragment.chat;

import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.PreferenceProvider;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.activity.home.EventDetailsActivity;
import com.ixvera.lepin.view.activity.mine.ChatAboutPackageActivity;
import com.ixvera.lepin.view.activity.mine.PersonalDataActivity;
import com.ixvera.lepin.view.adapter.mine.ComplaintAdapter;
import com.ixvera.lepin.view.bean.chat.GiftBean;
import com.ixvera.lepin.view.bean.home.HomeActivityLisstBean;
import com.ixvera.lepin.view.bean.home.InformationListBean;
import com.ixvera.lepin.view.bean.mine.SpareTimeForChatting;
import com.ixvera.lepin.view.bean.single.ComplaintBean;
import com.ixvera.lepin.view.popu.WarmReminderPuPo;
import com.ixvera.lepin.widget.BubblePopupView;
import com.ixvera.video.activity.VideoCallActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.domain.GroupBean;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.hyphenate.easeui.widget.EaseChatPrimaryMenu;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 环信聊天界面
 */
public class HXChatFragment extends EaseChatFragment implements View.OnClickListener, EaseChatFragment.EaseChatFragmentHelper {

    /**
     * Extend-menu item ids: ITEM_PICTURE and ITEM_TAKE_PICTURE are registered in
     * registerExtendMenuItem and dispatched in onExtendMenuItemClick, where ITEM_TAKE_PICTURE
     * starts the video-call flow rather than the camera.
     */
    static final int ITEM_PICTURE = 1;
    static final int ITEM_TAKE_PICTURE = 2;
    static final int ITEM_COMPLAINTS_REPORT = 3; //投诉举报
    static final int ITEM_JOIN_THE_BLACKLIST = 4;//加入黑名单
    static final int ITEM_HIDE_IT = 5; //隐藏它
    static final int ITEM_COMMENT_ON_HIM = 6; //吐槽他

    /**
     * timer holds the one-shot alarms scheduled by startTiming and getSpareTimeForChatting(), and
     * timerNum drives the per-second tick of startTime. After a cancel both are set to null so the
     * next caller builds a new Timer, because a cancelled java.util.Timer rejects further schedule
     * calls.
     */
    private Timer timer;
    private Timer timerNum;
    /**
     * Seconds counted by startTime for the current call; zero means no call is being timed. It is
     * incremented on the timerNum thread and read and reset on the main thread.
     */
    private int time = 0;
    private EaseChatPrimaryMenu primaryMenu;
    private PreferenceProvider priPreferencesUtils;
    private String name;
    /**
     * Last successful GET_CHAT_TIME response, null until the first one arrives; startTiming and
     * the reminder popup read the remaining minutes and the VIP flag from it.
     */
    private SpareTimeForChatting spareTimeForChatting;
    private WarmReminderPuPo warmReminderPuPo;
    /**
     * body_title holds the value of the reason row last checked in the dissolve/exit dialog.
     */
    private String body_title = "";
    private String body_message = "";
    private InformationListBean.DataBean mData = new InformationListBean.DataBean();

    private GroupAdapter groupAdapter;
    /**
     * True once startVideoCall has run from this side; uploadeChatTime only posts minutes while it
     * is true. The VIP path, CALL_CANCEL, the low-balance cancel, any key on the reminder popup
     * and setIsOur all put it back to false.
     */
    private boolean isOur = false;

    @Override
    protected void setUpView() {

        super.setUpView();
        // The provider must exist before the stored display name is looked up below; names are
        // read by toChatUsername from local preferences.
        priPreferencesUtils = new PreferenceProvider(getActivity());
        super.setUpView();
        titleBar.setLeftImageResource(R.drawable.icon_back);
        //注册
        EventBusUtils.register(this);
        primaryMenu = ((EaseChatPrimaryMenu) inputMenu.getPrimaryMenu());
        // chatType 1 is a one-to-one chat with a visible right title area, 2 a group tied to an
        // activity, and 4 customer service with a fixed title.
        if (chatType == 1) { //单聊
            name = priPreferencesUtils.getOthersUserName(toChatUsername);
            titleBar.setTitle(name);
            primaryMenu.changeChatAndGroup01(); //修改菜单图标
            titleBar.getRightLayout().setVisibility(View.VISIBLE);
        } else if (chatType == 2) { //群聊
            titleBar.getRightLayout().setVisibility(View.GONE);
            name = priPreferencesUtils.getOthersGroupUserName(toChatUsername);
            titleBar.setTitle(name);
            tvTitleName.setText(name);
            // Tapping the group header opens the activity details. The id travels as a sticky
            // event so that EventDetailsActivity can still read it after it starts. activity_id
            // must parse as an int, or parseInt throws NumberFormatException here.
            rlRootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeActivityLisstBean.DataBean dataBean = new HomeActivityLisstBean.DataBean();
                    dataBean.setActivity_id(Integer.parseInt(activity_id));
                    dataBean.setAid(Integer.parseInt(activity_id));
                    EventBusUtils.postSticky(new MessageEvent(HandlerCode.MESSAGE_TO_ACTIVITY_STATUSE, dataBean));
                    App.openActivity(getActivity(), EventDetailsActivity.class);
                }
            });
            primaryMenu.changeChatAndGroup(); //修改菜单图标

            // In group chats the camera icon on the primary menu takes a photo directly.
            primaryMenu.ivTake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPicFromCamera();
                }
            });
        } else if (chatType == 4) { //客服

            name = priPreferencesUtils.getOthersUserName(toChatUsername);
            titleBar.setTitle("在线客服");
            primaryMenu.changeChatAndGroup02(); //修改菜单图标
            titleBar.getRightLayout().setVisibility(View.GONE);
        }

        // The listener set on the next line replaces this one, so a tap on the right title area
        // runs the empty handler below.
        titleBar.setRightLayoutClickListener(this);
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        //标题栏左侧点击事件
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // REFRESHE_UNREAD is posted before the activity finishes, so subscribers can
                // recount unread messages as the chat closes.
                Log.e("点击返回", "------------------通知刷新未读消息");
                EventBusUtils.post(new MessageEvent(HandlerCode.REFRESHE_UNREAD));
                getActivity().finish();
            }
        });
        if (chatType == 1) { //单聊
            rlRootview.setVisibility(View.GONE);
        } else if (chatType == 2) { //群聊
            // publish_type 0 marks the current user as the activity's publisher, who is offered
            // "dissolve"; anyone else is offered "exit". showPopu receives type 1 for dissolve and
            // 0 for exit and forwards it to the server.
            if (publish_type == 0) {
                tv_active_state.setVisibility(View.GONE);
                tvStatus.setText("解散活动");
            } else {
                tv_active_state.setVisibility(View.VISIBLE);
                tvStatus.setText("退出活动");
            }
            rlRootview.setVisibility(View.VISIBLE);
            // Member avatars are only fetched for group chats, since only they show the header
            // grid.
            onInitData();
            tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (publish_type == 0) { //管理人解散活动
                        showPopu(1, "解散活动");
                    } else {
                        showPopu(0, "退出活动");
                    }
                }
            });
        } else if (chatType == 4) { //客服
            rlRootview.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread for events posted by the call screen and other pages; the null check
     * guards posts without an event object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(MessageEvent eventbus) {
        if (eventbus == null) {
            return;
        }
        switch (eventbus.getType()) {
            case HandlerCode.TO_CHAT_ABOUT_PACKAGE_ACTIVITY://跳转到聊天套餐界面
                // The package screen opens 200 ms later. The event data must be an Integer chat
                // type, or the cast throws ClassCastException.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("chat_type", (int) eventbus.getData());
                        App.openActivity(getActivity(), ChatAboutPackageActivity.class, bundle);
                    }
                }, 200);
                break;
            // Both codes take the upload path. uploadeChatTime returns without any request when
            // this side did not start the call.
            case HandlerCode.UPLOADE_CHART_TIME:
            case HandlerCode.END_CALL: //结束通话 or 挂断电话
                //更新通话时间
                Log.e("挂断电话调用", "结束通话更新通话时间" + isOur);
                uploadeChatTime();
                break;
            case HandlerCode.UP_CHART_TIME:
                // Uploads the elapsed minutes, then calls the no-argument overload, which restarts
                // the per-second tick and schedules a new five-minute task on timer.
                uploadeChatTime();
                getSpareTimeForChatting();
                break;
            case HandlerCode.REFRASH_FOR_THE_REST_OF: //查询剩余通话时间
                // The data must be an Integer request type: 1 means the user asked for a call and
                // 3 means restart the billing alarm, as handled in getSpareTimeForChatting(View,
                // int).
                getSpareTimeForChatting(null, (Integer) eventbus.getData());
                break;
            case HandlerCode.CALL_CANCEL: //删除自己视频标记
                isOur = false;
                Log.e("是否自己发起", "-----------------" + isOur);
                break;
            case HandlerCode.RELEASE_CALCULATE_TALK_TIME: //开始计费计时
                startTiming();
                break;
        }
    }


    //上传通话时间
    private void uploadeChatTime() {
        // For a call this side did not start, only a running tick is stopped and counted time is
        // dropped; nothing is sent to the server.
        if (!isOur) {//不是自己的视频不用更新
            if (time > 0) {//之前在计时
                time = 0;
                timerNum.cancel();
                timerNum = null;
                timer = null;
            }
            return; //停止计时
        }
        Log.e("挂断电话调用", "结束通话更新通话时间中， 暂停时间延时");
        // Both timers are cancelled before the request, so no further seconds or alarms fire while
        // the upload is in flight.
        if (timer != null) {
            timer.cancel();
            timerNum.cancel();
            timerNum = null;
            timer = null;
        }
        // The server user id is the conversation id minus its first three characters. An id
        // shorter than three characters throws StringIndexOutOfBoundsException.
        String sercerId = toChatUsername.substring(3, toChatUsername.length());
        // Seconds are rounded up to whole minutes: time 61 gives 1 then 2, time 120 gives exactly
        // 2, and time 0 gives 0.
        int minutes = (int) (time / 60);
        if (time % 60 > 0) {
            minutes++;
        }
        Log.e("挂断电话调用", "mm:" + minutes + "-------time" + time);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.UPDATE_USER_CHAT_TIME)
                .addParam("time", minutes)
                .addParam("chat_user_id", sercerId)
                .post()
                .build()
                .enqueue(getActivity(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("挂断电话调用", "结束通话更新通话时间， 已更新");
                        Log.e("测试数据", data);
                        // time is reset only on success; after an error or failure it keeps its
                        // count even though the timers are already cancelled.
                        time = 0;
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(getActivity(), "~连接服务器失败~");
                    }
                });

    }

    /**
     * Builds the dissolve/exit dialog. The reason list fills in asynchronously through
     * remoteToReport, and confirming sends the typed text with the same type to doActive.
     */
    private void showPopu(int type, String title) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_hx_chat_delete_activity, null);
        builder.setView(dialogView);
        // show() creates and displays the dialog; the returned instance is what the cancel and
        // confirm buttons dismiss.
        final AlertDialog dialog = builder.show();
        RecyclerView rv_complaint = dialogView.findViewById(R.id.rv_complaint); //投诉列表
        TextView tv_edt_num = dialogView.findViewById(R.id.tv_edt_num); //输入字数
        TextView tv_title = dialogView.findViewById(R.id.tv_title);
        View v_docus_cancl = dialogView.findViewById(R.id.v_docus_cancl);
        View v_docus_ok = dialogView.findViewById(R.id.v_docus_ok);
        EditText et_message = dialogView.findViewById(R.id.et_message);
        TextView close = dialogView.findViewById(R.id.mine_release_dynamic);

        tv_title.setText(title);
        remoteToReport(type, rv_complaint);
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only displays the current length against 100; no limit is applied in this code.
                tv_edt_num.setText(et_message.getText().toString().length() + "/100");
            }
        });
        v_docus_cancl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        v_docus_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty text box blocks submission. Checking a reason row is not required.
                if (StringUtils.isNullOrEmpty(et_message.getText().toString())) {
                    ToastUtils.showToast(getActivity(), "请输入详细信息");
                    return;
                }
                doActive(type, et_message.getText().toString());
                dialog.dismiss();
            }
        });

    }

    //请求解散/退出原因列表
    private void remoteToReport(int type, RecyclerView rv_complaint) {
        // Asks the server for the reasons of the given type (1 dissolve, 0 exit). The response is
        // parsed as a JSON array of strings, and each string becomes one ComplaintBean row.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.REMOTE_DISSPULTION_OR_EXIT_ACTIVITY)
                .addParam("type", type)
                .post()
                .build()
                .enqueue(getActivity(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("测试数据", data);
                        ComplaintBean complaintBean = JSONUtils.jsonString2Bean(data, ComplaintBean.class);
                        List<String> complaintBeans01 = com.ixvera.commoncore.utils.JSONUtils
                                .jsonString2Beans(data, String.class);

                        List<ComplaintBean> list01 = new ArrayList<>();
                        rv_complaint.setLayoutManager(new LinearLayoutManager(getContext()));
                        for (String s : complaintBeans01) {
                            list01.add(new ComplaintBean(s));
                        }
                        ComplaintAdapter complaintAdapter = new ComplaintAdapter();
                        complaintAdapter.setNewInstance(list01);
                        rv_complaint.setAdapter(complaintAdapter);
                        complaintAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                List<ComplaintBean> data00 = adapter.getData();
                                if (view.getId() == R.id.ll_rootview) {

                                    // Every row is unchecked first, so at most one row is ever
                                    // checked. Because the tapped row was just cleared too, the
                                    // else branch runs: each tap checks that row and copies its
                                    // value into body_title. The loop bound equals the adapter
                                    // size because the adapter was filled from the same list.
                                    for (int i = 0; i < complaintBeans01.size(); i++) {
                                        data00.get(i).setChecked(false);
                                    }
                                    if (data00.get(position).isChecked()) {
                                        data00.get(position).setChecked(false);
                                    } else {
                                        data00.get(position).setChecked(true);
                                        body_title = data00.get(position).getValue();
                                    }
                                    complaintAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(getActivity(), msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(getActivity(), "~连接服务器失败~");
                    }
                });

    }

    //向服务端发出退出或解散
    private void doActive(int type, String content) {
        // Posts activity_id, the typed reason and the type. On success the whole chat activity is
        // finished; on error the server message is toasted and the dialog stays closed.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.EXIST_ACTIVE)
                .addParam("activity_id", activity_id)
                .addParam("reason", content)
                .addParam("type", type)
                .post()
                .build()
                .enqueue(getActivity(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        getActivity().finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(getActivity(), msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(getActivity(), "~连接服务器失败~");
                    }
                });
    }

    private void onInitData() {


        // Loads the group members for activity_id. A null parse result leaves the avatar grid
        // unset; otherwise each member is shown in an eight-column grid.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_GROUP_DETAIL)
                .addParam("activity_id", activity_id)
                .post()
                .build()
                .enqueue(getActivity(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("测试数据", data);
                        List<GroupBean> groupBeans = JSONUtils.jsonString2Beans(data, GroupBean.class);
                        if (null == groupBeans) {
                            return;
                        }
                        rlv_headers.setLayoutManager(new GridLayoutManager(getActivity(), 8));
                        groupAdapter = new GroupAdapter();
                        groupAdapter.setNewInstance(groupBeans);
                        rlv_headers.setAdapter(groupAdapter);

                        // The adapter only reports riv_group_icon as a child-click view, so the id
                        // check matches avatar taps, which open that member's profile by user_id.
                        groupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                            List<GroupBean> data1 = (List<GroupBean>) adapter.getData();
                            GroupBean dataBean = data1.get(position);
                            if (view.getId() == R.id.riv_group_icon) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("user_id", dataBean.getUser_id());
                                App.openActivity(getActivity(), PersonalDataActivity.class, bundle);
                            }
                        });
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(getActivity(), msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(getActivity(), "~连接服务器失败~");
                    }
                });

    }


    @Override
    public void onSetMessageAttributes(EMMessage message) {
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            message.setAttribute("avatar", App.mPreferenceProvider.getPhoto());
            message.setAttribute("nickname", App.mPreferenceProvider.getUserName());
        } else {
            message.setAttribute("avatar", App.mPreferenceProvider.getPhoto());
            message.setAttribute("nickname", App.mPreferenceProvider.getUserName());
            message.setAttribute("group_name", App.mPreferenceProvider.getOthersGroupUserName(toChatUsername));
        }
    }

    @Override
    public void onEnterToChatDetails() {
        //enter chat settings details
    }

    @Override
    public void onAvatarClick(EMMessage emMessage) {

        if (emMessage.getChatType() == EMMessage.ChatType.Chat) {
            if (emMessage.direct() == EMMessage.Direct.RECEIVE) {
                String sercerId = emMessage.conversationId().substring(3, emMessage.conversationId().length());
                Bundle bundle = new Bundle();
                try {
                    bundle.putInt("user_id", Integer.parseInt(sercerId));
                } catch (Exception e) {
                }
                App.openActivity(getActivity(), PersonalDataActivity.class, bundle);
            }
        } else {
            String sercerId = emMessage.getFrom().substring(3, emMessage.getFrom().length());
            Bundle bundle = new Bundle();
            try {
                bundle.putInt("user_id", Integer.parseInt(sercerId));
            } catch (Exception e) {
            }
            App.openActivity(getActivity(), PersonalDataActivity.class, bundle);
        }

    }

    @Override
    public void onAvatarLongClick(String s) {
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage emMessage) {
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(View v, EMMessage message, int position, View receivedBubble, View sentBubble, int x) {

        // Text messages offer copy and delete, and other messages offer delete only. Sent messages
        // anchor the popup to sentBubble and received ones to receivedBubble.
        if (message.getType() == EMMessage.Type.TXT
                && message.direct() == EMMessage.Direct.SEND) {
            // Menu entries map to popup positions in list order: 0 copies the text, 1 deletes.
            List<String> list = new ArrayList<>();
            list.add("复制");
            list.add("删除");
            BubblePopupView bubblePopupView = new BubblePopupView(getContext());
            bubblePopupView.setTextPadding(20, 37, 20, 37);
            bubblePopupView.setShowTouchLocation(false);
            bubblePopupView.setmReversalHeight(140);
            bubblePopupView.showPopupListWindow(sentBubble, x, 0, 150, list, new BubblePopupView.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {

                    return true;
                }

                @Override
                public void onPopupListClick(View contextView, int contextPosition, int position) {
                    if (position == 0) {
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, ((
                                EMTextMessageBody) message.getBody()).getMessage()));
                    } else if (position == 1) {
                        // Deleting removes the message from the local conversation, redraws the
                        // list, then drops its ding-receipt record.
                        conversation.removeMessage(message.getMsgId());
                        messageList.refresh();
                        EaseDingMessageHelper.get().delete(message);
                    }
                }

            });
        } else if (message.getType()
                == EMMessage.Type.TXT
                && message.direct() == EMMessage.Direct.RECEIVE) { //收到的文本
            List<String> list = new ArrayList<>();
            list.add("复制");
            list.add("删除");
            BubblePopupView bubblePopupView = new BubblePopupView(getContext());
            bubblePopupView.setTextPadding(20, 37, 20, 37);
            bubblePopupView.setShowTouchLocation(false);
            bubblePopupView.setmReversalHeight(140);
            bubblePopupView.showPopupListWindow(receivedBubble, x, 0, 150, list, new BubblePopupView.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {

                    return true;
                }

                @Override
                public void onPopupListClick(View contextView, int contextPosition, int position) {
                    if (position == 0) {
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, ((
                                EMTextMessageBody) message.getBody()).getMessage()));
                    } else if (position == 1) {
                        conversation.removeMessage(message.getMsgId());
                        messageList.refresh();
                        EaseDingMessageHelper.get().delete(message);
                    }
                }
            });
        } else if (message.direct() == EMMessage.Direct.SEND) {
            List<String> list = new ArrayList<>();
            list.add("删除");
            BubblePopupView bubblePopupView = new BubblePopupView(getContext());
            bubblePopupView.setTextPadding(20, 37, 20, 37);
            bubblePopupView.setShowTouchLocation(false);
            bubblePopupView.setmReversalHeight(140);
            bubblePopupView.showPopupListWindow(sentBubble, x, 0, 150, list, new BubblePopupView.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {

                    return true;
                }

                @Override
                public void onPopupListClick(View contextView, int contextPosition, int position) {
                    if (position == 0) {
                        conversation.removeMessage(message.getMsgId());
                        messageList.refresh();
                        EaseDingMessageHelper.get().delete(message);
                    }
                }

            });
        } else if (message.direct() == EMMessage.Direct.RECEIVE) { //收到的非文本消息
            List<String> list = new ArrayList<>();
            list.add("删除");
            BubblePopupView bubblePopupView = new BubblePopupView(getContext());
            bubblePopupView.setTextPadding(20, 37, 20, 37);
            bubblePopupView.setShowTouchLocation(false);
            bubblePopupView.setmReversalHeight(140);
            bubblePopupView.showPopupListWindow(receivedBubble, x, 0, 150, list, new BubblePopupView.PopupListListener() {
                @Override
                public boolean showPopupList(View adapterView, View contextView, int contextPosition) {

                    return true;
                }

                @Override
                public void onPopupListClick(View contextView, int contextPosition, int position) {
                    if (position == 0) {
                        conversation.removeMessage(message.getMsgId());
                        messageList.refresh();
                        EaseDingMessageHelper.get().delete(message);
                    }
                }

            });
        }

    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // Returning null keeps the library's built-in chat rows.
        return null;
    }

    @Override
    protected void registerExtendMenuItem() {
        // The base items are registered first. setChatFragmentHelper(this) routes the helper
        // callbacks in this class, such as message attributes, avatar clicks and extend-menu
        // clicks, to this fragment.
        super.registerExtendMenuItem();

        inputMenu.registerExtendMenuItem("照片", R.drawable.em_picture_select,
                ITEM_PICTURE, extendMenuItemClickListener);
        inputMenu.registerExtendMenuItem("视频通话", R.drawable.em_video_call,
                ITEM_TAKE_PICTURE, extendMenuItemClickListener);

        setChatFragmentHelper(this);

    }

    /**
     * Fetches the remaining paid minutes, then acts on type. VIPs always get the call. Type 1, a
     * user-started call, shows the reminder at five minutes or fewer; otherwise it calls or, if
     * already timing, starts the no-argument timer. Type 3 re-arms the billing alarm when more
     * than five minutes remain.
     */
    public void getSpareTimeForChatting(View view, int type) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_CHAT_TIME)
                .post()
                .build()
                .enqueue(getActivity(), new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("测试数据", data);
                        spareTimeForChatting = JSONUtils.jsonString2Bean(data, SpareTimeForChatting.class);
                        if (spareTimeForChatting == null) {
                            return;
                        }
                        if (spareTimeForChatting.getIs_vip() == 1) {//vip
                            startVideoCall();
                            // isOur is cleared right after startVideoCall sets it, so a VIP call
                            // never posts minutes through uploadeChatTime.
                            isOur = false;
                            return;
                        }
                        if (type == 1) { //点击发起
                            // Example: with 3 minutes left the popup shows. Submit opens the
                            // package screen; cancel starts the call anyway. With 0 minutes,
                            // cancel only shows the balance toast and clears isOur.
                            if (spareTimeForChatting.getTime() <= 5) {
                                warmReminderPuPo = new WarmReminderPuPo(getActivity(), new WarmReminderPuPo.OnWornCallback() {
                                    @Override
                                    public void submit() {
                                        App.openActivity(getActivity(), ChatAboutPackageActivity.class);
                                        warmReminderPuPo.dismiss();
                                    }

                                    @Override
                                    public void cancel() {
                                        if (spareTimeForChatting.getTime() <= 0) {
                                            isOur = false;
                                            Log.e("是否自己发起", spareTimeForChatting.getTime() + "-----------------" + isOur);
                                            ToastUtils.showToast(getActivity(), "你的余额不足，请前去充值!");
                                            warmReminderPuPo.dismiss();
                                        } else {
                                            startVideoCall();
                                            warmReminderPuPo.dismiss();
                                        }
                                    }
                                });
                                // Any key on the popup, including back, clears isOur. Returning
                                // false lets the dialog still handle the key itself.
                                warmReminderPuPo.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                    @Override
                                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                                        isOur = false;
                                        Log.e("是否自己发起", spareTimeForChatting.getTime() + "-----------------" + isOur);
                                        return false;
                                    }
                                });
                                warmReminderPuPo.setTime(spareTimeForChatting.getTime());
                                warmReminderPuPo.show();
                            } else {

                                // A nonzero time means a call is already being timed, so the
                                // no-argument overload restarts timing instead of opening a second
                                // call.
                                if (time > 0) {
                                    getSpareTimeForChatting();
                                } else {
                                    startVideoCall();
                                }
                            }
                        } else if (type == 3) { //开启计时
                            if (spareTimeForChatting.getTime() > 5) {
                                // The previous alarm is cancelled and dropped so startTiming
                                // builds a new Timer, leaving a single pending billing alarm.
                                if (timer != null) {
                                    timer.cancel();
                                    timer = null;
                                }
                                startTiming();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(getActivity(), msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(getActivity(), "~连接服务器失败~");
                    }
                });
    }


    /**
     * 开始计时
     */
    public void startTime() {
        // Counts seconds by a chain of one-shot tasks. Each run adds one to time and schedules the
        // next on the same timerNum, one second later. The chain stops only when timerNum is
        // cancelled.
        Log.e("开始计时:", "time" + time);
        if (timerNum == null) {
            timerNum = new Timer();
        }
        timerNum.schedule(new TimerTask() {
            @Override
            public void run() {
                time = time + 1;
                startTime();
            }
        }, 1000);
    }

    /**
     * 付费用户计时 ----重新开始
     */
    public void startTiming() {
        // No alarm is set until a GET_CHAT_TIME response has been stored in spareTimeForChatting,
        // nor for a VIP, whose calls are not limited by minutes.
        if (spareTimeForChatting == null || spareTimeForChatting.getIs_vip() == 1) { //用户余额页面数据
            return;
        }
        // Example: 12 minutes on a fresh call gives (12 - 5) * 60 * 1000 = 420000 ms; with time
        // already above 0, 11 minutes gives 360000 ms. 4 minutes gives 240000 ms before END_CALL.
        int remainingMinutes = spareTimeForChatting.getTime();
        if (timer == null) {
            timer = new Timer();
        }
        if (time <= 0) { //刚开始
            startTime();
        } else {
            remainingMinutes = remainingMinutes - 1; //分钟
        }
        // Zero minutes fires the alarm at once. A negative value makes Timer.schedule throw
        // IllegalArgumentException. The delays are computed in int, so more than 35791 minutes
        // wraps around.
        if (remainingMinutes <= 5) { //剩余时间少于5分钟的话就断开了
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    uploadeChatTime();
                    EventBusUtils.post(new MessageEvent(HandlerCode.END_CALL));
                }
            }, remainingMinutes * 60 * 1000);//60 000 1分钟
        } else {
            long min = (remainingMinutes - 5) * 60 * 1000;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    uploadeChatTime();
                    getSpareTimeForChatting();
                    EventBusUtils.post(new MessageEvent(HandlerCode.RELEASE_SHOW_PUPO));
                }
            }, min);
        }
    }


    /**
     * 付费用户计时
     * 默认五分钟后执行
     */
    public void getSpareTimeForChatting() {
        if (timer == null) {
            timer = new Timer();
        }
        startTime();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                new Runnable() {
                    @Override
                    public void run() {
                        uploadeChatTime();
                        EventBusUtils.post(new MessageEvent(HandlerCode.END_CALL));
                    }
                };
            }
        }, 5 * 60 * 1000);//60 000 1分钟
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // The video-call item does not call at once: it first runs the minutes check with type 1.
        switch (itemId) {
            case ITEM_PICTURE: //选择照片
                selectPicFromLocal();
                break;
            case ITEM_TAKE_PICTURE://视频通话
                getSpareTimeForChatting(view, 1);
                break;
            default:
                break;
        }
        //use the menu in base class
        return false;
    }

    /**
     * 开启视频
     */
    protected void startVideoCall() {
        // isOur is set before the connection check, so it stays true whether or not the call
        // screen opened.
        isOur = true;
        if (!EMClient.getInstance().isConnected()) {
            Toast.makeText(getActivity(), R.string.not_connect_to_server, Toast.LENGTH_SHORT).show();
        } else {
            // isComingCall false tells VideoCallActivity this is an outgoing call to
            // toChatUsername.
            startActivity(new Intent(getActivity(), VideoCallActivity.class).putExtra("username", toChatUsername)
                    .putExtra("isComingCall", false));
            inputMenu.hideExtendMenuContainer();
        }
    }

    public void sendGiftMessage(GiftBean giftBean) {
        // Public entry for callers outside this fragment; the message is built and sent by
        // sendCusteMessage.
        sendCusteMessage(giftBean);
    }

    /**
     * Shows one round avatar per group member. The avatar is registered as a child-click view so
     * the listener set in onInitData receives its taps.
     */
    private class GroupAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> {
        public GroupAdapter() {
            super(R.layout.ease_group_detail_item);

            addChildClickViewIds(R.id.riv_group_icon);
        }

        @Override
        protected void convert(BaseViewHolder holder, GroupBean groupBean) {
            RoundedImageView riv_group_icon = holder.getView(R.id.riv_group_icon);
            ImageUtils.getPic(groupBean.getHead_img(), riv_group_icon, getContext());
        }
    }

    /**
     * 发送礼物消息
     *
     * @param giftBean
     */

    private void sendCusteMessage(GiftBean giftBean) {
        // A gift goes as a text message with body "[礼物]", carrying the gift name and image in the
        // em_gift_type and em_gift_img attributes for the receiving side to read.
        EMMessage message = EMMessage.createTxtSendMessage("[礼物]", toChatUsername);
        message.setAttribute("em_gift_type", giftBean.getName());
        message.setAttribute("em_gift_img", giftBean.getImage());
        sendMessage(message);
    }

    /**
     * Called when a call hangs up. A reminder popup still showing is dismissed, and isOur always
     * ends false whatever value is passed.
     */
    public void setIsOur(boolean isOur) { //挂断时
        if (warmReminderPuPo != null && warmReminderPuPo.isShowing()) {
            warmReminderPuPo.dismiss();
            isOur = false;
            this.isOur = isOur;
        }
        this.isOur = false;
        if (spareTimeForChatting != null)
            Log.e("是否自己发起", spareTimeForChatting.getTime() + "-----------------" + this.isOur);

    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroy() {
        Log.e("去充值", "被销毁");
        //反注册
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}
