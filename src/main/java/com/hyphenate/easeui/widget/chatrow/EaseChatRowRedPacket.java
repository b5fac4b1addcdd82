/*
 * Renders a red-packet message row. The em_red_recieve_status attribute selects between a claimed
 * look and an unclaimed look that shows the amount and the em_red_name text. The bubble background
 * then changes according to whether the row is sent or received. Sent rows load the stored chat
 * head image, and received rows show the message's nickname attribute. Send-status handling
 * mirrors the gift row: status drives the progress bar and status view, and success registers a
 * listener for group read counts.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.utils.EasePreferencesUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class EaseChatRowRedPacket extends EaseChatRow {

    private TextView tv_redpacket_introce, tv_redpacket_money, tv_redpacket_money01;
    private RoundedImageView iv_userhead;
    private EasePreferencesUtils mEasePreferencesUtils;

    public EaseChatRowRedPacket(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
        mEasePreferencesUtils = new EasePreferencesUtils(context);

    }

    @Override
    protected void onInflateView() {
        // The inflated layout depends on direction, so both layouts must hold the bubble, avatar
        // and three text ids.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_redpacket_message : R.layout.ease_row_sent_redpacket_message, this);
    }

    @Override
    protected void onFindViewById() {
        iv_userhead = findViewById(R.id.iv_userhead);
        tv_redpacket_introce = findViewById(R.id.tv_redpacket_introce);
        tv_redpacket_money = findViewById(R.id.tv_redpacket_money);
        tv_redpacket_money01 = findViewById(R.id.tv_redpacket_money01);
    }

    @Override
    public void onSetUpView() {
        // Each attribute defaults to an empty string, so a missing value never yields null here.
        String status = message.getStringAttribute("em_red_recieve_status", "");
        String money = message.getStringAttribute("em_red_money", "");
        String introce = message.getStringAttribute("em_red_name", "");
        Log.e("环信的ext红包", "" + message.ext());
        // Only the exact string "1" counts as claimed; an empty or any other value falls to the
        // unclaimed branch.
        if (status.equals("1")) {//已领取
            // Claimed rows move the amount into the second label, for example "￥5", and put the
            // claimed notice in the main label.
            tv_redpacket_money01.setVisibility(VISIBLE);
            tv_redpacket_money.setText("已被领取");
            tv_redpacket_money01.setText("￥" + money);
            // Comparing ordinals gives the same result as comparing the enum constants directly.
            if (message.direct().ordinal() == EMMessage.Direct.SEND.ordinal()) {
                rightBubbleLayout.setBackgroundResource(R.drawable.em_lingqu_right);
            } else {
                leftBubbleLayout.setBackgroundResource(R.drawable.em_lingqued_left);
            }
        } else {
            tv_redpacket_money.setText("￥" + money);
            tv_redpacket_introce.setText(introce);
            // Unclaimed rows hide the second label again, because a claimed look set earlier would
            // otherwise still show it.
            tv_redpacket_money01.setVisibility(GONE);
            if (message.direct().ordinal() == EMMessage.Direct.SEND.ordinal()) {
                rightBubbleLayout.setBackgroundResource(R.drawable.em_chat_redpacket_right_bg);
            } else {
                leftBubbleLayout.setBackgroundResource(R.drawable.em_chat_redpacket_left_bg);
            }
        }

        // 头像和昵称框
        if (message.direct() == EMMessage.Direct.SEND) {
            // Sent rows use the stored chat head URL, with the default avatar as placeholder.
            Glide.with(activity).load(mEasePreferencesUtils.getChatHeadUrl()).apply(RequestOptions.placeholderOf(R.drawable.ease_default_avatar)).into(iv_userhead);
        } else {
            if (!("系统管理员").equals(EaseUserUtils.getUserInfo(message.getFrom()).getUsername())) {
                String avatar = message.getStringAttribute("avatar", "");
                String nickname = message.getStringAttribute("nickname", "");
            }

        }
        // The nickname is written only on received rows, and only when the layout has a nickname
        // view.
        if (usernickView != null) {
            // 获取昵称
            if (message.direct() == EMMessage.Direct.SEND) {
                String huanXinNickName = message.getStringAttribute("nickname", "");
            } else {
                String nickname = message.getStringAttribute("nickname", "");
                usernickView.setText(nickname);
            }
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        // Each case ends in a break; any other status leaves the views as they are.
        switch (msg.status()) {
            case CREATE:
                onMessageCreate();
                break;
            case SUCCESS:
                onMessageSuccess();
                break;
            case FAIL:
                onMessageError();
                break;
            case INPROGRESS:
                onMessageInProgress();
                break;
        }
    }

    private EaseDingMessageHelper.IAckUserUpdateListener userUpdateListener = new EaseDingMessageHelper.IAckUserUpdateListener() {
        @Override
        public void onUpdate(List<String> userList) {
            onAckUserUpdate(userList.size());
        }

    };

    /**
     * Posting keeps the label update on the UI thread when ack callbacks arrive from elsewhere.
     */
    public void onAckUserUpdate(final int count) {
        if (ackedView != null) {
            ackedView.post(new Runnable() {
                @Override
                public void run() {
                    ackedView.setVisibility(View.VISIBLE);
                    ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), count));
                }
            });
        }
    }

    /**
     * statusView is used without a null check here, so both layouts must supply it.
     */
    private void onMessageCreate() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }

    private void onMessageSuccess() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.GONE);

        // The read count is set only for ding messages with an ack label; the listener below is
        // registered on every success.
        if (EaseDingMessageHelper.get().isDingMessage(message)) {
            if (ackedView != null) {
                ackedView.setVisibility(View.VISIBLE);
                int ackCount = message.groupAckCount();
                ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), ackCount));
            }
        }
        EaseDingMessageHelper.get().setUserUpdateListener(message, userUpdateListener);
    }

    /**
     * Failure hides the spinner and shows the status view as the error marker.
     */
    private void onMessageError() {
        progressBar.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
    }

    private void onMessageInProgress() {
        progressBar.setVisibility(View.VISIBLE);
        statusView.setVisibility(View.GONE);
    }
}
