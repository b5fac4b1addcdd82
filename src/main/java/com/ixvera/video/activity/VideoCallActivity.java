package com.ixvera.video.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.StringUtils;

/**
 * 视频通话页：extras username（对方环信id）、isComingCall（是否来电）。
 * 显示对方头像昵称和呼叫状态；通话没有接通时挂断，发 CALL_CANCEL(80) 让聊天页不计通话时长。
 */
public class VideoCallActivity extends BaseActivity {

    private String username;
    private boolean isComingCall;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_call;
    }

    @Override
    protected void initView() {
        super.initView();
        username = getIntent().getStringExtra("username");
        isComingCall = getIntent().getBooleanExtra("isComingCall", false);
        TextView tvNick = findViewById(R.id.tv_nick);
        TextView tvCallState = findViewById(R.id.tv_call_state);
        ImageView ivHead = findViewById(R.id.iv_head);
        String name = App.mPreferenceProvider.getOthersUserName(username);
        tvNick.setText(StringUtils.isNullOrEmpty(name) ? username : name);
        String header = App.mPreferenceProvider.getOthersHeader(username);
        if (!StringUtils.isNullOrEmpty(header)) {
            GlideUtils.loadCircleImage(mContext, header, ivHead);
        }
        tvCallState.setText(isComingCall ? "邀请你视频通话" : "正在等待对方接受邀请...");
        findViewById(R.id.tv_hangup).setOnClickListener(v -> hangup());
    }

    private void hangup() {
        EventBusUtils.post(new MessageEvent(HandlerCode.CALL_CANCEL));
        finish();
    }

    @Override
    public void onBackPressed() {
        hangup();
    }
}
