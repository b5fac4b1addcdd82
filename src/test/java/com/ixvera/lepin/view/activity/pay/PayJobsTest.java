/*
 * Robolectric tests for paying: the checkout for packages read from a sticky event, the WeChat
 * round trip that ends on the pay result screen and reloads the wallet, and the pay screen for a
 * mall order. Each test signs in through TestApi, drives the screens by clicks, and then checks
 * the order records the test server holds for that user. Orders are placed by the app itself
 * except in the mall test, which places one directly against the server before opening the pay
 * screen.
 */
package com.ixvera.lepin.view.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.MainActivity;
import com.ixvera.lepin.R;
import com.ixvera.lepin.TestApi;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.view.activity.mall.SelectPayModeActivity;
import com.ixvera.lepin.view.activity.mine.wallet.MineWalletActivity;
import com.ixvera.lepin.view.activity.mine.wallet.TopUpActivity;
import com.ixvera.lepin.view.bean.mine.TopUpRulesBean;
import com.ixvera.lepin.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Y1-Y3: the checkout for coins, VIP, pin-to-top and chat packages, its result screen, and paying a mall order. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    @After
    public void tearDown() {
        // Runs whatever is still queued on the main looper, so callbacks the screens posted late
        // run within the test that caused them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first top-up rule, as the wallet's top-up page reads it from the server. */
    private static TopUpRulesBean firstTopUpRule() {
        // Reads the rules straight from the server with the signed-in token and takes index 0; an
        // empty data array would throw here rather than give null.
        return TestApi.post(NetUrlUtils.TOP_UP_RULES, App.mPreferenceProvider.getToken())
                .getJSONArray("data").getJSONObject(0).toJavaObject(TopUpRulesBean.class);
    }

    @Test
    public void checkoutPlacesTheOrderAndReportsThePayAnswer() {
        // The returned user id is the key for reading this user's order records below.
        int me = TestApi.signIn("13977771001", "充值的人");
        TopUpRulesBean rule = firstTopUpRule();
        // Posted sticky before the activity is built, because the price label checked right after
        // setup is already filled from this rule.
        EventBusUtils.postSticky(new MessageEvent<>(41, rule));
        CheckstanPaydActivity checkout = Robolectric.buildActivity(CheckstanPaydActivity.class).setup().get();
        assertEquals("￥" + rule.getMoney(), ((TextView) checkout.findViewById(R.id.tv_mony)).getText().toString());
        TestApi.click(checkout.findViewById(R.id.bt_commit));
        // No channel picked yet, so the commit stops at this toast; records(...).get(0) below is
        // the Alipay order, which shows this first commit placed none.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        TestApi.click(checkout.findViewById(R.id.tv_zifubao));
        TestApi.click(checkout.findViewById(R.id.bt_commit));
        TestApi.awaitToast("支付取消"); // the Alipay SDK's answer to an order string here
        JSONObject order = TestApi.records("order", me).get(0);
        assertEquals(2, order.getIntValue("order_type"));
        assertEquals(rule.getId(), order.getJSONObject("plan").getIntValue("id"));
        assertEquals("alipay", order.getString("pay_type"));
        // Zero here because the pay step ended in a cancel, so the order stays recorded but
        // unpaid.
        assertEquals(0, order.getIntValue("pay_status"));

        TestApi.click(checkout.findViewById(R.id.tv_weixin));
        TestApi.click(checkout.findViewById(R.id.bt_commit));
        TestApi.awaitToast("支付失败"); // WeChat is not installed
        // A second commit adds a second record, at index 1, rather than reusing the Alipay one.
        assertEquals("wxpay", TestApi.records("order", me).get(1).getString("pay_type"));
    }

    @Test
    public void paidTopUpShowsTheResultAndTheWalletReloads() throws Exception {
        int me = TestApi.signIn("13977771002", "付过款");
        // Without this the WeChat path ends in the failure toast, as in the other two tests; here
        // the pay request must leave the app.
        TestApi.installWeChat();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.click(main.findViewById(R.id.rb_main_mine));
        MineWalletActivity wallet = TestApi.follow(main, R.id.mine_wallet_item, MineWalletActivity.class);
        TextView balance = wallet.findViewById(R.id.tv_wallet_balance_of);
        // The starting balance is 0, so the later wait for "10" can only pass after the top-up is
        // counted.
        TestApi.await(() -> "0".equals(balance.getText().toString()));
        TopUpActivity topUp = TestApi.follow(wallet, R.id.tv_wallet_top_up_item, TopUpActivity.class);
        RecyclerView rules = topUp.findViewById(R.id.recy_top_up_price);
        TestApi.click(TestApi.row(rules, 0).findViewById(R.id.cl_top_up_price)); // 10 coins
        TestApi.click(topUp.findViewById(R.id.cb_agreement));
        CheckstanPaydActivity checkout = TestApi.follow(topUp, R.id.bt_top_up, CheckstanPaydActivity.class);
        TestApi.click(checkout.findViewById(R.id.tv_weixin));
        TestApi.click(checkout.findViewById(R.id.bt_commit));

        // A one-element array lets the lambda hand the found intent out; await keeps calling
        // nextScreen until it returns non-null.
        Intent[] sent = new Intent[1];
        TestApi.await(() -> (sent[0] = TestApi.nextScreen(checkout)) != null);
        assertEquals("com.tencent.mm", sent[0].getComponent().getPackageName()); // the pay request to WeChat
        weChatAnswersPaid(sent[0]);
        // The app's reply alone does not mark the order paid on the server; this call does, using
        // the sn of the only order placed.
        TestApi.server().markPaid(TestApi.records("order", me).get(0).getString("order_sn")); // WeChat's notice to the backend
        PayResultsActivity result = TestApi.follow(checkout, PayResultsActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        List<String> shown = TestApi.texts(TestApi.root(result));
        // The list of shown texts is the failure message, so a mismatch prints what the screen
        // really held.
        assertTrue(shown.toString(), shown.contains("支付成功") && shown.contains("支付方式：微信支付") && shown.contains("支付金额：¥10.00"));
        assertTrue(checkout.isFinishing());
        TestApi.click(result.findViewById(R.id.tv_cancle));
        assertTrue(result.isFinishing());
        // The balance view belongs to the wallet screen opened earlier, so this passes only if
        // that screen reloads after the result screen closes.
        TestApi.await(() -> "10".equals(balance.getText().toString())); // the wallet behind reloads
    }

    /** WeChat, asked to pay, answers paid the way it answers an app: it opens the app's WXPayEntryActivity. */
    private static void weChatAnswersPaid(Intent request) {
        PayResp resp = new PayResp();
        // Zero is the WeChat SDK's success code, so the entry activity receives a paid answer.
        resp.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class, TestApi.weChatAnswer(WXPayEntryActivity.class, request, resp)).setup();
    }

    @Test
    public void mallOrderPayScreenPaysByTheChosenChannel() {
        int me = TestApi.signIn("13977771003", "付商城");
        String token = App.mPreferenceProvider.getToken();
        // The address is added first with is_default 1, so the pre-order call below has an address
        // to return for order_info.
        TestApi.post(NetUrlUtils.ADD_LOCATION, token, "name", "周八", "mobile", "13800000000", "sex", 0, "province", "广东省",
                "city", "深圳市", "district", "南山区", "address", "科技园2号", "lebal", "公司", "is_default", 1);
        JSONObject pre = TestApi.post(NetUrlUtils.PAY_FROM_DATAILS, token, "goods_id", 4, "sku_id", "", "number", 1).getJSONObject("data");
        JSONObject info = new JSONObject();
        info.put("address", pre.getJSONObject("address"));
        // The order is placed with last_id and payable_money exactly as the pre-order answer gave
        // them, and its order_sn is what the pay screen is opened with.
        String sn = TestApi.post(NetUrlUtils.PAY_PLACE_ORDER, token, "order_type", 3, "lastid", pre.get("last_id"),
                "order_info", info.toJSONString(), "order_money", pre.get("payable_money"), "remark", "")
                .getJSONObject("data").getString("order_sn");

        SelectPayModeActivity pay = Robolectric.buildActivity(SelectPayModeActivity.class, new Intent()
                .putExtra("from", 1).putExtra("sumPrice", 45.9f).putExtra("orderSn", sn).putExtra("time", pre.getString("time"))).setup().get();
        // Matched with contains because the label holds more text than the bare amount.
        assertTrue(((TextView) pay.findViewById(R.id.tv_pay_mony)).getText().toString().contains("45.9"));
        TestApi.click(pay.findViewById(R.id.cl_pay_mode_wechat));
        TestApi.click(pay.findViewById(R.id.tv_pay));
        TestApi.awaitToast("支付失败"); // WeChat is not installed
        // The single existing record gets the channel set while pay_status stays 0, so choosing a
        // channel updates the placed order rather than adding one.
        assertEquals("wxpay", TestApi.records("order", me).get(0).getString("pay_type"));
        assertEquals(0, TestApi.records("order", me).get(0).getIntValue("pay_status"));
    }
}
