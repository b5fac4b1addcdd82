/*
 * Robolectric tests drive the after-sales screens and check both the text on screen and the refund
 * records kept by TestApi.server(). refundRequest gives a signed-in buyer a received two-goods
 * order and a return-and-refund request for goods 4. It returns the server's refund record, and
 * the tests read its status again after the app acts without fetching it a second time.
 * openFromList reaches that request's details the way a user does, and choose fills the
 * service-mode and reason popups of AfterSalesActivity. Each test signs in its own mobile number,
 * so its order and request stay apart from the others'.
 */
package com.ixvera.lepin.view.activity.mall;

import static com.ixvera.lepin.view.activity.mall.MallOrdersTest.receivedOrder;
import static com.ixvera.lepin.view.activity.mall.MallOrdersTest.refundDetails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.TestApi;
import com.ixvera.lepin.api.NetUrlUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** P17-P20: applying for after-sales, the list of requests, a request's details, cancelling or re-applying, sending goods back. */
@RunWith(RobolectricTestRunner.class)
public class MallAfterSalesTest {

    /**
     * Runs whatever is still queued on the main looper, so callbacks a test left posted run before
     * it ends.
     */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in a buyer with a received order of face cream and rose tea and a return-and-refund
     * request for the tea; answers the request as the server holds it.
     */
    private static JSONObject refundRequest(String mobile, String nickname) {
        // signIn stores the buyer's token in App.mPreferenceProvider, which every later post
        // reads.
        TestApi.signIn(mobile, nickname);
        String token = App.mPreferenceProvider.getToken();
        // Puts goods 1 and goods 4 in the cart, one of each with an empty sku_id, so the order
        // built from the cart holds two lines.
        TestApi.post(NetUrlUtils.COMMODITRY_ADD_TO_SHOP_CART, token, "goods_id", 1, "sku_id", "", "num", 1);
        TestApi.post(NetUrlUtils.COMMODITRY_ADD_TO_SHOP_CART, token, "goods_id", 4, "sku_id", "", "num", 1);
        // Joins every cart line id with commas into one argument; placeOrder sends only
        // cartIds[0], so this one string carries all lines, e.g. line ids 7 and 8 become "7,8".
        String sn = receivedOrder(token, TestApi.post(NetUrlUtils.GET_SHOP_CAR_COMMODITY, token).getJSONArray("data").stream()
                .map(c -> ((JSONObject) c).getString("id")).collect(java.util.stream.Collectors.joining(",")));
        // refund_type 2 is the kind the details screen labels 退货退款, and the request names goods 4,
        // sku 401, one piece, which leaves goods 1 without a request.
        TestApi.post(NetUrlUtils.REQUEST_AFTER_SALES, token, "order_sn", sn, "refund_type", 2, "refund_reason", "不想要了",
                "refund_content", "", "refund_picture", "", "goods_id", 4, "sku_id", 401, "num", 1);
        // Picks the refund by order_sn; get() throws if the post stored none, so a failed setup
        // stops the test here.
        return TestApi.server().records("refund").stream().filter(f -> sn.equals(f.getString("order_sn"))).findFirst().get();
    }

    /** The request's details as the user reaches them: the after-sales list, then the goods of its row. */
    private static AfterSalesDetailsActivity openFromList() {
        // setup() takes the list through create, start and resume, so it loads the requests by
        // itself.
        AllAfterSalesActivity all = Robolectric.buildActivity(AllAfterSalesActivity.class).setup().get();
        RecyclerView rows = all.findViewById(R.id.rv_after_sales);
        // Exactly one row: each buyer here has one open request, and after a cancel and a fresh
        // request the closed one is not listed either.
        TestApi.await(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertFalse(row.findViewById(R.id.tv_leftBtn).isShown() || row.findViewById(R.id.tv_rightBtn).isShown()); // no dead buttons
        return refundDetails(all); // its one goods with a request, not the face cream
    }

    /** Picks the service mode, then the reason, each in its popup. */
    private static void choose(AfterSalesActivity form, int mode, int reason) {
        // Each popup takes three taps: open it, tap the option id the caller passes (e.g. tv_money
        // or tv_commodity_and_money), then its complete button.
        TestApi.click(form.findViewById(R.id.tv_after_sale_service_mode));
        TestApi.click(TestApi.popup().findViewById(mode));
        TestApi.click(TestApi.popup().findViewById(R.id.tv_complete));
        TestApi.click(form.findViewById(R.id.tv_select_reason));
        TestApi.click(TestApi.popup().findViewById(reason));
        TestApi.click(TestApi.popup().findViewById(R.id.tv_complete));
    }

    @Test
    public void applyForReturnAndRefund() {
        TestApi.signIn("13977770001", "售后一");
        // With no cart ids, receivedOrder buys one goods 4 (sku 401) through the buy-now path, so
        // the order has a single goods row.
        String sn = receivedOrder(App.mPreferenceProvider.getToken());

        // The order's details are opened directly with its orderSn extra.
        OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class, new Intent().putExtra("orderSn", sn)).setup().get();
        RecyclerView goods = order.findViewById(R.id.rv_commodity);
        TestApi.await(() -> goods.getChildCount() == 1);
        TestApi.click(goods.getChildAt(0).findViewById(R.id.tv_after_sales));
        AfterSalesActivity apply = TestApi.follow(order, AfterSalesActivity.class);
        assertEquals("玫瑰花茶 100g", TestApi.text(apply, R.id.tv_commodity_name));
        // Confirming before any choice is refused with a toast asking for the refund method.
        TestApi.click(apply.findViewById(R.id.tv_confirm));
        assertEquals("请选择退款方式", ShadowToast.getTextOfLatestToast());

        // Return-and-refund with the reason option that the server then stores as 不想要了.
        choose(apply, R.id.tv_commodity_and_money, R.id.tv_not_buy);
        TestApi.type(apply, R.id.ed_after_sale, "包装破损");
        TestApi.click(apply.findViewById(R.id.tv_confirm));
        // Waiting for the form to finish gives the post time to land before the toast and the
        // server record are read.
        TestApi.await(apply::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // The stored request reflects the form: mode 2, the picked reason, the typed description
        // and goods 4.
        JSONObject f = TestApi.server().records("refund").stream().filter(x -> sn.equals(x.getString("order_sn"))).findFirst().get();
        assertEquals(2, f.getIntValue("refund_type"));
        assertEquals("不想要了", f.getString("refund_reason"));
        assertEquals("包装破损", f.getString("refund_content"));
        assertEquals(4, f.getIntValue("goods_id"));
    }

    @Test
    public void seeRequestsAndCancelOne() {
        JSONObject f = refundRequest("13977770002", "售后二");

        AfterSalesDetailsActivity details = openFromList();
        assertEquals("退货退款", TestApi.text(details, R.id.tv_service_type));
        // The shown number is SH followed by the server's refund id, e.g. id 12 shows SH12.
        assertEquals("SH" + f.getIntValue("id"), TestApi.text(details, R.id.tv_refund_number));
        assertEquals("撤销申请", TestApi.text(details, R.id.tv_leftBtn));
        // While the request waits for review, none of the refunded, completed, amount or receiver
        // texts appear anywhere on screen.
        assertTrue(java.util.Collections.disjoint(TestApi.texts(TestApi.root(details)), java.util.Arrays.asList("退款成功", "售后完成", "退款金额", "收件人")));
        // Cancelling finishes the details screen, and the server record f moves to status -2.
        TestApi.click(details.findViewById(R.id.tv_leftBtn));
        TestApi.await(details::isFinishing);
        assertEquals("已取消申请", ShadowToast.getTextOfLatestToast());
        assertEquals(-2, f.getIntValue("status"));

        // A new request on the same order, this time refund_type 1, sits beside the cancelled one.
        TestApi.post(NetUrlUtils.REQUEST_AFTER_SALES, App.mPreferenceProvider.getToken(), "order_sn", f.getString("order_sn"), "refund_type", 1,
                "refund_reason", "不想要了", "refund_content", "", "refund_picture", "", "goods_id", 4, "sku_id", 401, "num", 1); // applies again
        assertEquals("退款", TestApi.text(openFromList(), R.id.tv_service_type)); // the new request, not the closed one
    }

    @Test
    public void sendReturnedGoodsBack() throws java.io.IOException {
        JSONObject f = refundRequest("13977770003", "售后三");
        // The operator approves the request, so the details offer entering the return shipment.
        TestApi.server().reviewRefund(f.getIntValue("id"), true);

        AfterSalesDetailsActivity details = openFromList();
        assertEquals("寄回信息", TestApi.text(details, R.id.tv_rightBtn));
        assertEquals(details.findViewById(R.id.tv_leftBtn), TestApi.find(TestApi.root(details), "撤销申请")); // approved: it can still be withdrawn
        WriteReturnInformationActivity write = TestApi.follow(details, R.id.tv_rightBtn, WriteReturnInformationActivity.class);
        // Committing an empty form is refused with a toast about the missing waybill number.
        TestApi.click(write.findViewById(R.id.tv_commit));
        assertEquals("物流单号未填写", ShadowToast.getTextOfLatestToast());

        TestApi.click(write.findViewById(R.id.tv_select_shipment));
        // The courier picker is started for a result; it is built from the very intent the form
        // sent, and its result is handed back with receiveResult, since Robolectric does not
        // deliver that round trip itself.
        Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
        SelectShipmentActivity couriers = Robolectric.buildActivity(SelectShipmentActivity.class, pick).setup().get();
        RecyclerView list = couriers.findViewById(R.id.rv_shipment);
        // Four couriers load; the second row is the one tapped.
        TestApi.await(() -> list.getChildCount() == 4);
        TestApi.click(list.getChildAt(1)); // 中通快递
        TestApi.click(((com.ixvera.lepin.widget.TitleBar) couriers.findViewById(R.id.mTitleBar)).tvHeaderRight); // 确定
        shadowOf(write).receiveResult(pick, shadowOf(couriers).getResultCode(), shadowOf(couriers).getResultIntent());
        assertEquals("中通快递", TestApi.text(write, R.id.tv_select_shipment));
        TestApi.type(write, R.id.ed_shipment_number, "ZT778899");
        TestApi.type(write, R.id.ed_phone, "13977770003");
        TestApi.click(write.findViewById(R.id.iv_pic));
        TestApi.pick(write, 9); // the most it takes: no add tile after them
        TestApi.click(write.findViewById(R.id.tv_commit));
        TestApi.await(write::isFinishing);
        assertEquals("信息填写成功", ShadowToast.getTextOfLatestToast());
        // After the commit, the record moves to status 2 and keeps courier id 2 for the second
        // row, the typed waybill and nine comma-separated picture paths under refund_picter.
        assertEquals(2, f.getIntValue("status"));
        assertEquals(2, f.getIntValue("express_company_id"));
        assertEquals("ZT778899", f.getString("express_no"));
        assertEquals(9, f.getString("refund_picter").split(",").length);
    }

    @Test
    public void applyAgainAfterARefusal() {
        JSONObject f = refundRequest("13977770004", "售后四");
        // The operator refuses the request this time.
        TestApi.server().reviewRefund(f.getIntValue("id"), false);

        AfterSalesDetailsActivity details = openFromList();
        assertEquals("重新申请", TestApi.text(details, R.id.tv_rightBtn));
        // Re-applying opens the same form again, prefilled with the goods of the request.
        AfterSalesActivity edit = TestApi.follow(details, R.id.tv_rightBtn, AfterSalesActivity.class);
        assertEquals("玫瑰花茶 100g", TestApi.text(edit, R.id.tv_commodity_name));
        choose(edit, R.id.tv_money, R.id.tv_no_have_commodity);
        TestApi.click(edit.findViewById(R.id.tv_confirm));
        TestApi.await(edit::isFinishing);
        // Re-applying edits the same record rather than adding one: f, read before, now has status
        // 0, refund_type 1 and the new reason.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, f.getIntValue("status"));
        assertEquals(1, f.getIntValue("refund_type"));
        assertEquals("未收到货", f.getString("refund_reason"));
    }
}
