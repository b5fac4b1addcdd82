/*
 * Lets the user choose a start time and an end time with a wheel picker embedded in the layout.
 * The picker is limited to year through minute. Both labels start at the current time plus
 * `interval_time` hours. Tapping a label sets `editingEndTime`, which decides which label the
 * wheel writes to as it turns. Confirming checks that the start is not before the current minute
 * and is strictly before the end. It then posts both times as a sticky `ReleaseActivityTimeBean`
 * and closes. Static helpers format and parse date strings.
 */
package com.ixvera.lepin.view.activity.home;

import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.lepin.R;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.ConvertUtil;
import com.ixvera.lepin.view.bean.home.ReleaseActivityTimeBean;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeSelectionActivity extends BaseActivity {

    @BindView(R.id.nsv_parent)
    NestedScrollView nsvParent;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.tv_top_time)
    TextView tvTopTime;
    @BindView(R.id.tv_bottom_time)
    TextView tvBottomTime;

    @Override
    protected void initView() {
        toast("请选择开始时间");
        // The cast applies after the multiplication, so "1.5" becomes 90 minutes; 0f
        // is the fallback passed to ConvertUtil.
        int interval_time = (int) (ConvertUtil.convertToFloat(getIntent().getStringExtra("interval_time"), 0f) * 60);
        Calendar calendar = Calendar.getInstance();//获取当前时间
        calendar.add(Calendar.MINUTE, interval_time);//给当前时间增加间隔分钟数
        // Minute precision is the format both labels hold and `compareDate` parses, so seconds
        // never take part in the checks.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String currentTime = simpleDateFormat.format(calendar.getTime());

        tvTopTime.setText(currentTime);
        tvBottomTime.setText(currentTime);
        // The selection callback only logs; the labels are updated by the change listener, which
        // fires while the wheel moves.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.i("tags", "" + date);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "") //设置空字符串以隐藏单位提示   hide label
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")
                .setTitleText("选择时间")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#FCD321"))
                .setSubCalSize(14)
                .setTitleSize(16)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        String currentTime = simpleDateFormat.format(date);
                        // editingEndTime picks the field that the wheel edits: false updates the
                        // start (top), true updates the end (bottom).
                        if (editingEndTime) {
                            tvBottomTime.setText(currentTime);
                        } else {
                            tvTopTime.setText(currentTime);
                        }


                    }
                })
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setItemVisibleCount(5)
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#eeeeee"))
                .setLineSpacingMultiplier(2.5f)//设置两横线之间的间隔倍数
                .setTextXOffset(-10, 0, 10, 0, 0, 0)//设置x轴偏移
                .setDecorView(fragmentContainer)
                .isDialog(false)
                .build();
        // Uses the same shifted calendar as the labels, so the wheel starts on the value they
        // show.
        pvTime.setDate(calendar);//设置选择器的初始时间
        pvTime.show();

        // Lets the wheels take vertical drags instead of the scrolling parent.
        pvTime.getDialogContainerLayout().setOnTouchListener(touchListener);

        fragmentContainer.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });

    }

    /**
     * Starts false to match the first prompt, which asks for the start time.
     */
    private boolean editingEndTime = false;

    @OnClick({R.id.tv_cansel, R.id.tv_ok, R.id.tv_bottom_time, R.id.tv_top_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cansel:
                finish();
                break;
            case R.id.tv_top_time:
                editingEndTime = false;
                toast("请选择开始时间");
                break;
            case R.id.tv_ok:
                long currentTime = System.currentTimeMillis();
                // The current time is formatted to the minute, so a start in the current minute is
                // accepted and only earlier minutes are rejected.
                if (compareDate(tvTopTime.getText().toString(), getDateToString(currentTime, "yyyy-MM-dd HH:mm"))) {
                    toast("开始时间不能小于当前时间！");
                    return;
                }
                // Equal times are also rejected, since `before` is false for them; pressing OK
                // straight away, with both labels still the same, shows this toast.
                if (!compareDate(tvTopTime.getText().toString(), tvBottomTime.getText().toString())) {
                    toast("开始时间不能大于结束时间！");
                    return;
                }
                ReleaseActivityTimeBean releaseActivityTimeBean = new ReleaseActivityTimeBean();
                releaseActivityTimeBean.setStartTime(tvTopTime.getText().toString());
                releaseActivityTimeBean.setEndTime(tvBottomTime.getText().toString());
                // A sticky post keeps the times available to a screen that subscribes after this
                // one closes.
                EventBusUtils.postSticky(new MessageEvent(HandlerCode.REALEASE_ACTIVITY_TIME, releaseActivityTimeBean));

                finish();
                break;
            case R.id.tv_bottom_time:
                editingEndTime = true;
                toast("请选择结束时间");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_time_selection;

    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }


    /**
     * True only when `date1` is strictly earlier than `date2`. A parse failure returns false,
     * which passes the first check in `onViewClicked` and fails the second.
     */
    public boolean compareDate(String date1, String date2) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d1, d2;
        try {
            d1 = format.parse(date1);
            d2 = format.parse(date2);
            return d1.before(d2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Formats epoch milliseconds with the device's default time zone.
     */
    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * 将时间转换为时间戳
     */
    public static Long date2TimeStamp(String date_str, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // Integer division turns milliseconds into whole seconds and drops any fraction; any
            // failure returns 0.
            return sdf.parse(date_str).getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0l;
    }

    /**
     * A null or empty format falls back to seconds precision. Parsing uses a fixed UTC+8 zone
     * whatever the device's zone is, and returns null when parsing fails.
     */
    public static Date parseServerTime(String time, String format) {
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINESE);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (Exception e) {

        }
        return date;
    }

    /**
     * Returning false leaves the event to the picker itself, and the listener only changes whether
     * ancestors may intercept.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //按下或移动时禁止父布局拦截触摸事件，抬起时恢复

            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }
    };


}
