/*
 * Runs one video call screen. initView reads the extras, fills in the name and avatar from stored
 * preferences, registers a call state listener and then either answers or places the call. Every
 * way out (the hang-up button, back, the other side disconnecting, a failed call start or the chat
 * page's END_CALL) goes through hangup, which reports the outcome, ends the call and finishes. The
 * connected flag, set only by the ACCEPTED state, decides which outcome hangup reports.
 */
package com.ixvera.video.activity;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.StringUtils;

/**
 * 视频通话页：extras username（对方环信id）、isComingCall（是否来电）。
 * 通过环信 callManager 呼叫对方（来电时接听）。接通时发 RELEASE_CALCULATE_TALK_TIME(65) 让聊天页开始计时；
 * 接通后挂断（己方或对方）发 UPLOADE_CHART_TIME(68) 上传通话时长；没有接通时挂断发 CALL_CANCEL(80) 不计时长；
 * 聊天页时长用完发 END_CALL(70) 时结束通话并关闭本页。
 */
public class VideoCallActivity extends BaseActivity {

    private String username;
    private boolean isComingCall;
    /**
     * False until the call is accepted and never reset afterwards, so any hang-up after acceptance
     * counts as a talked call.
     */
    private boolean connected;
    private TextView tvCallState;

    /**
     * Posted to the UI thread because it touches views and the flag; states other than ACCEPTED
     * and DISCONNECTED are ignored.
     */
    private final EMCallStateChangeListener callStateListener = (callState, error) -> runOnUiThread(() -> {
        switch (callState) {
            case ACCEPTED: //接通
                connected = true;
                tvCallState.setText("通话中");
                EventBusUtils.post(new MessageEvent(HandlerCode.RELEASE_CALCULATE_TALK_TIME));
                break;
            case DISCONNECTED: //对方挂断
                hangup(true);
                break;
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_call;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        username = getIntent().getStringExtra("username");
        isComingCall = getIntent().getBooleanExtra("isComingCall", false);
        TextView tvNick = findViewById(R.id.tv_nick);
        tvCallState = findViewById(R.id.tv_call_state);
        ImageView ivHead = findViewById(R.id.iv_head);
        String name = App.mPreferenceProvider.getOthersUserName(username);
        // Falls back to the raw chat id when no nickname is stored for it.
        tvNick.setText(StringUtils.isNullOrEmpty(name) ? username : name);
        String header = App.mPreferenceProvider.getOthersHeader(username);
        // Without a stored avatar, the layout's own image stays in place.
        if (!StringUtils.isNullOrEmpty(header)) {
            GlideUtils.loadCircleImage(mContext, header, ivHead);
        }
        tvCallState.setText(isComingCall ? "邀请你视频通话" : "正在等待对方接受邀请...");
        findViewById(R.id.tv_hangup).setOnClickListener(v -> hangup(true));
        // The listener is added before answering or calling, so an early state change is not
        // missed.
        EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
        try {
            if (isComingCall) {
                EMClient.getInstance().callManager().answerCall();
            } else {
                EMClient.getInstance().callManager().makeVideoCall(username);
            }
        } catch (HyphenateException e) {
            Log.e("视频通话", e.getDescription());
            hangup(true);
        }
    }

    @Override
    public void onReceiveEvent(MessageEvent event) {
        if (event.getType() == HandlerCode.END_CALL) { //聊天页已上传时长，结束通话
            // Reporting is off because the chat page sent END_CALL itself, so nothing goes back to
            // it.
            hangup(false);
        }
    }

    /**
     * 结束通话并关闭本页；report 为 true 时告诉聊天页：接通过发 68 上传时长，没接通发 80。
     */
    private void hangup(boolean report) {
        // isFinishing turns a second hangup into a no-op, for example the hang-up button followed
        // by a DISCONNECTED callback already posted, so the chat page is told at most once.
        if (isFinishing()) {
            return;
        }
        // Removed before endCall so that this listener is not called back for the disconnect that
        // follows.
        EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
        if (report) {
            EventBusUtils.post(new MessageEvent(connected ? HandlerCode.UPLOADE_CHART_TIME : HandlerCode.CALL_CANCEL));
        }
        try {
            EMClient.getInstance().callManager().endCall();
        } catch (HyphenateException e) {
            Log.e("视频通话", e.getDescription());
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called; hangup ends the call, reports it and then finishes, so backing out
        // also ends the call.
        hangup(true);
    }

    @Override
    protected void onDestroy() {
        // Removes the listener again for the case where the screen is destroyed without going
        // through hangup.
        EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
        super.onDestroy();
    }
}
