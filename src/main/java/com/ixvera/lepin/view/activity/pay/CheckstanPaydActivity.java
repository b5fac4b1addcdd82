/*
 * Runs a checkout screen where a sticky event says what is being bought, the user picks WeChat or
 * Alipay, and payment takes two server calls followed by a hand-off to PayUtils.
 * onReceiveStickyEvent fills order_type, product_id, topUpType and the matching bean.
 * onViewClicked records the chosen channel in both payType and payWay. payPlaceOrder creates the
 * order and passes the result to mWXPay, which asks the channel's endpoint for payment data.
 * Outcomes come back through the PayResultListener methods, and on success the same bean is posted
 * again with a payment label and the result screen is opened.
 */
package com.ixvera.lepin.view.activity.pay;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.bean.OrderResult;
import com.ixvera.lepin.pay.PayListenerUtils;
import com.ixvera.lepin.pay.PayResultListener;
import com.ixvera.lepin.pay.PayUtils;
import com.ixvera.lepin.utils.ActivityManager;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.view.bean.home.ZidingBean;
import com.ixvera.lepin.view.bean.mine.ChatAboutTheConfigurationBean;
import com.ixvera.lepin.view.bean.mine.TopUpRulesBean;
import com.ixvera.lepin.view.bean.mine.VIPTopUpBean;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;

import java.io.IOException;

import okhttp3.Call;

public class CheckstanPaydActivity extends BaseActivity implements PayResultListener {
    @BindView(R.id.tv_mony)
    TextView tvMony;
    @BindView(R.id.tv_zifubao)
    CheckBox tvZifubao;
    @BindView(R.id.tv_weixin)
    CheckBox tvWeixin;
    @BindView(R.id.bt_commit)
    Button btCommit;

    /**
     * 支付方式
     * 支付方式0：微信1：支付宝
     */
    private int payType = -1;
    /**
     * 充值类型
     * 1:自定义金额，2vip充值，3充值规则，4聊天配置
     */
    private int topUpType = 0;
    /**
     * 订单类型
     */
    private int order_type = -1;
    /**
     * 选择的商品id
     */
    private int product_id = -1;
    /**
     * onReceiveStickyEvent fills the bean that matches topUpType. onPaySuccess then writes the
     * payment label into that same bean and posts it again.
     */
    private ZidingBean.DataBean zidingBean;
    private VIPTopUpBean vipTopUpBean;
    private TopUpRulesBean topUpRulesBean;
    private ChatAboutTheConfigurationBean chatAboutTheConfigurationBean;
    //支付方式
    private String payWay = "";

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkstan_payd;
    }

    /**
     * The listener added here is removed in onDestroy, and the two calls must stay paired.
     */
    @Override
    protected void initView() {
        super.initView();
        //添加支付监听器
        PayListenerUtils.getInstance(this).addListener(this);
    }

    /**
     * Tapping a CheckBox leaves it as the only checked one, whatever its own toggle did. payType
     * and payWay are always set together; for example, tv_zifubao gives payType 1 and payWay
     * "alipay".
     */
    @OnClick({R.id.img_dynamic_breack, R.id.tv_zifubao, R.id.tv_weixin, R.id.bt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_dynamic_breack:
                finish();
                break;
            case R.id.tv_zifubao:
                payWay = "alipay";
                payType = 1;
                tvWeixin.setChecked(false);
                tvZifubao.setChecked(true);
                break;
            case R.id.tv_weixin:
                payType = 0;
                payWay = "wxpay";
                tvWeixin.setChecked(true);
                tvZifubao.setChecked(false);
                break;
            case R.id.bt_commit:
                // A payType of -1 means neither CheckBox has been tapped, so no order is created.
                if (payType == -1) {
                    toast("请选择支付方式");
                    return;
                }
                payPlaceOrder();
                break;
        }
    }

    /**
     * Sends order_type, product_id and payWay (as pay_type). order_type and product_id are still
     * -1 if no sticky event has arrived. A success body is parsed into an OrderResult and passed
     * straight to mWXPay. Errors and connection failures only show a toast.
     */
    public void payPlaceOrder() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.PAY_PLACE_ORDER)
                .addParam("order_type", order_type)
                .addParam("product_id", product_id)
                .addParam("pay_type", payWay)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("测试数据", data);
                        OrderResult orderResult = JSONUtils.jsonString2Bean(data, OrderResult.class);
                        mWXPay(orderResult);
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

    /**
     * Handles both channels despite its name. It posts to WX_PAY when payType is 0 and to ALI_PAY
     * when it is 1, sending only the order_sn from the order call. For example, after choosing
     * Alipay, the ALI_PAY response goes on to PayUtils.pay(2, data).
     */
    public void mWXPay(OrderResult dataBean) {
        BaseOkHttpClient.Builder url = BaseOkHttpClient.newBuilder();
        final int channel = payType;
        if (payType == 0) {
            url.url(NetUrlUtils.WX_PAY)
            ;
        }
        if (payType == 1) {
            url.url(NetUrlUtils.ALI_PAY)
            ;
        }
        url.addParam("order_sn", dataBean.getOrder_sn())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("测试数据", data);
                        // The channel code given to PayUtils.pay comes from payType as it was when
                        // this request was sent: 0 becomes 1 and 1 becomes 2. The response body is
                        // passed on whole.
                        if (channel == 0) {
                            PayUtils.getInstance(mContext);
                            PayUtils.pay(1, data);
                        }
                        if (channel == 1) {
                            PayUtils.getInstance(mContext);
                            PayUtils.pay(2, data);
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

    /**
     * Each of the four event types sets topUpType, an order_type code, the product id and the
     * shown price. For example, a VIP_PAY bean with id 7 and money 30 gives topUpType 2,
     * order_type 5, product_id 7 and the text "￥30". Any other type changes nothing.
     */
    @Override
    public void onReceiveStickyEvent(MessageEvent messageEvent) {
        if (messageEvent == null) return;
        switch (messageEvent.getType()) {
            case HandlerCode.ZIDING:
                //自定义充值
                topUpType = 1;
                order_type = 4;
                zidingBean = (ZidingBean.DataBean) messageEvent.getData();
                product_id = zidingBean.getId();
                tvMony.setText("￥" + zidingBean.getMoney());
                break;
            case HandlerCode.VIP_PAY:
                //vip充值
                topUpType = 2;
                order_type = 5;
                vipTopUpBean = (VIPTopUpBean) messageEvent.getData();
                product_id = vipTopUpBean.getId();
                tvMony.setText("￥" + vipTopUpBean.getMoney());
                break;
            case HandlerCode.JIAOBI_PAY:
                //充值规则
                topUpType = 3;
                order_type = 2;
                topUpRulesBean = (TopUpRulesBean) messageEvent.getData();
                product_id = topUpRulesBean.getId();
                tvMony.setText("￥" + topUpRulesBean.getMoney());
                break;
            case HandlerCode.CHAT_ABOUT_THE_CONFIGURATION_PAY:
                //聊天配置
                topUpType = 4;
                order_type = 6;
                chatAboutTheConfigurationBean = (ChatAboutTheConfigurationBean) messageEvent.getData();
                product_id = chatAboutTheConfigurationBean.getId();
                tvMony.setText("￥" + chatAboutTheConfigurationBean.getMoney());
                break;
        }
    }

    @Override
    public boolean isRestricted() {
        return true;
    }

    /**
     * Builds a label from payWay (left empty if payWay is neither value) and stores it in the bean
     * matching topUpType. That bean is posted again as sticky under the same type, which
     * PayResultsActivity reads to show the channel and amount.
     */
    @Override
    public void onPaySuccess() {
        toast("支付成功");
        String payWayLabel = "";
        if ("wxpay".equals(payWay)) {
            payWayLabel = "支付方式：微信支付";
        }
        if ("alipay".equals(payWay)) {
            payWayLabel = "支付方式：支付宝支付";
        }
        if (topUpType == 2) {
            vipTopUpBean.setPayWay(payWayLabel);
            EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.VIP_PAY, vipTopUpBean));
        }
        if (topUpType == 1) {
            zidingBean.setPayWay(payWayLabel);
            EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.ZIDING, zidingBean));
        }
        if (topUpType == 3) {
            topUpRulesBean.setPayWay(payWayLabel);
            EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.JIAOBI_PAY, topUpRulesBean));
        }
        if (topUpType == 4) {
            chatAboutTheConfigurationBean.setPayWay(payWayLabel);
            EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.CHAT_ABOUT_THE_CONFIGURATION_PAY, chatAboutTheConfigurationBean));
        }
        // This screen's intent extras are passed on to the result screen, and then ActivityManager
        // is asked to close CheckstanPaydActivity.
        App.openActivity(mContext, PayResultsActivity.class, getIntent().getExtras());
        ActivityManager.getInstance().killActivity(CheckstanPaydActivity.class);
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
        //移去支付监听器
        PayListenerUtils.getInstance(this).removeListener(this);
    }
}
