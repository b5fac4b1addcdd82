package com.ixvera.lepin.view.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.TestApi;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.view.activity.mall.SelectPayModeActivity;
import com.ixvera.lepin.view.bean.mine.TopUpRulesBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Y1-Y3: the checkout for coins, VIP, pin-to-top and chat packages, its result screen, and paying a mall order. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    @Before
    public void setUp() {
        TestApi.server();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static void awaitToast(String text) {
        TestApi.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static List<JSONObject> myOrders(int uid) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : TestApi.server().records("order")) if (o.getIntValue("user_id") == uid) out.add(o);
        return out;
    }

    /** The first top-up rule, as the wallet's top-up page reads it from the server. */
    private static TopUpRulesBean firstTopUpRule() {
        return TestApi.post(NetUrlUtils.TOP_UP_RULES, App.mPreferenceProvider.getToken())
                .getJSONArray("data").getJSONObject(0).toJavaObject(TopUpRulesBean.class);
    }

    @Test
    public void checkoutPlacesTheOrderAndReportsThePayAnswer() {
        int me = TestApi.signIn("13977771001", "充值的人");
        TopUpRulesBean rule = firstTopUpRule();
        EventBusUtils.postSticky(new MessageEvent<>(41, rule));
        CheckstanPaydActivity checkout = Robolectric.buildActivity(CheckstanPaydActivity.class).setup().get();
        assertEquals("￥" + rule.getMoney(), ((TextView) checkout.findViewById(R.id.tv_mony)).getText().toString());
        TestApi.click(checkout.findViewById(R.id.bt_commit));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        TestApi.click(checkout.findViewById(R.id.tv_zifubao));
        TestApi.click(checkout.findViewById(R.id.bt_commit));
        awaitToast("支付取消"); // the Alipay SDK's answer to an order string here
        JSONObject order = myOrders(me).get(0);
        assertEquals(2, order.getIntValue("order_type"));
        assertEquals(rule.getId(), order.getJSONObject("plan").getIntValue("id"));
        assertEquals("alipay", order.getString("pay_type"));
        assertEquals(0, order.getIntValue("pay_status"));

        TestApi.click(checkout.findViewById(R.id.tv_weixin));
        TestApi.click(checkout.findViewById(R.id.bt_commit));
        awaitToast("支付失败"); // WeChat is not installed
        assertEquals("wxpay", myOrders(me).get(1).getString("pay_type"));
    }

    @Test
    public void resultShowsWhatWasPaidAndTellsTheScreensBehind() {
        TestApi.signIn("13977771002", "付过款");
        TopUpRulesBean rule = firstTopUpRule();
        rule.setPayWay("支付方式：支付宝支付");
        EventBusUtils.postSticky(new MessageEvent<>(41, rule)); // as the checkout re-posts it on success
        PayResultsActivity result = Robolectric.buildActivity(PayResultsActivity.class,
                new Intent().putExtra("chat_type", 4)).setup().get();
        assertEquals("支付成功", ((TextView) result.findViewById(R.id.tv_ok_failure)).getText().toString());
        assertNotNull(((ImageView) result.findViewById(R.id.imf_ok)).getDrawable());
        assertEquals("支付方式：支付宝支付", ((TextView) result.findViewById(R.id.tv_pay_dangsi)).getText().toString());
        assertEquals("支付金额：¥" + rule.getMoney(), ((TextView) result.findViewById(R.id.tv_pay_mony)).getText().toString());

        Posted listener = new Posted();
        List<MessageEvent> posted = listener.events;
        EventBus.getDefault().register(listener);
        try {
            TestApi.click(result.findViewById(R.id.tv_cancle));
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertTrue(result.isFinishing());
        assertEquals(72, posted.get(0).getType());
        assertEquals(4, posted.get(0).getData());
        assertEquals(36, EventBus.getDefault().getStickyEvent(MessageEvent.class).getType());
    }

    /** Another screen listening for events. */
    public static class Posted {
        final List<MessageEvent> events = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            events.add(event);
        }
    }

    @Test
    public void mallOrderPayScreenPaysByTheChosenChannel() {
        int me = TestApi.signIn("13977771003", "付商城");
        String token = App.mPreferenceProvider.getToken();
        TestApi.post(NetUrlUtils.ADD_LOCATION, token, "name", "周八", "mobile", "13800000000", "sex", 0, "province", "广东省",
                "city", "深圳市", "district", "南山区", "address", "科技园2号", "lebal", "公司", "is_default", 1);
        JSONObject pre = TestApi.post(NetUrlUtils.PAY_FROM_DATAILS, token, "goods_id", 4, "sku_id", "", "number", 1).getJSONObject("data");
        JSONObject info = new JSONObject();
        info.put("address", pre.getJSONObject("address"));
        String sn = TestApi.post(NetUrlUtils.PAY_PLACE_ORDER, token, "order_type", 3, "lastid", pre.get("last_id"),
                "order_info", info.toJSONString(), "order_money", pre.get("payable_money"), "remark", "")
                .getJSONObject("data").getString("order_sn");

        SelectPayModeActivity pay = Robolectric.buildActivity(SelectPayModeActivity.class, new Intent()
                .putExtra("from", 1).putExtra("sumPrice", 45.9f).putExtra("orderSn", sn).putExtra("time", pre.getString("time"))).setup().get();
        assertTrue(((TextView) pay.findViewById(R.id.tv_pay_mony)).getText().toString().contains("45.9"));
        TestApi.click(pay.findViewById(R.id.cl_pay_mode_wechat));
        TestApi.click(pay.findViewById(R.id.tv_pay));
        awaitToast("支付失败"); // WeChat is not installed
        assertEquals("wxpay", myOrders(me).get(0).getString("pay_type"));
        assertEquals(0, myOrders(me).get(0).getIntValue("pay_status"));
    }
}
