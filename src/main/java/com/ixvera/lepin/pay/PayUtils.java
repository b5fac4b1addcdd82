/*
 * Starts a WeChat or Alipay payment from the parameters the server returned and reports the
 * outcome through PayListenerUtils. getInstance must run first with the paying Activity, since the
 * static pay methods use the context it stores. WeChat is only handed the request here; Alipay
 * runs on a worker thread and its status is mapped here to success, cancel or error.
 */
package com.ixvera.lepin.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.ixvera.lepin.App;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

/**
 * 发起支付：1 微信（App.iWXApi），2 支付宝（PayTask）。结果经 PayListenerUtils 通知支付页面；
 * 微信的结果由微信回调页（wxapi.WXPayEntryActivity）通知。
 */
public class PayUtils {

    /**
     * 微信支付
     */
    private static final int PAY_WECHAT = 1;
    /**
     * 支付宝支付
     */
    private static final int PAY_ALIPAY = 2;

    private static PayUtils instance;
    private static Context mContext;

    private PayUtils() {
    }

    public static PayUtils getInstance(Context context) {
        // Replaced on every call; the last context given is the one pay uses, and for Alipay it
        // must be an Activity.
        mContext = context;
        if (instance == null) {
            instance = new PayUtils();
        }
        return instance;
    }

    /**
     * @param payType 1 微信，2 支付宝
     * @param result  服务端返回的支付参数：微信为预支付参数 json，支付宝为订单串
     */
    public static void pay(int payType, String result) {
        // Any other payType does nothing, and no listener hears back.
        if (payType == PAY_WECHAT) {
            wxPay(result);
        } else if (payType == PAY_ALIPAY) {
            aliPay(result);
        }
    }

    private static void wxPay(String result) {
        JSONObject json;
        try {
            // Text that is not a JSON object leaves json null and is reported as a payment error
            // without contacting WeChat.
            json = JSONObject.parseObject(result);
        } catch (Exception e) {
            json = null;
        }
        if (json == null) {
            PayListenerUtils.getInstance(mContext).addError();
            return;
        }
        PayReq req = new PayReq();
        // The keys are the lowercase names the server sends; a missing key leaves that field null.
        req.appId = json.getString("appid");
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.packageValue = json.getString("package");
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        req.sign = json.getString("sign");
        // 没装微信等原因请求发不出去时按失败处理
        if (App.iWXApi == null || !App.iWXApi.sendReq(req)) {
            PayListenerUtils.getInstance(mContext).addError();
        }
    }

    private static void aliPay(final String orderInfo) {
        // The cast happens before the thread starts, so a context that is not an Activity fails at
        // once on the calling thread.
        final Activity activity = (Activity) mContext;
        final Handler handler = new Handler(Looper.getMainLooper());
        // PayTask 会阻塞，放在子线程里调用，结果回到主线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                final Map<String, String> result = payTask.payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 9000 counts as paid and 6001 as cancelled; any other status, or no
                        // result map at all, is reported as an error.
                        String status = result == null ? null : result.get("resultStatus");
                        if ("9000".equals(status)) {
                            PayListenerUtils.getInstance(activity).addSuccess();
                        } else if ("6001".equals(status)) {
                            PayListenerUtils.getInstance(activity).addCancel();
                        } else {
                            PayListenerUtils.getInstance(activity).addError();
                        }
                    }
                });
            }
        }).start();
    }
}
