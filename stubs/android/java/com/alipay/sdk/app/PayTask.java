// Stand-in for the Alipay SDK (com.alipay.sdk): a payment service, which gets a plain stand-in that
// answers unpaid: an order string ends as cancelled by the user (resultStatus "6001"), anything else
// is refused as Alipay refuses it (4000); the order string is recorded in the log.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Blocking call (run it off the main thread); keys resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Log.i("PayTask", "payV2 " + orderInfo);
        // an order string is key=value pairs joined by '&', from app_id on; anything else Alipay refuses (4000)
        boolean order = orderInfo != null && orderInfo.matches("app_id=[^&]*(&\\w+=[^&]*)*");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", order ? "6001" : "4000");
        result.put("result", "");
        result.put("memo", order ? "用户中途取消" : "订单参数错误");
        return result;
    }
}
