/*
 * Runs countdown displays on TextViews through Android CountDownTimer. There are three timers: a
 * fixed 60-second verification-code countdown, an hh:mm:ss countdown with an optional label, and a
 * countdown split across hour, minute, second and millisecond views. All three are built in field
 * initializers, so the two longer ones take their length from the static millisInFuture when the
 * instance is constructed, which means it must be set before calling new. Each constructor fills
 * only the views one family of timers uses. onDestroy cancels the timers, and static helpers make
 * random six-digit codes and format second timestamps.
 */
package com.ixvera.lepin.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.ixvera.commoncore.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class TimerUtil {

    /**
     * Shared by every instance and read only while a TimerUtil is being constructed; changing it
     * later does not alter timers already built.
     */
    static public long millisInFuture = 0l;

    /**
     * Only halfHourTimer calls it; the other two timers never notify it.
     */
    private TimerOverListener listener;

    public void setTimerOverListener(TimerOverListener listener) {
        this.listener = listener;
    }

    /**
     * 倒计时对象
     */
    public CountDownTimer timer = new CountDownTimer(60000, 1000) {

        /**
         *
         * @param millisUntilFinished 剩余时间
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on every tick keeps the button unclickable for the whole minute; the text
            // shows whole seconds left, e.g. 59999 ms gives "59秒".
            tv.setEnabled(false);
            tv.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tv.setEnabled(true);
            tv.setText("获取验证码");
        }
    };
    private TextView tv;

    /**
     * 时:分:秒 倒计时
     */
    public CountDownTimer halfHourTimer = new CountDownTimer(millisInFuture, 1000) {

        /**
         *
         * @param millisUntilFinished 剩余时间
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if (millisUntilFinished == 0) {
                if (listener != null) {
                    listener.timerOver();

                }
                onDestroy();
            }
            // Splits the remaining time by subtraction, e.g. 3725000 ms gives 1 hour, then 125000
            // ms left gives 2 minutes, then 5 seconds, shown as "01:02:05".
            long hour = millisUntilFinished / (60 * 60 * 1000);

            long minute = (millisUntilFinished - hour * 60 * 60 * 1000) / (60 * 1000);

            long second = (millisUntilFinished - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;

            if (second >= 60) {
                second %= 60;
                minute += second / 60;
            }
            if (minute >= 60) {
                minute %= 60;
                hour += minute / 60;
            }

            // Pads each part below 10 with one leading zero; hours of 100 or more print all their
            // digits.
            String time = (hour < 10 ? "0" + hour : String.valueOf(hour))
                    + ":" + (minute < 10 ? "0" + minute : String.valueOf(minute))
                    + ":" + (second < 10 ? "0" + second : String.valueOf(second));

            // A non-empty label is joined to the time with a full-width colon, e.g. the label plus
            // "：01:02:05".
            if (!StringUtils.isEmpty(mContent)){
                tv.setText(mContent+"："+time);
            }else {
                tv.setText(time);
            }
        }

        @Override
        public void onFinish() {
            tv.setEnabled(true);
            if (listener != null) {
                listener.timerOver();
            }
        }
    };
    private TextView tvHour;
    private TextView tvMinute;
    private TextView tvSecond;
    private TextView tvMillisecond;
    /**
     * Optional label for halfHourTimer; null or empty shows the bare time.
     */
    private String mContent;

    /**
     * 精确到毫秒的倒计时
     */
    public CountDownTimer halfMillsecondTimer = new CountDownTimer(millisInFuture, 1) {
        /**
         *
         * @param millisUntilFinished 剩余时间
         */
        @Override
        public void onTick(long millisUntilFinished) {
            long hour = millisUntilFinished / (60 * 60 * 1000);
            long minute = (millisUntilFinished - hour * 60 * 60 * 1000) / (60 * 1000);
            long second = (millisUntilFinished - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;
            // Leftover below one second, shown without padding, so 5 ms prints "5" rather than
            // "005".
            long millisecond = (millisUntilFinished - hour * 60 * 60 * 1000 - minute * 60 * 1000 - second * 1000);
            if (second >= 60) {
                second %= 60;
                minute += second / 60;
            }
            if (minute >= 60) {
                minute %= 60;
                hour += minute / 60;
            }
            String hourStr = hour < 10 ? "0" + String.valueOf(hour) : String.valueOf(hour);
            String minuteStr = minute < 10 ? "0" + String.valueOf(minute) : String.valueOf(minute);
            String secondStr = second < 10 ? "0" + String.valueOf(second) : String.valueOf(second);
            if (null != tvHour)
                tvHour.setText(hourStr);
            if (null != tvMinute)
                tvMinute.setText(minuteStr);
            if (null != tvSecond)
                tvSecond.setText(secondStr);
            if (null != tvMillisecond)
                tvMillisecond.setText(String.valueOf(millisecond));
        }

        @Override
        public void onFinish() {
            tvHour.setEnabled(true);
            tvMinute.setEnabled(true);
            tvSecond.setEnabled(true);
            tvMillisecond.setEnabled(true);
        }
    };


    public TimerUtil(TextView tv, String content) {
        this.tv = tv;
        this.mContent = content;
    }

    public TimerUtil(TextView tv) {
        this.tv = tv;
    }

    /**
     * Leaves tv null, so an instance built this way suits only halfMillSecondTimers.
     */
    public TimerUtil(TextView tvHour, TextView tvMinute, TextView tvSecond, TextView tvMillisecond) {
        this.tvHour = tvHour;
        this.tvMinute = tvMinute;
        this.tvSecond = tvSecond;
        this.tvMillisecond = tvMillisecond;
    }

    public void timers() {
        timer.start();
    }

    public void halfHourTimers() {
        halfHourTimer.start();
    }

    public void halfMillSecondTimers() {
        halfMillsecondTimer.start();
    }

    /**
     * Appends six independent decimal digits, so leading zeros are kept and the result always has
     * length 6, e.g. "037521".
     */
    public static String getNum() {
        StringBuilder builder = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 6; i++) {
            builder.append(random.nextInt(10));
        }
        return builder.toString();
    }

    /**
     * Description:把秒级时间戳转换成具体时间格式
     */
    public static String times(String mss) {
        // The pattern puts two spaces between date and time and uses the default time zone and
        // locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        Long.valueOf(mss);
        // The input must fit in an int or a NumberFormatException is thrown; 1000L widens to long
        // before scaling to milliseconds so the product cannot overflow. With UTC as the default
        // zone, "86400" gives "1970-01-02  00:00".
        int time = Integer.parseInt(mss);
        String format = formatter.format(new Date(time * 1000L));
        return format;
    }

    /**
     * Cancels all three countdowns and drops view references, so this instance cannot restart
     * timer and halfHourTimer.
     */
    public void onDestroy() {
        // Zeroing the shared length affects timers built by later instances, not those of this
        // one.
        millisInFuture = 0;
        if (null != halfMillsecondTimer) {
            halfMillsecondTimer.cancel();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
            tv = null;
        }
        if (null != halfHourTimer) {
            halfHourTimer.cancel();
            halfHourTimer = null;
            tvHour = null;
            tvMinute = null;
            tvSecond = null;
            tvMillisecond = null;
        }
    }

    /**
     * Notified from halfHourTimer when it finishes or a tick reports zero remaining.
     */
    public interface TimerOverListener {
        void timerOver();
    }
}
