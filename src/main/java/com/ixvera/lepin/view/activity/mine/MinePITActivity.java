/*
 * Shows and edits the signed-in user's profile. On start it requests the user's details by id and
 * fills the avatar, nickname hint, birthday, sex and identity views, keeping the parsed result in
 * mineBean. Tapping the birthday opens a bottom dialog that hosts a year-month-day wheel picker;
 * the picker's changes are kept in time and written to the birthday view on confirm. Choosing an
 * avatar runs the photo selector, previews the pick and uploads it, storing the returned records
 * in basiBeans. The back button gathers the views, mineBean and basiBeans into a MinePITBean,
 * posts it as a sticky event and closes the screen.
 */
package com.ixvera.lepin.view.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.ActivityManager;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.PhotoSelectSingleUtile;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.bean.mine.MineBasiBean;
import com.ixvera.lepin.view.bean.mine.MineBean;
import com.ixvera.lepin.view.bean.mine.MinePITBean;
import com.ixvera.lepin.widget.IosLoadDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 *   个人信息
 */
public class MinePITActivity extends BaseActivity {


    @BindView(R.id.edt_birthday)
    TextView edtBirthday;
    @BindView(R.id.edt_identity)
    TextView edtIdentity;
    @BindView(R.id.edt_new_pas)
    EditText edtNewPas;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.edt_sex)
    TextView edtSex;

    /**
     * Date text in yyyy-MM-dd form, shared by two handlers: the picker's change listener
     * overwrites it and the confirm button copies it into the birthday view. Each opening of the
     * dialog resets it to today.
     */
    private String time;
    /**
     * A new dialog replaces this each time the picker opens, and the confirm handler dismisses
     * whichever one is current.
     */
    private Dialog dialog;

    private final String TAG = "/" + this.getClass().getSimpleName();
    /**
     * Handed to the photo selector as the current selection and replaced by the selector's result;
     * it is cleared when the upload fails.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * Null until the profile request succeeds. While it is null, submitting returns early without
     * posting anything.
     */
    private MineBean mineBean;
    /**
     * Holds the records returned by the avatar upload, and the id of the first one becomes
     * head_img on submit. The profile load sets it to an empty list if it is still null, so no
     * head_img is sent unless an upload has succeeded.
     */
    private List<MineBasiBean> basiBeans;

    @Override
    protected void initView() {
        // The profile request is the screen's only data load, and every view is filled from its
        // asynchronous success callback.
        getUserInfo();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_p_i_t;
    }

    /**
     * 选择时间
     */
    private void showTimeSelecteDialog() {
        // Inflated without a parent because the dialog becomes its owner through setContentView.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_time_selcet, null);
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        // Anchoring the window to the bottom, at full width with wrap-content height, makes the
        // dialog act as a bottom sheet.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.gravity = Gravity.BOTTOM; // 显示在底部
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.mystyle);  //添加动画
        // The picker is drawn into this container through setDecorView below rather than in its
        // own window. The tv_ok view from the same layout serves as the confirm button.
        FrameLayout fl = (FrameLayout) contentView.findViewById(R.id.fragment_container);
        TextView tvOk = (TextView) contentView.findViewById(R.id.tv_ok);
        Calendar selectedDate = Calendar.getInstance();
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        int month = selectedDate.get(Calendar.MONTH) + 1;
        int year = selectedDate.get(Calendar.YEAR);
        // Uses the yyyy-MM-dd pattern, the same one the change listener formats with and
        // stringToLong parses on submit, so the text round-trips.
        time = new SimpleDateFormat("yyyy-MM-dd").format(selectedDate.getTime());
        Calendar startDate = Calendar.getInstance();
        startDate.set(day, month, year);
        // The picker's own select callback only logs the date. The value that reaches the view
        // comes from the change listener through time.
        TimePickerView pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.i("tags", date + "");

            }
        })//选中事件回调
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")
                .setTitleText("选择时间")//标题文字
                .setCancelColor(Color.parseColor("#666666"))//取消按钮文字颜色
                .setSubmitColor(Color.parseColor("#FCD321"))//确定按钮文字颜色
                .setSubCalSize(14)
                .setTitleSize(16)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//创建日期对象,初始化日期格式
                        String time = sdf.format(date);//按照模式格式化日期
                        MinePITActivity.this.time = time;
                    }
                })//动态时间改变的回调
                .setOutSideCancelable(false)//点击外部不关闭
                .isCyclic(false)// 是否循环滚动
                .setItemVisibleCount(5)// 显示条目数
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#eeeeee"))//线条颜色设置
                .setLineSpacingMultiplier(2.5f)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)
                .setDecorView(fl)
                .isDialog(false)
                .build(); //通用属性设置
        // Showing the picker only attaches it to fl. The containing dialog becomes visible at
        // dialog.show() below.
        pvTime.show();

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This writes whatever the change listener last stored. If no wheel has moved
                // since the dialog opened, time holds the date the picker first shows.
                edtBirthday.setText(time);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Routes the four bound clicks. The birthday field opens the date dialog, img_pit_breack
     * submits the profile and closes the screen, and both the avatar image and the photo text open
     * the single-photo selector.
     */
    @OnClick({R.id.edt_birthday, R.id.img_pit_breack, R.id.img_head, R.id.tv_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edt_birthday:
                showTimeSelecteDialog();
                break;
            case R.id.img_pit_breack: //发送更新个人信息
                MinePITBean minePITBean = new MinePITBean();
                // An empty field falls back to the hint, which the profile load set to the current
                // nickname, so the existing name is resent unchanged.
                if (!StringUtils.isNullOrEmpty(edtNewPas.getText().toString())) {
                    minePITBean.setName(edtNewPas.getText().toString());
                } else {
                    minePITBean.setName(edtNewPas.getHint().toString());
                }
                // Maps 女 to 1 and 男 to 0, the same codes the profile load reads. Any other text
                // leaves sex unset on the bean.
                if ("女".equals(edtSex.getText().toString())) {//性别
                    minePITBean.setSex(1);
                }
                if ("男".equals(edtSex.getText().toString())) {//性别
                    minePITBean.setSex(0);
                }
                // Without loaded profile data nothing is posted and the screen stays open.
                if (mineBean == null) {
                    return;
                }
                minePITBean.setIdetance(mineBean.getUser_type() + "");//商家个人
                Long aLong = null;
                try {
                    // An empty birthday also aborts the submit before any event is posted.
                    if (StringUtils.isNullOrEmpty(edtBirthday.getText().toString())){
                        return;
                    }
                     // stringToLong yields epoch milliseconds in the device's time zone. If
                     // parsing throws, aLong stays null and is passed to setTime as null.
                     aLong = stringToLong(edtBirthday.getText().toString(), "yyyy-MM-dd");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                minePITBean.setTime(aLong);
                if (basiBeans!=null && basiBeans.size()>0){
                    minePITBean.setHead_img(basiBeans.get(0).getId());
                }
                // Because the event is posted as sticky, a subscriber that registers after this
                // screen closes still receives the edited profile under HandlerCode.MINE_PIT.
                EventBusUtils.postSticky(new MessageEvent<MinePITBean>(HandlerCode.MINE_PIT, minePITBean));
                finish();
                ActivityManager.getInstance().killActivity(MinePITActivity.class);
                break;
            case R.id.tv_photo:
            case R.id.img_head:
                // The last argument limits the selector to one photo, and the result comes back in
                // onActivityResult.
                PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList, 1);
                break;
        }
    }

    /**
     * Parses date with the given pattern and returns Unix seconds by dividing the millisecond
     * value by 1000. Any exception, including a parse failure, is printed and 0 is returned. For
     * example, "1970-01-02" with yyyy-MM-dd in a UTC zone gives 86400000 ms / 1000 = 86400.
     */
    public static Long date2TimeStamp(String date, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return sdf.parse(date).getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }


    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    private void getUserInfo() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GETUSERINFODETAILK)
                .addParam("user_id", App.mPreferenceProvider.getUId())
                .post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        LogUtils.e("测试数据", data);
                        // A null parse result leaves every view as it is laid out in XML.
                        mineBean = JSONUtils.jsonString2Bean(data, MineBean.class);
                        if (mineBean == null) return;
                        if (basiBeans == null) {
                            basiBeans = new ArrayList<>();
                        }
                        ImageUtils.getPic(mineBean.getHead_img(), imgHead, mContext, R.mipmap.icon_placeholder);
                        edtNewPas.setHint(mineBean.getUser_nickname());
                        // The birthday is treated as Unix seconds and multiplied by 1000 to get
                        // milliseconds before formatting.
                        String s = stampToDate(Long.valueOf(mineBean.getBirthday()) * 1000L);
                        // Dropping the last 9 characters removes " HH:mm:ss", which is a space
                        // plus eight characters. For example, "1995-06-15 00:00:00" becomes
                        // "1995-06-15", the yyyy-MM-dd form the picker and submit use.
                        s = s.substring(0, s.length() - 9);
                        edtBirthday.setText(s);
                        // Sex 0 shows 男 and 1 shows 女, while other values keep the layout's text.
                        // user_type works the same way, showing 商家 for 1 and 个人 for 0.
                        if (mineBean.getSex() == 0) {
                            edtSex.setText("男");
                        }
                        if (mineBean.getSex() == 1) {
                            edtSex.setText("女");
                        }
                        if (mineBean.getUser_type() == 1) {
                            edtIdentity.setText("商家");
                        }
                        if (mineBean.getUser_type() == 0) {
                            edtIdentity.setText("个人");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result of the photo selector's request is handled; anything else ends
        // after the superclass call.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            mSelectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : mSelectList) {
                Log.e("TAG", "图片集合---->" + com.ixvera.commoncore.utils.JSONUtils.toJsonString(mSelectList));
            }
            // The loading dialog stays up until an upload callback dismisses it, or is cancelled
            // at once if the selection came back empty.
            final IosLoadDialog iosLoadDialog = new IosLoadDialog(MinePITActivity.this);
            iosLoadDialog.show();
            if (mSelectList.size() == 0) {
                iosLoadDialog.cancel();
                return;
            }
            // The first picked image is previewed locally before the upload finishes, so the
            // avatar changes on screen even if the upload later fails.
            ImageUtils.getPic(mSelectList.get(0).getPath(), imgHead, mContext, R.mipmap.icon_placeholder);

            BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOUDIMAGE);
            for (int i = 0; i < mSelectList.size(); i++) {
                // Each selected item is attached under the form field file[] with its file name,
                // using the path App.selectPhotoShow returns for that item.
                builder.addFile("file[]",
                        "" + new File(App.selectPhotoShow(mContext, mSelectList.get(i))).getName(),
                        new File(App.selectPhotoShow(mContext, mSelectList.get(i))));
            }

            builder
                    .post().build()
                    .enqueue(this, new BaseCallBack<String>() {
                        @Override
                        public void onSuccess(String data, String msg) {
                            Log.e("测试数据", data);
                            // The returned list replaces basiBeans, so its first id becomes the
                            // avatar reference the next submit sends.
                            basiBeans = JSONUtils.jsonString2Beans(data, MineBasiBean.class);
                            iosLoadDialog.dismiss();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // Clearing the selection means the next selector launch starts with
                            // nothing preselected. basiBeans keeps any earlier upload result.
                            mSelectList.clear();
                            ToastUtils.showToast(mContext, msg);
                            iosLoadDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call call, IOException e) {
                            mSelectList.clear();
                            ToastUtils.showToast(mContext, "~连接服务器失败~");
                            iosLoadDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in the device's default time zone; the
     * profile load then trims the time part off the result.
     */
    public String stampToDate(long s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(s);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 描述：将字符串转为long.
     *
     * @param strTime        需要转换的String类型的时间
     * @param formatType     转换的类型
     * @return long
     * @throws ParseException
     */
    public static long stringToLong(String strTime, String formatType)
            throws ParseException {
        // A ParseException from stringToDate propagates to the caller, and the null branch returns
        // 0.
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            long currentTime = dateToLong(date); // date类型转成long类型
            return currentTime;
        }
    }

    /**
     * 将字符串转为date类型
     *
     * @param sdate
     * @param formatType
     * @return Date
     * @throws ParseException
     */
    public static Date stringToDate(String sdate, String formatType)
            throws ParseException {
        // SimpleDateFormat parses in the default time zone and is lenient by default, so
        // out-of-range fields roll over; for example, month 13 becomes January of the next year.
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        return formatter.parse(sdate);
    }

    /**
     * 描述：将时间转为long.
     *
     * @param date 要转换的时间
     * @return long
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }


}
