/*
 * Shows the amount due and counts down the remaining payment time. It lets the user switch the pay
 * type, then asks the server to create a payment for the order. The server's reply and the chosen
 * type go to PayUtils. The outcome returns through the PayResultListener callbacks, which are
 * registered in initView and removed in onDestroy.
 */
package com.ixvera.lepin.view.activity.mall;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.pay.PayListenerUtils;
import com.ixvera.lepin.pay.PayResultListener;
import com.ixvera.lepin.pay.PayUtils;
import com.ixvera.lepin.utils.SpannableStringUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.widget.TitleBar;

import java.io.IOException;

import okhttp3.Call;

/**
 * 商城订单选择支付方式：显示应付金额和剩余支付时间，选微信(1)或支付宝(2)后支付。
 * extras：orderSn 订单号，sumPrice 应付金额，time 剩余支付秒数，from 来源页。
 * 支付成功打开"待发货"订单列表。
 */
public class SelectPayModeActivity extends BaseActivity implements PayResultListener {

    private TitleBar mTitleBar;
    private TextView tvPayMoney;
    private TextView tvTime;
    private ImageView ivSelectWechat;
    private ImageView ivSelectAlipay;

    private String orderSn;
    /**
     * 1 微信，2 支付宝
     */
    private int payType = 2;
    /**
     * Stays null when no positive time was passed; onDestroy checks for that before cancelling.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_pay_mode;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar = findViewById(R.id.mTitleBar);
        tvPayMoney = findViewById(R.id.tv_pay_mony);
        tvTime = findViewById(R.id.tv_time);
        ivSelectWechat = findViewById(R.id.iv_select_wechat);
        ivSelectAlipay = findViewById(R.id.iv_select_alipay);
        mTitleBar.setTitle("选择支付方式");
        mTitleBar.ivHeaderLeft.setOnClickListener(v -> finish());

        orderSn = getIntent().getStringExtra("orderSn");
        // The float becomes text by concatenation before formatting, so 12.5 gives "12.5" and 12
        // gives "12.0".
        float sumPrice = getIntent().getFloatExtra("sumPrice", 0);
        tvPayMoney.setText(SpannableStringUtils.getInstance().getSizeChangePrice(sumPrice + ""));
        startCountDown(getIntent().getStringExtra("time"));
        showPayType();

        findViewById(R.id.cl_pay_mode_wechat).setOnClickListener(v -> {
            payType = 1;
            showPayType();
        });
        findViewById(R.id.cl_pay_mode_alipay).setOnClickListener(v -> {
            payType = 2;
            showPayType();
        });
        findViewById(R.id.tv_pay).setOnClickListener(v -> pay());
        // Paired with the removal in onDestroy, so the listener is dropped when the screen goes
        // away.
        PayListenerUtils.getInstance(mContext).addListener(this);
    }

    private void showPayType() {
        ivSelectWechat.setVisibility(payType == 1 ? View.VISIBLE : View.GONE);
        ivSelectAlipay.setVisibility(payType == 2 ? View.VISIBLE : View.GONE);
    }

    /**
     * @param time 剩余支付秒数，为空或不大于0时不显示倒计时
     */
    private void startCountDown(String time) {
        long seconds = 0;
        try {
            // The time is parsed as a double and truncated, so "90.7" gives 90 seconds.
            // Non-numeric text is caught below and treated as 0, which hides the label.
            seconds = StringUtils.isNullOrEmpty(time) ? 0 : (long) Double.parseDouble(time);
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        if (seconds <= 0) {
            tvTime.setVisibility(View.GONE);
            return;
        }
        // Total length is seconds * 1000 ms, with one tick per second.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, shown as minutes and seconds: 125000 ms gives 125, printed
                // as "02:05".
                long left = millisUntilFinished / 1000;
                tvTime.setText("剩余支付时间 " + String.format("%02d:%02d", left / 60, left % 60));
            }

            @Override
            public void onFinish() {
                // Only the label changes on timeout; the pay button keeps its listener.
                tvTime.setText("订单已超时");
            }
        };
        countDownTimer.start();
    }

    private void pay() {
        // The pay type picks the endpoint: 1 selects WX_PAY and any other value selects ALI_PAY.
        // Only the order number is sent.
        BaseOkHttpClient.newBuilder()
                .url(payType == 1 ? NetUrlUtils.WX_PAY : NetUrlUtils.ALI_PAY)
                .addParam("order_sn", orderSn)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        PayUtils.getInstance(mContext);
                        // payType is read again here rather than captured when pay() began. The
                        // type passed on is therefore the one selected when the reply arrives.
                        PayUtils.pay(payType, result);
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
    public void onPaySuccess() {
        toast("支付成功");
        Bundle bundle = new Bundle();
        bundle.putString("type", "unship");
        // Opens the order list with type "unship", then closes this screen.
        App.openActivity(mContext, MallOrderActivity.class, bundle);
        finish();
    }

    @Override
    public void onPayError() {
        toast("支付失败");
    }

    @Override
    public void onPayCancel() {
        toast("支付取消");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only when a positive time was given. Cancelling it stops ticks from
        // updating the label after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        PayListenerUtils.getInstance(mContext).removeListener(this);
    }
}
