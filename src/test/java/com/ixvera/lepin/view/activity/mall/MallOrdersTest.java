/*
 * Robolectric tests drive the mall order screens and check both what they show and the server's
 * records: the order list by tab, order details, logistics, appraising, reading and liking
 * appraisals, collections and browsing history. placeOrder, shippedOrder and receivedOrder each
 * build on the one before to bring an order into a given state, using the same endpoints the app
 * posts to. MallAfterSalesTest reuses receivedOrder and refundDetails. serverOrder hands back the
 * server's own order record, so a test can read fields on it or put new ones. Each test signs in
 * its own mobile number, so the lists it checks hold only its own data.
 */
package com.ixvera.lepin.view.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** P14-P16, P21, P11, P23, P24: my orders by status, order details, logistics, appraising and reading appraisals, my collection and history. */
@RunWith(RobolectricTestRunner.class)
public class MallOrdersTest {

    /**
     * Runs callbacks still queued on the main looper, so nothing a test posted is left pending
     * when it ends.
     */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Places an order the way ConfirmOrderActivity does, of the cart's lines cartIds or else of one piece of rose tea (goods 4); answers its order_sn. */
    static String placeOrder(String token, String... cartIds) {
        // Every call first adds a default address (sex 0) for the buyer, because the pre-order
        // answer's address is copied into order_info below.
        TestApi.post(NetUrlUtils.ADD_LOCATION, token, "name", "李雷", "mobile", "13800000000", "sex", 0, "province", "广东省",
                "city", "深圳市", "district", "南山区", "address", "科技园1号", "lebal", "家", "is_default", 1);
        // With cart ids, only cartIds[0] goes out as cart_ids, so callers join several ids into
        // one comma string; without them it asks for a buy-now preview of one goods 4, sku 401.
        // Either answer's data gives the address, last_id and payable_money used next.
        JSONObject pre = (cartIds.length > 0 ? TestApi.post(NetUrlUtils.SHOP_CAR_GENERATE_ORDER, token, "cart_ids", cartIds[0])
                : TestApi.post(NetUrlUtils.PAY_FROM_DATAILS, token, "goods_id", 4, "sku_id", 401, "number", 1)).getJSONObject("data");
        // order_info carries only the address object, sent as a JSON string.
        JSONObject info = new JSONObject();
        info.put("address", pre.getJSONObject("address"));
        // order_type 3 plus the preview's last_id and payable_money make up the place-order post;
        // the answer's data.order_sn is what every helper and test keys on.
        return TestApi.post(NetUrlUtils.PAY_PLACE_ORDER, token, "order_type", 3, "lastid", pre.get("last_id"), "order_info", info.toJSONString(),
                "order_money", pre.get("payable_money"), "remark", "").getJSONObject("data").getString("order_sn");
    }

    /** A paid order the operator has shipped with SF express. */
    static String shippedOrder(String token, String... cartIds) {
        String sn = placeOrder(token, cartIds);
        // Paid, then shipped by courier 1 with waybill SF1001; the logistics test shows courier 1
        // as 顺丰速运.
        TestApi.server().markPaid(sn);
        TestApi.server().shipOrder(sn, 1, "SF1001");
        return sn;
    }

    /** A shipped order the buyer has received. */
    static String receivedOrder(String token, String... cartIds) {
        String sn = shippedOrder(token, cartIds);
        // Receipt is confirmed through the app's endpoint with the buyer's token rather than by
        // editing the record.
        TestApi.post(NetUrlUtils.CONFIRM_RECEIVE_COMMODITY, token, "order_sn", sn);
        return sn;
    }

    static JSONObject serverOrder(String sn) {
        // Returns the stored record itself, so tests can put time or pay_time on it to change what
        // the screens later show; an unknown sn fails with an AssertionError.
        for (JSONObject o : TestApi.server().records("order")) if (sn.equals(o.getString("order_sn"))) return o;
        throw new AssertionError("no order " + sn);
    }

    /** The order list on this tab, loaded (it loads in initView and again in onResume). */
    private static MallOrderActivity orders(String type) {
        MallOrderActivity list = Robolectric.buildActivity(MallOrderActivity.class, new Intent().putExtra("type", type)).setup().get();
        // Waiting for every answer here keeps later row checks from seeing the first load's rows
        // before the second load replaces them.
        TestApi.awaitAnswers();
        return list;
    }

    /** The first row of the order list once it shows this status label. */
    private static View firstRow(MallOrderActivity list, String status) {
        RecyclerView rv = list.findViewById(R.id.rv_order);
        // Matching the label as well as the count keeps rows still shown from another tab from
        // passing.
        TestApi.await(() -> rv.getChildCount() > 0 && TestApi.texts(rv.getChildAt(0)).contains(status));
        return rv.getChildAt(0);
    }

    /** The resource of the like icon a review row shows. */
    private static int likeIcon(View row) {
        // Index 2 of getCompoundDrawables is the right-hand drawable; its shadow reports the
        // resource it was created from, which tests compare with R.mipmap ids.
        android.graphics.drawable.Drawable icon = ((TextView) row.findViewById(R.id.tv_buyer_appraise_nice)).getCompoundDrawables()[2];
        return shadowOf(icon).getCreatedFromResId();
    }

    @Test
    public void ordersByStatusCancelReceiveDelete() {
        // The buyer gets one shipped order and, after it, one unpaid order.
        TestApi.signIn("13966660001", "买家一");
        String token = App.mPreferenceProvider.getToken();
        String shipped = shippedOrder(token);
        String unpaid = placeOrder(token);

        MallOrderActivity list = orders("unpay");
        View row = firstRow(list, "待付款");
        assertTrue(TestApi.texts(row).contains("订单编号" + unpaid));
        // The unpaid row counts down its time left to pay; the leading 00: field shows the
        // countdown is running for this order.
        TestApi.await(() -> ((TextView) row.findViewById(R.id.tv_pay_time)).getText().toString().startsWith("剩余时间：00:"));
        // Confirming the cancel popup with no reason ticked is refused. Ticking the do-not-buy box
        // sends it, and the server keeps status -1 with that reason text.
        TestApi.click(row.findViewById(R.id.tv_leftBtn)); // 取消订单
        View pop = TestApi.popup();
        TestApi.click(pop.findViewById(R.id.tv_confirm));
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        TestApi.click(pop.findViewById(R.id.cb_do_not_buy));
        TestApi.click(pop.findViewById(R.id.tv_confirm));
        // The unpaid tab falls back to its empty view once its only order is gone.
        TestApi.await(() -> list.findViewById(R.id.llyt_no_data).getVisibility() == View.VISIBLE);
        assertEquals(-1, serverOrder(unpaid).getIntValue("status"));
        assertEquals("不想买了", serverOrder(unpaid).getString("cancel_reason"));

        TestApi.click(list.findViewById(R.id.ll_wait_receive));
        // Confirming receipt on the to-receive tab moves the shipped order to status 3.
        TestApi.click(firstRow(list, "待收货").findViewById(R.id.tv_rightBtn)); // 确认收货
        TestApi.awaitToast("确认收货成功");
        assertEquals(3, serverOrder(shipped).getIntValue("status"));
        TestApi.awaitAnswers(); // the toast comes first, then the tab reloads (empty now): let that land before another tab

        assertTrue(TestApi.texts(list.findViewById(R.id.ll_all)).contains("全部"));
        TestApi.click(list.findViewById(R.id.ll_all));
        // The all tab shows the cancelled order, whose right button deletes it.
        View cancelled = firstRow(list, "取消");
        assertEquals("删除订单", ((TextView) cancelled.findViewById(R.id.tv_rightBtn)).getText().toString());
        TestApi.click(cancelled.findViewById(R.id.tv_rightBtn));
        // Once the server flags the order deleted, only the received order, awaiting appraisal, is
        // left in the list.
        TestApi.await(() -> serverOrder(unpaid).getBooleanValue("deleted"));
        firstRow(list, "待评价");
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rv_order)).getChildCount());
    }

    @Test
    public void aRowMovedUpCountsItsOwnOrdersTime() {
        TestApi.signIn("13966660011", "买家十一");
        String token = App.mPreferenceProvider.getToken();
        // The older order is pushed ten minutes back, so after the newer one, listed first and
        // showing 00:2x, is cancelled, the older row moves up and must show 00:1x.
        String older = placeOrder(token);
        serverOrder(older).put("time", System.currentTimeMillis() / 1000 - 600); // placed ten minutes ago
        placeOrder(token);
        MallOrderActivity list = orders("unpay");
        View row = firstRow(list, "待付款");
        TestApi.await(() -> ((TextView) row.findViewById(R.id.tv_pay_time)).getText().toString().startsWith("剩余时间：00:2"));
        TestApi.click(row.findViewById(R.id.tv_leftBtn)); // 取消订单
        View pop = TestApi.popup();
        TestApi.click(pop.findViewById(R.id.cb_do_not_buy));
        TestApi.click(pop.findViewById(R.id.tv_confirm));
        View moved = firstRow(list, "订单编号" + older);
        // A row moved up must count from its own order's time, 00:1x, and not keep the cancelled
        // row's 00:2x.
        TestApi.await(() -> ((TextView) moved.findViewById(R.id.tv_pay_time)).getText().toString().startsWith("剩余时间：00:1"));
    }

    @Test
    public void cancellingAPaidOrderRefundsIt() {
        TestApi.signIn("13966660009", "买家九");
        String sn = placeOrder(App.mPreferenceProvider.getToken());
        // Paid but not shipped, so the order sits on the to-ship tab.
        TestApi.server().markPaid(sn);

        MallOrderActivity list = orders("unship");
        TestApi.click(firstRow(list, "待发货").findViewById(R.id.tv_leftBtn)); // 查看详情
        OrderDetailsActivity order = TestApi.follow(list, OrderDetailsActivity.class);
        // For a paid, unshipped order, the details' right button reads 取消订单.
        TestApi.await(() -> "取消订单".equals(TestApi.text(order, R.id.tv_rightBtn)));
        TestApi.click(order.findViewById(R.id.tv_rightBtn));
        View pop = TestApi.popup();
        TestApi.click(pop.findViewById(R.id.cb_do_not_buy));
        TestApi.click(pop.findViewById(R.id.tv_confirm));
        TestApi.await(order::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // Cancelling a paid order turns it into a refund request: the after-sales list, opened
        // from the order list, holds one row with the order number and pending review.
        AllAfterSalesActivity refunds = TestApi.follow(list, R.id.ll_after_sales, AllAfterSalesActivity.class);
        RecyclerView rows = refunds.findViewById(R.id.rv_after_sales);
        TestApi.await(() -> rows.getChildCount() == 1);
        assertTrue(TestApi.texts(rows.getChildAt(0)).containsAll(java.util.Arrays.asList("订单编号:" + sn, "待审核")));
        AfterSalesDetailsActivity waiting = refundDetails(refunds);
        assertEquals("退款", TestApi.text(waiting, R.id.tv_service_type));
        assertEquals(R.mipmap.icon_step_normal, TestApi.icon(waiting, R.id.iv_other_type)); // applied, not yet refunded

        // The details show SH plus the refund id, so substring(2) recovers the id for
        // reviewReview, e.g. SH15 gives 15.
        TestApi.server().reviewRefund(Integer.parseInt(TestApi.text(waiting, R.id.tv_refund_number).substring(2)), true); // the operator refunds
        // The details are opened again so they load the reviewed state: the step icon turns
        // pressed and the refund amount is the order's 45.90.
        AfterSalesDetailsActivity refunded = refundDetails(refunds);
        assertEquals(R.mipmap.icon_step_press, TestApi.icon(refunded, R.id.iv_other_type));
        assertEquals("45.90", TestApi.text(refunded, R.id.tv_refund_money));
        assertTrue(TestApi.screen(refunded).contains("退款成功"));
    }

    /** The details of the after-sales list's first request, opened from its goods once loaded. */
    static AfterSalesDetailsActivity refundDetails(AllAfterSalesActivity all) {
        // Takes the first request row's nested goods list and waits for its single goods before
        // tapping it.
        RecyclerView goods = ((RecyclerView) all.findViewById(R.id.rv_after_sales)).getChildAt(0).findViewById(R.id.rv_commodity);
        TestApi.await(() -> goods.getChildCount() == 1);
        TestApi.click(goods.getChildAt(0));
        AfterSalesDetailsActivity details = TestApi.follow(all, AfterSalesDetailsActivity.class);
        // A non-empty reason marks that the details have loaded, so callers can read their other
        // fields at once.
        TestApi.await(() -> TestApi.text(details, R.id.tv_refund_reason).length() > 0);
        return details;
    }

    @Test
    public void orderDetailsFromPaidToReceived() {
        TestApi.signIn("13966660002", "买家二");
        String sn = placeOrder(App.mPreferenceProvider.getToken());
        TestApi.server().markPaid(sn);

        MallOrderActivity list = orders("unship");
        TestApi.click(firstRow(list, "待发货").findViewById(R.id.tv_leftBtn)); // 查看详情
        // The controller is kept so the same details screen can be paused and resumed after the
        // order ships.
        ActivityController<OrderDetailsActivity> controller = Robolectric.buildActivity(OrderDetailsActivity.class,
                TestApi.next(list, OrderDetailsActivity.class)).setup();
        OrderDetailsActivity details = controller.get();
        TestApi.await(() -> "订单待发货".equals(TestApi.text(details, R.id.tv_order_status)));
        // One goods 4 costs 45.90. The receiver line joins the name, a title for the sex 0 address
        // placeOrder added, two tabs and the mobile.
        assertEquals("￥45.90", TestApi.text(details, R.id.tv_pay_mony));
        assertEquals("李雷(先生)\t\t13800000000", TestApi.text(details, R.id.tv_receiver_name));
        assertEquals("取消订单", TestApi.text(details, R.id.tv_rightBtn));
        // The copy button puts the order number on the clipboard and confirms with a toast.
        TestApi.click(details.findViewById(R.id.tv_copy));
        assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(sn, clip.getPrimaryClip().getItemAt(0).getText().toString());

        TestApi.server().shipOrder(sn, 1, "SF1001");
        // Pausing and resuming makes the screen load again, after which it shows the shipped
        // status.
        controller.pause().resume();
        TestApi.await(() -> "订单待收货".equals(TestApi.text(details, R.id.tv_order_status)));
        // The auto-confirm countdown gives days and hours; the actual text is the message if the
        // pattern fails.
        assertTrue(TestApi.text(details, R.id.tv_time), TestApi.text(details, R.id.tv_time).matches("还剩\\d+天\\d+小时自动确认"));
        TestApi.click(details.findViewById(R.id.tv_rightBtn)); // 确认收货
        TestApi.await(details::isFinishing);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, serverOrder(sn).getIntValue("status"));
    }

    @Test
    public void noReturnsSevenDaysAfterPaying() {
        TestApi.signIn("13966660003", "买家三");
        String sn = receivedOrder(App.mPreferenceProvider.getToken());
        // pay_time goes eight days back, in the server's yyyy-MM-dd HH:mm:ss form, which is past
        // the seven-day return limit.
        serverOrder(sn).put("pay_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() - 8L * 86400000)));

        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, new Intent().putExtra("orderSn", sn)).setup().get();
        RecyclerView goods = details.findViewById(R.id.rv_commodity);
        TestApi.await(() -> goods.getChildCount() == 1);
        // The out-of-time notice shows, and tapping after-sales only toasts; no activity is
        // started.
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_after_sales_out_time).getVisibility());
        TestApi.click(goods.getChildAt(0).findViewById(R.id.tv_after_sales));
        assertEquals("操作失败,自支付起7天之后不可退货", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void logisticsOfAShippedOrder() {
        TestApi.signIn("13966660004", "买家四");
        String sn = shippedOrder(App.mPreferenceProvider.getToken());

        MallOrderActivity list = orders("unreceive");
        // The to-receive tab's left button opens logistics: order number, courier 1 as 顺丰速运,
        // waybill SF1001 and one track entry.
        TestApi.click(firstRow(list, "待收货").findViewById(R.id.tv_leftBtn)); // 查看物流
        WatchCommodityLocationActivity logistics = TestApi.follow(list, WatchCommodityLocationActivity.class);
        TestApi.await(() -> ((RecyclerView) logistics.findViewById(R.id.rv_shipment)).getChildCount() == 1);
        assertEquals("订单编号:" + sn, TestApi.text(logistics, R.id.tv_order_number));
        assertEquals("物流公司:顺丰速运", TestApi.text(logistics, R.id.tv_shipment));
        assertEquals("物流单号:SF1001", TestApi.text(logistics, R.id.tv_shipment_number));
        assertTrue(TestApi.texts(logistics.findViewById(R.id.rv_shipment)).contains("【顺丰速运】已揽收"));
    }

    @Test
    public void appraiseAReceivedOrder() throws java.io.IOException {
        // signIn answers the user's id, which is compared with the appraisal's user_id below.
        int uid = TestApi.signIn("13966660005", "买家五");
        String sn = receivedOrder(App.mPreferenceProvider.getToken());

        MallOrderActivity list = orders("finish");
        TestApi.click(firstRow(list, "待评价").findViewById(R.id.tv_rightBtn)); // 评价
        AppraiseActivity appraise = TestApi.follow(list, AppraiseActivity.class);
        RecyclerView rows = appraise.findViewById(R.id.rv_appraise);
        TestApi.await(() -> rows.getChildCount() == 1);
        // Submitting with no text is refused with a toast.
        TestApi.click(appraise.findViewById(R.id.tv_confirm));
        assertEquals("商品评价未填写", ShadowToast.getTextOfLatestToast());
        // The row's add-picture tile lets the test pick eight images.
        TestApi.click(rows.getChildAt(0).findViewById(R.id.cl_add_pic));
        TestApi.pick(appraise, 8); // then the add tile

        ((EditText) rows.getChildAt(0).findViewById(R.id.ed_appraise)).setText("花香很浓，包装好");
        TestApi.click(appraise.findViewById(R.id.tv_confirm));
        TestApi.await(appraise::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // The stored appraisal holds the text, goods 4, the buyer's id and eight comma-separated
        // image paths, and the order moves on to status 4.
        JSONObject review = TestApi.server().records("appraise").stream().filter(a -> sn.equals(a.getString("order_sn"))).findFirst().get();
        assertEquals("花香很浓，包装好", review.getString("content"));
        assertEquals(4, review.getIntValue("goods_id"));
        assertEquals(uid, review.getIntValue("user_id"));
        assertEquals(8, review.getString("thumb").split(",").length);
        assertEquals(4, serverOrder(sn).getIntValue("status"));
    }

    @Test
    public void readAndLikeAppraisals() {
        int uid = TestApi.signIn("13966660006", "买家六");
        String token = App.mPreferenceProvider.getToken();
        String sn = receivedOrder(token);
        // Appraises directly through the endpoint: info is a JSON array with one line per goods,
        // here goods 4, sku 401, five stars.
        JSONObject line = new JSONObject();
        line.put("order_sn", sn);
        line.put("goods_id", 4);
        line.put("sku_id", 401);
        line.put("star", 5);
        line.put("content", "回购第三次了");
        JSONArray info = new JSONArray();
        info.add(line);
        TestApi.post(NetUrlUtils.ORDER_APPRAISE, token, "info", info.toJSONString());

        CommodityDetailsActivity page = Robolectric.buildActivity(CommodityDetailsActivity.class, new Intent().putExtra("commodityId", "4")).setup().get();
        // The product page's review preview shows this buyer's name and the spec of sku 401.
        TestApi.await(() -> "买家六".equals(TestApi.text(page, R.id.tv_buyer_name)));
        assertEquals("100g", TestApi.text(page, R.id.tv_buyer_style)); // the review's spec
        AllAppraserActivity all = TestApi.follow(page, R.id.tv_go_appraise_list, AllAppraserActivity.class);
        RecyclerView list = all.findViewById(R.id.rv_appraise_list);
        TestApi.await(() -> TestApi.texts(list).contains("回购第三次了"));
        assertTrue(TestApi.texts(list).contains("买家六"));
        assertTrue(TestApi.texts(list).contains("100g")); // the spec
        // Tapping like turns the icon red and stores an appraise_like record for the buyer.
        TestApi.click(list.getChildAt(0).findViewById(R.id.tv_buyer_appraise_nice));
        TestApi.await(() -> likeIcon(list.getChildAt(0)) == R.mipmap.icon_nice_red);
        assertFalse(TestApi.records("appraise_like", uid).isEmpty());
    }

    @Test
    public void collectedGoodsOpenAndDelete() {
        int uid = TestApi.signIn("13966660007", "买家七");
        String token = App.mPreferenceProvider.getToken();
        // Collects goods 1, then goods 4.
        TestApi.post(NetUrlUtils.COMMODITRY_COLLECT, token, "goods_id", 1);
        TestApi.post(NetUrlUtils.COMMODITRY_COLLECT, token, "goods_id", 4);

        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().recreate().get(); // as after a rotation
        TestApi.click(collect.findViewById(R.id.tv_commodity));
        // The goods fragment is picked by class from the fragments restored after recreate().
        View page = collect.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.ixvera.lepin.view.fragment.mall.MyCommodityFragment).findFirst().get().getView();
        RecyclerView goods = page.findViewById(R.id.rv_content);
        // Both collected goods load; goods 4, collected second, is the first row and opens its
        // page with id "4".
        TestApi.await(() -> goods.getChildCount() == 2);
        assertEquals("玫瑰花茶 100g", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_commodity_name)).getText().toString());
        TestApi.click(goods.getChildAt(0));
        assertEquals("4", TestApi.next(collect, CommodityDetailsActivity.class).getStringExtra("commodityId"));

        // Manage mode shows the bottom bar, and deleting with nothing checked is refused.
        TestApi.click(collect.findViewById(R.id.tv_manager));
        TestApi.await(() -> page.findViewById(R.id.cl_bottom).getVisibility() == View.VISIBLE);
        TestApi.click(page.findViewById(R.id.tv_delete));
        assertEquals("请选中需要删除的收藏", ShadowToast.getTextOfLatestToast());
        // Checking the first row and deleting leaves one row, and only goods 1 stays in the
        // server's collection.
        TestApi.click(goods.getChildAt(0).findViewById(R.id.cb_check));
        TestApi.click(page.findViewById(R.id.tv_delete));
        TestApi.await(() -> goods.getChildCount() == 1);
        List<JSONObject> kept = TestApi.records("goods_collect", uid);
        assertEquals(1, kept.size());
        assertEquals(1, kept.get(0).getIntValue("goods_id"));
    }

    @Test
    public void historyOpensGoodsAndDeletes() {
        int uid = TestApi.signIn("13966660008", "买家八");
        String token = App.mPreferenceProvider.getToken();
        // Fetching goods details with the buyer's token is what records them in the history.
        TestApi.post(NetUrlUtils.GET_COMMODITRY_DETAILS, token, "goods_id", 1);
        TestApi.post(NetUrlUtils.GET_COMMODITRY_DETAILS, token, "goods_id", 4);

        MyHistoryActivity history = Robolectric.buildActivity(MyHistoryActivity.class).setup().get();
        RecyclerView days = history.findViewById(R.id.rv_history);
        // History is grouped by day: one day row holding a nested list of two goods.
        TestApi.await(() -> days.getChildCount() == 1 && ((RecyclerView) days.getChildAt(0).findViewById(R.id.rv_history)).getChildCount() == 2);
        RecyclerView tiles = days.getChildAt(0).findViewById(R.id.rv_history);
        TestApi.click(tiles.getChildAt(0));
        // The first tile is goods 4, the one viewed last.
        assertEquals("4", TestApi.next(history, CommodityDetailsActivity.class).getStringExtra("commodityId"));

        TestApi.click(((com.ixvera.lepin.widget.TitleBar) history.findViewById(R.id.mTitleBar)).tvHeaderRight); // 管理
        // Deleting in manage mode with nothing checked is refused with a toast.
        TestApi.click(history.findViewById(R.id.tv_delete));
        assertEquals("未选择足迹", ShadowToast.getTextOfLatestToast());
        // The nested list is looked up again after entering manage mode before its check box is
        // tapped.
        RecyclerView shown = days.getChildAt(0).findViewById(R.id.rv_history);
        TestApi.click(shown.getChildAt(0).findViewById(R.id.cb_check));
        TestApi.click(history.findViewById(R.id.tv_delete));
        // One tile is left, and only goods 1 remains in the server's history.
        TestApi.await(() -> ((RecyclerView) days.getChildAt(0).findViewById(R.id.rv_history)).getChildCount() == 1);
        List<JSONObject> kept = TestApi.records("history", uid);
        assertEquals(1, kept.size());
        assertEquals(1, kept.get(0).getIntValue("goods_id"));
    }
}
