/*
 * A text view that counts down sixty seconds after startTimer, updates its text every second and
 * ignores clicks while counting. The counting flag ties the parts together: startTimer sets it,
 * the timer's finish or detaching from the window clears it, and performClick checks it.
 */
package com.ixvera.lepin.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 获取验证码按钮：startTimer() 开始60秒倒计时，显示"xx秒"，结束后显示"重新获取"。
 * 倒计时期间点击不再发送。
 */
public class VerifyCodeButton extends AppCompatTextView {

    private static final long TOTAL_TIME = 60 * 1000;
    private static final long INTERVAL = 1000;

    private CountDownTimer timer;
    private boolean counting;

    public VerifyCodeButton(Context context) {
        super(context);
    }

    public VerifyCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startTimer() {
        // Cancelling any earlier timer prevents a restart from leaving two timers writing the
        // text.
        if (timer != null) {
            timer.cancel();
        }
        counting = true;
        setText(TOTAL_TIME / INTERVAL + "秒");
        timer = new CountDownTimer(TOTAL_TIME, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds: 59,001 ms gives (59001 + 999) /
                // 1000 = 60, and 1 ms still shows 1.
                setText((millisUntilFinished + INTERVAL - 1) / INTERVAL + "秒");
            }

            @Override
            public void onFinish() {
                counting = false;
                setText("重新获取");
            }
        };
        timer.start();
    }

    @Override
    public boolean performClick() {
        if (counting) {
            // Returning true reports the click as handled without running the click listener.
            return true;
        }
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops further ticks on a view that has left the window, and clearing the
        // flag makes a reattached button clickable again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        counting = false;
    }
}
