// Stand-in for the old EaseUI kit: the plain chat row, avatar plus text bubble (image and video messages show a label).
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.utils.EaseSmileUtils;

public class EaseChatRowText extends EaseChatRow {

    // set while the base constructor runs, so no initialisers here
    protected TextView contentView;
    private ImageView avatarView;

    public EaseChatRowText(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        float density = getResources().getDisplayMetrics().density;
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(HORIZONTAL);
        boolean send = message.direct() == EMMessage.Direct.SEND;
        line.setGravity((send ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);

        ImageView avatar = new ImageView(context);
        avatar.setId(R.id.iv_userhead); // the row's avatar clicks go through this id
        avatar.setImageResource(R.drawable.ease_default_avatar);
        int size = (int) (40 * density);
        LayoutParams avatarParams = new LayoutParams(size, size);

        contentView = new TextView(context);
        int pad = (int) (8 * density);
        contentView.setPadding(pad, pad, pad, pad);
        contentView.setTextSize(15);
        contentView.setTextColor(Color.BLACK);
        contentView.setBackgroundColor(send ? 0xFFB2E281 : 0xFFFFFFFF);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.setMargins(pad, 0, pad, 0);

        if (send) {
            line.addView(contentView, textParams);
            line.addView(avatar, avatarParams);
        } else {
            line.addView(avatar, avatarParams);
            line.addView(contentView, textParams);
        }
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        avatarView = avatar;
    }

    @Override
    protected void onFindViewById() {
        if (contentView != null) {
            bubbleLayout = contentView;
            leftBubbleLayout = contentView;
            rightBubbleLayout = contentView;
            userAvatarView = avatarView;
        }
    }

    @Override
    public void onSetUpView() {
        if (contentView == null) {
            return;
        }
        // Images and videos get only a fixed text label here, while EaseUI draws them in their own
        // rows (EaseChatRowImage, EaseChatRowVideo) with thumbnails.
        switch (message.getType()) {
            case TXT:
                contentView.setText(EaseSmileUtils.getSmiledText(context,
                        ((EMTextMessageBody) message.getBody()).getMessage()));
                break;
            case IMAGE:
                contentView.setText("[图片]");
                break;
            case VIDEO:
                contentView.setText("[视频]");
                break;
            default:
                contentView.setText("");
                break;
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {
        switch (msg.status()) {
            case CREATE:
            case INPROGRESS:
                progressBar.setVisibility(VISIBLE);
                statusView.setVisibility(GONE);
                break;
            case SUCCESS:
                progressBar.setVisibility(GONE);
                statusView.setVisibility(GONE);
                break;
            case FAIL:
                progressBar.setVisibility(GONE);
                statusView.setVisibility(VISIBLE);
                break;
        }
    }
}
