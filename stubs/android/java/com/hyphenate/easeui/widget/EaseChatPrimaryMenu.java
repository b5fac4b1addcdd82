// Stand-in for the old (app-customised) EaseUI kit: the input row of the chat screen (text field, send,
// gift, camera and "more" buttons); its icon set differs for single chat, group chat and customer service.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Both buttons stay visible whatever the text and there is no voice or emoji button, whereas
 * EaseUI's own primary menu swaps the more button for send once text is typed and offers voice and
 * emoji input.
 */
public class EaseChatPrimaryMenu extends LinearLayout {

    interface Listener {
        void onSendBtnClicked(String content);

        void onToggleExtendClicked();
    }

    private final EditText editText;
    private final Button buttonSend;
    private final TextView buttonGift;
    private final TextView buttonMore;
    public ImageView ivTake;
    private Listener listener;

    public EaseChatPrimaryMenu(Context context) {
        this(context, null);
    }

    public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);

        ivTake = new ImageView(context);
        ivTake.setImageResource(android.R.drawable.ic_menu_camera);
        ivTake.setContentDescription("拍照");
        ivTake.setVisibility(GONE);
        addView(ivTake);

        editText = new EditText(context);
        editText.setHint("请输入消息");
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        buttonGift = new TextView(context);
        buttonGift.setText("礼物");
        buttonGift.setPadding(pad, pad, pad, pad);
        buttonGift.setVisibility(GONE);
        addView(buttonGift);

        buttonMore = new TextView(context);
        buttonMore.setText("+");
        buttonMore.setTextSize(22);
        buttonMore.setPadding(pad, 0, pad, 0);
        addView(buttonMore);

        buttonSend = new Button(context);
        buttonSend.setText("发送");
        addView(buttonSend);

        buttonSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if (TextUtils.isEmpty(content.trim())) {
                    return;
                }
                editText.setText("");
                if (listener != null) {
                    listener.onSendBtnClicked(content);
                }
            }
        });
        buttonMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToggleExtendClicked();
                }
            }
        });
        // the gift dialog belongs to the hosting activity
        buttonGift.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent<>(HandlerCode.SHOWGIFTDIALOG, editText));
            }
        });
    }

    void setListener(Listener listener) {
        this.listener = listener;
    }

    public EditText getEditText() {
        return editText;
    }

    /** Group chat: camera button, no gifts. */
    public void changeChatAndGroup() {
        ivTake.setVisibility(VISIBLE);
        buttonGift.setVisibility(GONE);
        buttonMore.setVisibility(VISIBLE);
    }

    /** Single chat: gifts and the "more" panel. */
    public void changeChatAndGroup01() {
        ivTake.setVisibility(GONE);
        buttonGift.setVisibility(VISIBLE);
        buttonMore.setVisibility(VISIBLE);
    }

    /** Customer service: text only. */
    public void changeChatAndGroup02() {
        ivTake.setVisibility(GONE);
        buttonGift.setVisibility(GONE);
        buttonMore.setVisibility(GONE);
    }
}
