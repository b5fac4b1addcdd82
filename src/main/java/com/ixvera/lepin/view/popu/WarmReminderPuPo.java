/*
 * Dialog telling the user how many video-call minutes remain and offering to buy a chat package.
 * `onCreate` builds the views and then renders the text. `setTime` may be called before or after
 * that, because `showTime` skips rendering until the content view exists. The two buttons only
 * invoke the callback; closing the dialog is left to the caller.
 */
package com.ixvera.lepin.view.popu;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixvera.lepin.R;

/**
 * 视频通话前的温馨提示：剩余通话时长不多时提示购买聊天套餐。
 * "去购买"回调 submit，"继续通话"回调 cancel，由调用方决定之后关闭。
 */
public class WarmReminderPuPo extends Dialog {
    private OnWornCallback onWornCallback;
    private TextView tvContent;
    /**
     * Remaining minutes; stays 0 until `setTime` is called, which renders the used-up message.
     */
    private int time;

    public WarmReminderPuPo(Activity context, OnWornCallback onWornCallback) {
        super(context);
        this.onWornCallback = onWornCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before `setContentView`, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_warm_reminder_dialog);
        // Tapping outside does not close the dialog, so the user has to choose a button; the back
        // key is not affected by this call.
        setCanceledOnTouchOutside(false);
        tvContent = findViewById(R.id.tv_content);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvSubmit = findViewById(R.id.tv_submit);
        tvCancel.setText("继续通话");
        tvSubmit.setText("去购买");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Invoked without a null check, so the callback passed to the constructor must be
                // non-null.
                onWornCallback.cancel();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onWornCallback.submit();
            }
        });
        showTime();
    }

    /**
     * @param time 剩余通话分钟数
     */
    public void setTime(int time) {
        this.time = time;
        showTime();
    }

    private void showTime() {
        // `tvContent` is null until `onCreate`; `setTime` called earlier just stores the value,
        // and `onCreate` renders it later.
        if (tvContent == null) {
            return;
        }
        // Zero or negative minutes show the used-up message. A positive value such as 3 is placed
        // into the remaining-minutes prompt.
        if (time <= 0) {
            tvContent.setText("你的视频通话时长已用完，请购买聊天套餐后再通话");
        } else {
            tvContent.setText("你的视频通话时长仅剩" + time + "分钟，是否购买聊天套餐？");
        }
    }

    public interface OnWornCallback {
        void submit();

        void cancel();
    }
}
