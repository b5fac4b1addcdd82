/*
 * Robolectric tests walk through the mall's shopping screens and check both what they show and the
 * records the server keeps for the buyer: home, categories, search, a product's page, the cart,
 * delivery addresses and confirming an order up to payment. Setup data goes in through the
 * endpoints the app itself posts to, and screens are opened with the extras the app's lists send.
 * When a test moves from one screen to the next, TestApi.follow takes the intent that was started
 * and builds the next activity from it. Pickers started for a result get their result handed back
 * by hand with receiveResult.
 */
package com.ixvera.lepin.view.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.TestApi;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.view.activity.chat.HXChatActivity;
import com.ixvera.lepin.view.activity.home.MemberMallActivity;
import com.ixvera.lepin.widget.TitleBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * P1-P9, P12, P13, P22: the mall home, categories, product lists and search, a product's page (collect, spec,
 * address), the cart, delivery addresses and confirming an order up to the pay screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MallShoppingTest {

    @After
    public void tearDown() {
        // Runs callbacks still queued on the main looper before the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads text under any view root, such as a popup or a row, where TestApi.text takes an
     * activity.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the list row that shows this text, once shown. */
    private static void tapRow(View root, String text) {
        // Lists fill only after the server answers, so the row is tapped once its text is found.
        TestApi.await(() -> TestApi.find(root, text) != null);
        TestApi.click(TestApi.row(root, text));
    }

    private static void addAddress(String name) {
        // Each added address is a default one, and its street is the name plus 的家, so tests find
        // it by that text, e.g. 张三 gives 张三的家.
        TestApi.post(NetUrlUtils.ADD_LOCATION, App.mPreferenceProvider.getToken(), "name", name, "mobile", "13800000000", "sex", 0,
                "province", "广东省", "city", "深圳市", "district", "南山区", "address", name + "的家", "lebal", "家", "is_default", 1);
    }

    /** A product's page as the lists open it, once loaded. */
    private static CommodityDetailsActivity product(int id) {
        // commodityId goes as a string extra, e.g. 4 becomes "4", as the lists send it.
        CommodityDetailsActivity page = Robolectric.buildActivity(CommodityDetailsActivity.class,
                new Intent().putExtra("commodityId", "" + id)).setup().get();
        // A shown shop price marks that the product's details have loaded.
        TestApi.await(() -> TestApi.text(page, R.id.tv_shop_price).length() > 0);
        return page;
    }

    @Test
    public void shareCopiesThePostersAddress() { // P10
        TestApi.signIn("13977780010", "分享者");
        CommodityDetailsActivity page = product(1);
        // The share popup's copy button puts an address on the clipboard, and a toast confirms it.
        TestApi.click(page.findViewById(R.id.iv_share));
        TestApi.click(TestApi.popup().findViewById(R.id.tv_copy_url));
        TestApi.awaitToast("已复制到剪切板");
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                page.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        String address = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied address must point under the test server's /uploads/ path; the assert message
        // shows the copied text.
        assertTrue(address, address.startsWith(TestApi.server().url() + "/uploads/"));
    }

    @Test
    public void mallHomeListsHotPicksAndLeadsOn() {
        TestApi.signIn("13977770001", "逛商城");
        // The second user is the one later offered in the chat popup.
        int vip = TestApi.server().addUser("13977770002", "abc12345", "会员小王", 1);
        TestApi.paid(vip, 5, 1);

        MemberMallActivity mall = Robolectric.buildActivity(MemberMallActivity.class).setup().get();
        TestApi.await(() -> TestApi.screen(mall).contains("玫瑰花茶 100g"));
        assertTrue(TestApi.screen(mall).contains("保湿修护面霜 50g"));
        // Only hot picks appear on the home list, so the nuts do not.
        assertFalse(TestApi.screen(mall).contains("每日坚果 30袋")); // not a hot pick

        TestApi.click(mall.findViewById(R.id.iv_commodity));
        // The category image opens classification with type 2.
        assertEquals(2, TestApi.follow(mall, CommodityClassificationActivity.class).getIntent().getIntExtra("type", 0));
        TestApi.follow(mall, R.id.tv_seach, SearchMallActivity.class);
        ShopCarActivity cart = TestApi.follow(mall, R.id.iv_shop_cart, ShopCarActivity.class);
        assertFalse(TestApi.screen(TestApi.follow(cart, R.id.tv_select_commodity, ProductListActivity.class)).contains("综合")); // type 3: no sort tabs
        tapRow(mall.findViewById(R.id.rv_list), "玫瑰花茶 100g");
        assertEquals("4", TestApi.follow(mall, CommodityDetailsActivity.class).getIntent().getStringExtra("commodityId"));

        TestApi.click(mall.findViewById(R.id.tv_get_chat_user)); // 找人聊天
        // Choosing the other user opens a chat whose userId is lp_ plus that user's id, e.g. id 7
        // gives lp_7.
        tapRow(TestApi.popup(), "会员小王");
        assertEquals("lp_" + vip, TestApi.next(mall, HXChatActivity.class).getStringExtra("userId"));
    }

    @Test
    public void categoriesOpenTheirProductLists() {
        TestApi.signIn("13977770003", "看分类");
        CommodityClassificationActivity rebate = Robolectric.buildActivity(CommodityClassificationActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        // Type 1 classification lists 花茶, whose products open with the same type 1 and include the
        // tea but not the nuts.
        tapRow(rebate.findViewById(R.id.rv_commodity_rebate), "花茶");
        ProductListActivity list = TestApi.follow(rebate, ProductListActivity.class);
        assertEquals(1, list.getIntent().getIntExtra("type", 0));
        TestApi.await(() -> TestApi.screen(list).contains("玫瑰花茶 100g"));
        assertFalse(TestApi.screen(list).contains("每日坚果 30袋"));
        tapRow(list.findViewById(R.id.rv_search_commodity), "玫瑰花茶 100g");
        assertEquals("4", TestApi.follow(list, CommodityDetailsActivity.class).getIntent().getStringExtra("commodityId"));

        // Without a type extra, the screen toasts a data error and finishes at once.
        CommodityClassificationActivity none = Robolectric.buildActivity(CommodityClassificationActivity.class).setup().get();
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }

    @Test
    public void searchSortsAndKeepsHistory() {
        int me = TestApi.signIn("13977770004", "搜一搜");
        SearchMallActivity search = Robolectric.buildActivity(SearchMallActivity.class).setup().get();
        EditText box = search.findViewById(R.id.ed_search);
        box.setText("不存在的宝贝");
        TestApi.click(search.findViewById(R.id.tv_search));
        // A keyword with no match only toasts.
        TestApi.awaitToast("搜索的商品不存在");

        // The single letter g matches names containing it, such as the tea's 100g and the cream's
        // 50g.
        box.setText("g");
        TestApi.click(search.findViewById(R.id.tv_search));
        RecyclerView results = search.findViewById(R.id.rv_search_commodity);
        TestApi.await(() -> TestApi.screen(search).contains("玫瑰花茶 100g"));
        TestApi.click(search.findViewById(R.id.tv_price)); // highest price first
        TestApi.awaitAnswers(); // the search's own order starts with the cream too: wait for the price order's answer
        // Once the price answer lands, the cream is first in descending order; the second tap
        // turns it ascending, putting the tea first.
        TestApi.await(() -> TestApi.texts(results.getChildAt(0)).contains("保湿修护面霜 50g"));
        TestApi.click(search.findViewById(R.id.tv_price)); // then lowest first
        TestApi.await(() -> TestApi.texts(results.getChildAt(0)).contains("玫瑰花茶 100g"));
        tapRow(results, "玫瑰花茶 100g");
        assertEquals("4", TestApi.follow(search, CommodityDetailsActivity.class).getIntent().getStringExtra("commodityId"));
        box.setText("不存在的宝贝"); // a new keyword that matches nothing clears the old results
        TestApi.click(search.findViewById(R.id.tv_search));
        TestApi.awaitAnswers();
        // The adapter's own count is checked, so no rows left over from the old search can count.
        assertEquals(0, results.getAdapter().getItemCount());

        SearchMallActivity again = Robolectric.buildActivity(SearchMallActivity.class).setup().get();
        // A new search screen loads the saved keyword g; clearing hides the history block and
        // removes the buyer's search records.
        TestApi.await(() -> TestApi.find(again.findViewById(R.id.rv_history_search), "g") != null);
        TestApi.click(again.findViewById(R.id.iv_clear_history));
        TestApi.await(() -> again.findViewById(R.id.ll_search_history).getVisibility() == View.GONE);
        assertTrue(TestApi.records("search", me).isEmpty());
    }

    @Test
    public void productPageCollectsAndUncollects() {
        int me = TestApi.signIn("13977770005", "收藏家");
        CommodityDetailsActivity page = product(1);
        assertEquals("保湿修护面霜 50g", TestApi.text(page, R.id.commodity_name));
        assertEquals("包邮", TestApi.text(page, R.id.tv_fare));
        assertEquals("收藏", TestApi.text(page, R.id.tv_collected));
        // Each tap on the collect button flips it: the first stores one goods_collect record, the
        // second removes it.
        TestApi.click(page.findViewById(R.id.tv_collected));
        TestApi.awaitToast("收藏成功");
        assertEquals("已收藏", TestApi.text(page, R.id.tv_collected));
        assertEquals(1, TestApi.records("goods_collect", me).size());
        TestApi.click(page.findViewById(R.id.tv_collected));
        TestApi.awaitToast("已取消收藏");
        assertEquals("收藏", TestApi.text(page, R.id.tv_collected));
        assertTrue(TestApi.records("goods_collect", me).isEmpty());

        // A product id with no goods, 999, only toasts that the goods don't exist.
        Robolectric.buildActivity(CommodityDetailsActivity.class, new Intent().putExtra("commodityId", "999")).setup();
        TestApi.awaitToast("商品不存在");
    }

    @Test
    public void specPickerAddsTheChosenSkuToTheCart() {
        int me = TestApi.signIn("13977770006", "挑规格");
        CommodityDetailsActivity page = product(3);
        TestApi.click(page.findViewById(R.id.ll_add_shop_cart));
        View pop = TestApi.popup();
        // Adding to the cart before a spec is picked is refused.
        TestApi.click(pop.findViewById(R.id.tv_add_shop_cart));
        assertEquals("商品规格未选择", ShadowToast.getTextOfLatestToast());
        // The options load after the popup opens, so both must be present before they are tapped.
        TestApi.await(() -> TestApi.find(pop, "咸味") != null && TestApi.find(pop, "30袋") != null);
        TestApi.click(TestApi.find(pop, "咸味"));
        TestApi.click(TestApi.find(pop, "30袋"));
        // The chosen spec reads size before flavour, though flavour was tapped first, and its
        // stock is 50.
        assertEquals("已选：30袋,咸味", text(pop, R.id.tv_spec));
        assertEquals("库存：50", text(pop, R.id.tv_commodity_hava));
        TestApi.click(pop.findViewById(R.id.ll_buy_num_add));
        TestApi.click(pop.findViewById(R.id.ll_buy_num_add));
        TestApi.click(pop.findViewById(R.id.ll_buy_num_less)); // 3, then 2
        TestApi.click(pop.findViewById(R.id.tv_add_shop_cart));
        TestApi.awaitToast("加入购物车成功");
        assertEquals("已选：30袋,咸味", TestApi.text(page, R.id.tv_commodity_style));
        // The cart line stores sku 302 for that pair and quantity 2.
        JSONObject line = TestApi.records("cart", me).get(0);
        assertEquals(302, line.getIntValue("sku_id"));
        assertEquals(2, line.getIntValue("num"));

        CommodityDetailsActivity lipstick = product(2);
        TestApi.click(lipstick.findViewById(R.id.ll_buy_now));
        View spec = TestApi.popup();
        // Goods 2 in that shade and 3.5g has no stock, so buying now is refused.
        TestApi.await(() -> TestApi.find(spec, "豆沙") != null && TestApi.find(spec, "3.5g") != null);
        TestApi.click(TestApi.find(spec, "豆沙"));
        TestApi.click(TestApi.find(spec, "3.5g"));
        TestApi.click(spec.findViewById(R.id.tv_buy_now));
        assertEquals("库存不足，无法购买", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyNowToTheAddressPickedOnThePage() {
        TestApi.signIn("13977770007", "买买买");
        addAddress("张三");
        addAddress("李四");
        CommodityDetailsActivity page = product(4);
        // The location popup lists the buyer's addresses; the chosen one shows province, city,
        // district and street joined without spaces.
        TestApi.click(page.findViewById(R.id.tv_buyer_location));
        TestApi.await(() -> TestApi.popup() != null);
        tapRow(TestApi.popup(), "张三的家");
        assertEquals("广东省深圳市南山区张三的家", TestApi.text(page, R.id.tv_buyer_location));
        // Buying now opens confirmation with from 1, the address picked on the page and a fare of
        // 6.00 for goods 4.
        ConfirmOrderActivity confirm = TestApi.follow(page, R.id.ll_buy_now, ConfirmOrderActivity.class);
        assertEquals(1, confirm.getIntent().getIntExtra("from", 0));
        assertTrue(TestApi.text(confirm, R.id.tv_receiver_name).startsWith("张三"));
        assertEquals("6.00", TestApi.text(confirm, R.id.tv_fare));
    }

    @Test
    public void cartChangesSelectsDeletesAndMovesToFavourites() {
        int me = TestApi.signIn("13977770009", "购物车");
        String token = App.mPreferenceProvider.getToken();
        // Three cart lines: goods 1 and 4 with no sku, goods 3 with sku 301.
        TestApi.post(NetUrlUtils.COMMODITRY_ADD_TO_SHOP_CART, token, "goods_id", 1, "sku_id", "", "num", 1);
        TestApi.post(NetUrlUtils.COMMODITRY_ADD_TO_SHOP_CART, token, "goods_id", 4, "sku_id", "", "num", 1);
        TestApi.post(NetUrlUtils.COMMODITRY_ADD_TO_SHOP_CART, token, "goods_id", 3, "sku_id", 301, "num", 1);
        ShopCarActivity cart = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        RecyclerView rows = cart.findViewById(R.id.rv_commodity);
        TestApi.await(() -> rows.getChildCount() == 3);
        // Buying with nothing selected is refused.
        TestApi.click(cart.findViewById(R.id.tv_buy));
        assertEquals("未选择商品", ShadowToast.getTextOfLatestToast());

        // Each plus tap waits for the row to show the next count, 2 then 3, before the next tap,
        // so the server line ends at 3.
        for (String n : new String[]{"2", "3"}) {
            TestApi.click(TestApi.row(rows, "玫瑰花茶 100g").findViewById(R.id.iv_add));
            TestApi.await(() -> n.equals(text(TestApi.row(rows, "玫瑰花茶 100g"), R.id.tv_num)));
        }
        assertEquals(3, line(me, 4).getIntValue("num"));

        // In manage mode the cream is checked and deleted; its cart line is gone on the server.
        TestApi.click(((TitleBar) cart.findViewById(R.id.titleBar)).tvHeaderRight); // 管理
        TestApi.click(TestApi.row(rows, "保湿修护面霜 50g").findViewById(R.id.iv_check));
        TestApi.click(cart.findViewById(R.id.tv_delete));
        TestApi.awaitToast("删除成功");
        TestApi.await(() -> rows.getChildCount() == 2);
        assertEquals(null, line(me, 1));
        TestApi.click(TestApi.row(rows, "每日坚果 30袋").findViewById(R.id.iv_check)); // back on the checkout bar
        // The nuts alone give 结算(1) and ¥99.00.
        assertEquals("结算(1)", TestApi.text(cart, R.id.tv_buy));
        assertEquals("￥99.00", TestApi.text(cart, R.id.tv_sum_price));
        TestApi.click(((TitleBar) cart.findViewById(R.id.titleBar)).tvHeaderRight); // 管理
        // The checked nuts move to favourites: they leave the cart and become goods 3 in
        // goods_collect.
        TestApi.click(cart.findViewById(R.id.tv_collect));
        TestApi.awaitToast("已移入收藏");
        TestApi.await(() -> rows.getChildCount() == 1);
        assertEquals(3, TestApi.records("goods_collect", me).get(0).getIntValue("goods_id"));

        TestApi.click(TestApi.row(rows, "玫瑰花茶 100g").findViewById(R.id.iv_check));
        assertEquals("￥119.70", TestApi.text(cart, R.id.tv_sum_price)); // three of ¥39.90
        // Checking out from the cart opens confirmation with from 2, where a product page sends 1.
        ConfirmOrderActivity confirm = TestApi.follow(cart, R.id.tv_buy, ConfirmOrderActivity.class);
        assertEquals(2, confirm.getIntent().getIntExtra("from", 0));
        assertTrue(TestApi.screen(confirm).contains("玫瑰花茶 100g"));
    }

    private static JSONObject line(int uid, int goodsId) {
        // Returns the buyer's line for goodsId, or null if there is none, which the deletion check
        // relies on.
        for (JSONObject c : TestApi.records("cart", uid)) if (c.getIntValue("goods_id") == goodsId) return c;
        return null;
    }

    @Test
    public void addressesAddEditDefaultDelete() {
        int me = TestApi.signIn("13977770010", "有地址");
        MyLocationActivity list = Robolectric.buildActivity(MyLocationActivity.class).setup().get();
        EditLocationActivity add = TestApi.follow(list, R.id.tv_add_location, EditLocationActivity.class);
        // A new address form starts with the default icon pressed.
        assertEquals(R.mipmap.icon_default_location_press, TestApi.icon(add, R.id.iv_default_location));
        TestApi.type(add, R.id.ed_receiver, "王五");
        TestApi.type(add, R.id.ed_phone, "13812345678");
        TestApi.type(add, R.id.ed_location, "人民路8号");
        TestApi.click(add.findViewById(R.id.tv_save));
        // Saving without a region is refused.
        assertEquals("请选择省市地址", ShadowToast.getTextOfLatestToast());
        pickRegion(add);
        TestApi.click(add.findViewById(R.id.tv_home));
        TestApi.click(add.findViewById(R.id.tv_save));
        TestApi.awaitToast("保存成功");
        assertTrue(add.isFinishing());
        // The stored record has the name, the 家 label from tv_home and the province taken from the
        // picker.
        JSONObject saved = TestApi.records("address", me).get(0);
        assertEquals("王五", saved.getString("name"));
        assertEquals("家", saved.getString("lebal"));
        assertEquals("北京市", saved.getString("province"));

        // A second address goes in through the endpoint, and a fresh list screen shows both.
        addAddress("赵六");
        MyLocationActivity shown = Robolectric.buildActivity(MyLocationActivity.class).setup().get();
        RecyclerView rows = shown.findViewById(R.id.rv_location);
        TestApi.await(() -> rows.getChildCount() == 2);
        // Rows are found by name plus the title shown for sex 0.
        TestApi.click(TestApi.row(rows, "王五(先生)").findViewById(R.id.tv_edit));
        EditLocationActivity edit = TestApi.follow(shown, EditLocationActivity.class);
        assertEquals("王五", TestApi.text(edit, R.id.ed_receiver));
        // Clearing the name and saving is refused.
        TestApi.type(edit, R.id.ed_receiver, "");
        TestApi.click(edit.findViewById(R.id.tv_save));
        assertEquals("收货人不能为空", ShadowToast.getTextOfLatestToast());
        TestApi.type(edit, R.id.ed_receiver, "王五一");
        TestApi.click(edit.findViewById(R.id.tv_save));
        TestApi.awaitToast("保存成功");
        assertEquals("王五一", TestApi.records("address", me).get(0).getString("name"));

        // Ticking the first address's default box unticks the other's, and the first record keeps
        // is_default 1.
        TestApi.click(TestApi.row(rows, "王五(先生)").findViewById(R.id.cb_default_location));
        TestApi.awaitToast("设置成功");
        TestApi.await(() -> !((CheckBox) TestApi.row(rows, "赵六(先生)").findViewById(R.id.cb_default_location)).isChecked());
        assertEquals(1, TestApi.records("address", me).get(0).getIntValue("is_default"));
        // Deleting goes through a confirm popup, after which one row and one record are left.
        TestApi.click(TestApi.row(rows, "赵六(先生)").findViewById(R.id.tv_delete));
        TestApi.click(TestApi.popup().findViewById(R.id.tv_confirm));
        TestApi.awaitToast("删除成功");
        TestApi.await(() -> rows.getChildCount() == 1);
        assertEquals(1, TestApi.records("address", me).size());
    }

    /** Opens the region picker (once the province list has loaded) and takes its first choice. */
    private static void pickRegion(EditLocationActivity form) {
        View decor = TestApi.root(form);
        // Opening and closing run inside the await condition, so each try starts with the picker
        // closed: 取消 closes one whose list has not loaded yet, and 确定 takes the first choice once
        // it has.
        TestApi.await(() -> {
            TestApi.click(form.findViewById(R.id.tv_select_location));
            boolean loaded = TestApi.find(decor, "北京市") != null;
            TestApi.click(TestApi.find(decor, loaded ? "确定" : "取消"));
            return loaded;
        });
    }

    @Test
    public void confirmOrderNeedsAnAddressThenOpensThePayScreen() {
        int me = TestApi.signIn("13977770011", "下单人");
        CommodityDetailsActivity page = product(4);
        ConfirmOrderActivity confirm = TestApi.follow(page, R.id.ll_buy_now, ConfirmOrderActivity.class);
        // The bottom total holds 45.9 for one goods 4; with no address yet, buying is refused.
        assertTrue(TestApi.text(confirm, R.id.tv_price_sum_bottom).contains("45.9"));
        TestApi.click(confirm.findViewById(R.id.tv_buy));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        addAddress("钱七");
        TestApi.click(confirm.findViewById(R.id.cl_recicer_location));
        // The address picker is started for a result. Robolectric also records that start in its
        // plain queue, which is drained here, so the later follow finds the pay screen.
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        shadowOf(confirm).getNextStartedActivity();
        MyLocationActivity picker = Robolectric.buildActivity(MyLocationActivity.class, pick).setup().get();
        // Tapping a row in pick mode finishes the picker with its result, which is then passed
        // back to confirmation.
        tapRow(picker.findViewById(R.id.rv_location), "钱七(先生)");
        assertTrue(picker.isFinishing());
        shadowOf(confirm).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(TestApi.text(confirm, R.id.tv_receiver_name).startsWith("钱七"));
        TestApi.type(confirm, R.id.ed_speak, "请放门口");
        // Buying creates the order and opens the pay screen, whose countdown begins at 30:00;
        // 29:5x allows a few seconds to pass.
        SelectPayModeActivity pay = TestApi.follow(confirm, R.id.tv_buy, SelectPayModeActivity.class);
        assertTrue(TestApi.text(pay, R.id.tv_time), TestApi.text(pay, R.id.tv_time).matches("剩余支付时间 (30:00|29:5\\d)")); // from 30 minutes
        // The stored order carries the sn the pay screen got, the typed remark and the picked
        // address.
        JSONObject order = TestApi.records("order", me).get(0);
        assertEquals(order.getString("order_sn"), pay.getIntent().getStringExtra("orderSn"));
        assertEquals("请放门口", order.getString("remark"));
        assertEquals("钱七", order.getJSONObject("address").getString("name"));

        TestApi.click(pay.findViewById(R.id.tv_pay)); // Alipay, the default; its SDK answers cancelled
        TestApi.awaitToast("支付取消");
        // A cancelled payment leaves pay_status 0 with pay_type alipay recorded.
        assertEquals(0, order.getIntValue("pay_status"));
        assertEquals("alipay", order.getString("pay_type"));
    }
}
