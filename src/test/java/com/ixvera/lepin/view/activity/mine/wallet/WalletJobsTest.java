/*
 * Covers the wallet screens in Robolectric against the test server: balance, top-up, withdrawal,
 * payout bindings, the ledgers and the chat packages. Tests first set up money or bindings on the
 * server, through TestApi.paid or direct posts, then open a screen and check what it shows or
 * hands on. Purchases are checked where they reach checkout: the screen started, its amount, and
 * the sticky event carrying the chosen item. Withdrawals and bindings are checked afterwards on
 * the server, through its stored balance, its withdrawal records and the bind flags that money
 * reads. The last four tests each make one input mistake and check the toast. They also check that
 * no screen is started, the refused choice stays unchecked or the form stays open.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.easeui.config.MessageEvent;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.TestApi;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.view.activity.mine.ChatAboutPackageActivity;
import com.ixvera.lepin.view.activity.mine.FuWenBenWebViewActivity;
import com.ixvera.lepin.view.activity.pay.CheckstanPaydActivity;
import com.ixvera.lepin.view.bean.mine.ChatAboutTheConfigurationBean;
import com.ixvera.lepin.view.bean.mine.TopUpRulesBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

/** W1-W12: wallet balance, top-up, withdrawal with its SMS code, payout bindings, ledgers, chat packages. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- helpers

    private static <T extends Activity> T open(Class<T> screen) {
        // Builds and sets up a new instance on each call.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void bankBound() {
        // Binds a default bank card, with account type 3, for the signed-in user straight through
        // the endpoint, so withdrawal tests skip the binding screens.
        TestApi.post(NetUrlUtils.BIND_WWECATE, App.mPreferenceProvider.getToken(),
                "true_name", "王拼", "account_type", 3, "is_default", 1, "account_id", "6222020000000001", "bank", "工商银行");
    }

    private static JSONObject money() {
        // Reads the wallet data the endpoint returns for the current token. That data carries the
        // is_bind_wechat and is_bind_alipay flags the binding tests check.
        return TestApi.post(NetUrlUtils.REMOTER_MONEY, App.mPreferenceProvider.getToken()).getJSONObject("data");
    }

    // ---- jobs

    @Test
    public void walletShowsBalanceAndAsksToBindBeforeWithdrawing() {
        int me = TestApi.signIn("13955550001", "钱包");
        // After this payment the wallet is expected to show a balance of 50.
        TestApi.paid(me, 2, 2);
        MineWalletActivity wallet = open(MineWalletActivity.class);
        TestApi.await(() -> "50".equals(TestApi.text(wallet, R.id.tv_wallet_balance_of)));
        TestApi.click(wallet.findViewById(R.id.tv_wallet_withdrawal_item));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With no payout channel bound, the withdrawal item first asks the user to bind a card.
        assertEquals("你还没有绑定卡，是否要绑卡！", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        TestApi.click(dialog.findViewById(R.id.tv_docus_ok));
        // Confirming opens the payout-method screen and closes the wallet.
        TestApi.next(wallet, WithdrawalWayActivity.class);
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void topUpHandsTheChosenAmountToCheckout() {
        TestApi.signIn("13955550002", "充值");
        TopUpActivity topUp = TestApi.follow(open(MineWalletActivity.class), R.id.tv_wallet_top_up_item, TopUpActivity.class);
        // Row 1 is the second top-up amount in the list.
        View second = TestApi.row(topUp.findViewById(R.id.recy_top_up_price), 1);
        assertEquals("50椒币", ((TextView) second.findViewById(R.id.tv_jiaobi)).getText().toString());
        TestApi.click(second.findViewById(R.id.cl_top_up_price));
        ((CheckBox) topUp.findViewById(R.id.cb_agreement)).setChecked(true);
        CheckstanPaydActivity checkout = TestApi.follow(topUp, R.id.bt_top_up, CheckstanPaydActivity.class);
        assertEquals("￥50.00", TestApi.text(checkout, R.id.tv_mony));
        MessageEvent<?> handed = TestApi.sticky();
        assertEquals(41, handed.getType());
        // The checkout receives the top-up rule as a sticky event of type 41, and row 1 carries id
        // 2.
        assertEquals(2, ((TopUpRulesBean) handed.getData()).getId());

        // The agreement link on the same top-up screen opens its text in a web page, which is
        // checked the same way as the user agreement.
        FuWenBenWebViewActivity agreement = TestApi.follow(topUp, R.id.tv_agreement, FuWenBenWebViewActivity.class);
        WebView web = agreement.findViewById(R.id.webView);
        TestApi.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("充值协议", TestApi.text(agreement, R.id.tv_title));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("椒币充值后不可退还"));
    }

    @Test
    public void withdrawToTheBoundBankCardWithTheSmsCode() {
        int id = TestApi.signIn("13955550003", "提现");
        // With these payment arguments the starting balance is 108.
        TestApi.paid(id, 2, 3);
        bankBound();
        WithdrawalActivity withdrawal = open(WithdrawalActivity.class);
        TestApi.await(() -> "108".equals(TestApi.text(withdrawal, R.id.tv_balance_of)));
        // The bank card is chosen as the channel, since it is the one bankBound set up.
        TestApi.click(withdrawal.findViewById(R.id.rb_bank_card));
        TestApi.click(withdrawal.findViewById(R.id.tv_obtain_code));
        // Type 6 is the withdrawal SMS code.
        TestApi.await(() -> TestApi.server().lastSmsCode("13955550003", 6) != null);
        TestApi.type(withdrawal, R.id.ed_input_code, TestApi.server().lastSmsCode("13955550003", 6));
        TestApi.type(withdrawal, R.id.ed_hundreds_nuber, "100");
        TestApi.click(withdrawal.findViewById(R.id.bt_hundreds_commit));
        // The result dialog is the one with a bi_ok button, so the wait skips any dialog shown
        // earlier.
        TestApi.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bi_ok) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(TestApi.texts(result.getWindow().getDecorView()).contains("提交成功"));
        TestApi.click(result.findViewById(R.id.bi_ok));
        assertTrue(withdrawal.isFinishing());
        // Taking the 100 withdrawn from 108 leaves 8. compareTo is used because BigDecimal.equals
        // also compares scale, so 8 and 8.00 would count as different.
        assertEquals(0, new BigDecimal("8").compareTo(TestApi.server().balance(id)));
        List<JSONObject> all = TestApi.server().records("withdrawal");
        // The newest record is last in the list. It belongs to this user and has type 3, the same
        // type used for the bank card.
        assertEquals(id, all.get(all.size() - 1).getIntValue("user_id"));
        assertEquals(3, all.get(all.size() - 1).getIntValue("type"));
    }

    @Test
    public void bindWechatPayoutCode() throws Exception {
        TestApi.signIn("13955550004", "微信绑定");
        WithdrawalWayActivity way = open(WithdrawalWayActivity.class);
        WecatBindingActivity bind = TestApi.follow(way, R.id.wecat_item, WecatBindingActivity.class);
        TestApi.awaitAnswers(); // nothing bound yet: the form stays open
        TestApi.type(bind, R.id.edt_new_pas, "王微信");
        TestApi.click(bind.findViewById(R.id.img_iv));
        // Item 1 is picked as the payout code image.
        TestApi.pick(bind, 1);
        TestApi.click(bind.findViewById(R.id.bt_hundreds_commit));
        TestApi.await(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The wallet data now reports WeChat as bound.
        assertEquals(1, money().getIntValue("is_bind_wechat"));
        AliPayBindingActivity alipay = TestApi.follow(way, R.id.ali_pay_itme_item, AliPayBindingActivity.class);
        TestApi.awaitAnswers(); // only WeChat bound: the Alipay form stays empty
        // The Alipay form still shows its default hint and no account.
        assertEquals("请输入账号", String.valueOf(((EditText) alipay.findViewById(R.id.edt_new_pas)).getHint()));
    }

    @Test
    public void bindAlipayPayoutCode() throws Exception {
        TestApi.signIn("13955550005", "支付宝绑定");
        WithdrawalWayActivity way = open(WithdrawalWayActivity.class);
        AliPayBindingActivity bind = TestApi.follow(way, R.id.ali_pay_itme_item, AliPayBindingActivity.class);
        TestApi.type(bind, R.id.edt_new_pas, "王支付");
        TestApi.click(bind.findViewById(R.id.img_iv));
        TestApi.pick(bind, 1);
        TestApi.click(bind.findViewById(R.id.bt_hundreds_commit));
        TestApi.await(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, money().getIntValue("is_bind_alipay"));
        // Binding Alipay leaves the WeChat flag at 0.
        assertEquals(0, money().getIntValue("is_bind_wechat"));
        AliPayBindingActivity again = TestApi.follow(way, R.id.ali_pay_itme_item, AliPayBindingActivity.class);
        // Reopened, the Alipay form shows the bound name as its hint.
        TestApi.await(() -> "王支付".equals(String.valueOf(((EditText) again.findViewById(R.id.edt_new_pas)).getHint())));
    }

    @Test
    public void bindBankCard() {
        TestApi.signIn("13955550006", "银行卡绑定");
        WithdrawalWayActivity way = open(WithdrawalWayActivity.class);
        BankCardBindingActivity bind = TestApi.follow(way, R.id.bank_card_item, BankCardBindingActivity.class);
        TestApi.type(bind, R.id.edt_new_pas, "王银行");
        TestApi.type(bind, R.id.edt_id_nub, "6222020000000002");
        // On this form, the field with id edt_mobile takes the bank name.
        TestApi.type(bind, R.id.edt_mobile, "建设银行");
        TestApi.click(bind.findViewById(R.id.bt_hundreds_commit));
        TestApi.await(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());

        BankCardBindingActivity again = TestApi.follow(way, R.id.bank_card_item, BankCardBindingActivity.class);
        // Reopened, the form shows the bound card number and name as hints.
        TestApi.await(() -> "6222020000000002".equals(String.valueOf(((EditText) again.findViewById(R.id.edt_id_nub)).getHint())));
        assertEquals("王银行", String.valueOf(((EditText) again.findViewById(R.id.edt_new_pas)).getHint()));
    }

    @Test
    public void withdrawalHistoryListsTheRequest() {
        int me = TestApi.signIn("13955550007", "提现记录");
        TestApi.paid(me, 2, 2);
        bankBound();
        String token = App.mPreferenceProvider.getToken();
        // Requests a type 6 code with is_test set, then uses it to post a withdrawal of 20 to the
        // bank card, without going through the withdrawal screen.
        TestApi.post(NetUrlUtils.GETLOGINCODE, token, "mobile", "13955550007", "type", 6, "is_test", 1);
        TestApi.post(NetUrlUtils.WITHDRAWAL_APPLICATION, token, "money", "20", "type", 3,
                "code", TestApi.server().lastSmsCode("13955550007", 6), "code_type", 6);
        WithdrawalDiaryActivity diary = TestApi.follow(open(MineWalletActivity.class), R.id.wallet_withdrawal_record_itme, WithdrawalDiaryActivity.class);
        List<String> texts = TestApi.texts(TestApi.row(diary.findViewById(R.id.recy_withdrawal_diary), 0));
        // Row 0 is expected to be this request, naming the bank card and the amount 20. The row's
        // texts go into the failure message.
        assertTrue(texts.toString(), texts.contains("提现到银行卡"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("20")));
    }

    @Test
    public void coinLedgerListsTheTopUp() {
        int me = TestApi.signIn("13955550008", "积分明细");
        TestApi.paid(me, 2, 1);
        PricklyDiaryActivity diary = TestApi.follow(open(MineWalletActivity.class), R.id.wallet_diary_itme, PricklyDiaryActivity.class);
        // Row 0 of the coin ledger is expected to be the top-up from the payment above.
        List<String> texts = TestApi.texts(TestApi.row(diary.findViewById(R.id.recy_diary), 0));
        assertTrue(texts.toString(), texts.contains("充值"));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("10")));
    }

    @Test
    public void coinIncomeListsTheTopUp() {
        int me = TestApi.signIn("13955550009", "椒币收入");
        TestApi.paid(me, 2, 1);
        WalletPepperCoinIncomeItmeActivity income = TestApi.follow(open(MineWalletActivity.class), R.id.wallet_pepper_coin_income_itme,
                WalletPepperCoinIncomeItmeActivity.class);
        List<String> texts = TestApi.texts(TestApi.row(income.findViewById(R.id.recy_diary), 0));
        // The income list also starts with the top-up.
        assertTrue(texts.toString(), texts.contains("充值"));
    }

    @Test
    public void myPackageShowsBalanceAndChatMinutes() {
        int me = TestApi.signIn("13955550010", "我的套餐");
        TestApi.paid(me, 2, 2);
        TestApi.paid(me, 6, 1);
        MyPackageActivity pack = open(MyPackageActivity.class);
        // Balance and chat minutes both come from the two payments above, and the wait needs both
        // texts at once.
        TestApi.await(() -> "余额：50椒币".equals(TestApi.text(pack, R.id.mine_balance_text)) && "通话时长：30分钟".equals(TestApi.text(pack, R.id.tv_chat_time)));
        // The chat-time item opens the chat package screen.
        TestApi.follow(pack, R.id.view_chat_time_item, ChatAboutPackageActivity.class);
    }

    @Test
    public void chatPackageHandsTheChosenPackageToCheckout() {
        TestApi.signIn("13955550011", "畅聊");
        ChatAboutPackageActivity packages = Robolectric.buildActivity(ChatAboutPackageActivity.class,
                new Intent(App.mContext, ChatAboutPackageActivity.class).putExtra("chat_type", 2)).setup().get();
        TextView minutes = TestApi.findOutsideLists(TestApi.root(packages), R.id.tv_time); // rows have a tv_time too
        TestApi.await(() -> "0".equals(minutes.getText().toString()));
        View second = TestApi.row(packages.findViewById(R.id.rey_goods), 1);
        // Row 1 is the second package.
        assertEquals("面对面畅流100分钟", ((TextView) second.findViewById(R.id.tv_time)).getText().toString());
        TestApi.click(second.findViewById(R.id.tv_order_immediately));
        // Checkout is started by the row's order button, so it is followed without tapping another
        // view.
        CheckstanPaydActivity checkout = TestApi.follow(packages, CheckstanPaydActivity.class);
        assertEquals(2, checkout.getIntent().getIntExtra("chat_type", 0));
        assertEquals("￥30.00", TestApi.text(checkout, R.id.tv_mony));
        MessageEvent<?> handed = TestApi.sticky();
        assertEquals(64, handed.getType());
        // The package arrives as a sticky event of type 64 holding the package bean, and row 1
        // carries id 2.
        assertEquals(2, ((ChatAboutTheConfigurationBean) handed.getData()).getId());
    }

    @Test
    public void chatFootprintsListTheCalls() {
        TestApi.signIn("13955550012", "足迹");
        int other = TestApi.server().addUser("13955550013", "abc12345", "通话对象", 1);
        // Records a 3-minute call with the other user directly on the server.
        TestApi.post(NetUrlUtils.UPDATE_USER_CHAT_TIME, App.mPreferenceProvider.getToken(), "time", 3, "chat_user_id", other);
        // The footprints list is reached from the right-hand header item on the chat package
        // screen.
        ChatAboutFootprintActivity footprints = TestApi.follow(open(ChatAboutPackageActivity.class), R.id.tv_header_right, ChatAboutFootprintActivity.class);
        List<String> texts = TestApi.texts(TestApi.row(footprints.findViewById(R.id.rey_goods), 0));
        assertEquals("您与通话对象的畅聊消耗了3分钟", texts.get(0));
        // Texts 0 and 2 of the row are the call line and the minutes left. No package was bought,
        // so 0 minutes remain.
        assertEquals("剩余畅聊时长：0分钟", texts.get(2));
    }

    // ---- one harmless mistake per screen: its toast, nothing sent

    @Test
    public void topUpNeedsTheAgreementTicked() {
        TestApi.signIn("13955550014", "未勾选");
        TopUpActivity topUp = open(TopUpActivity.class);
        // Row 0 is chosen so that the unticked agreement is the only mistake.
        TestApi.click(TestApi.row(topUp.findViewById(R.id.recy_top_up_price), 0).findViewById(R.id.cl_top_up_price));
        TestApi.click(topUp.findViewById(R.id.bt_top_up));
        assertEquals("请仔细阅读用户充值协议", ShadowToast.getTextOfLatestToast());
        // Nothing is started, so checkout is not reached.
        assertNull(shadowOf(topUp).getNextStartedActivity());
    }

    @Test
    public void withdrawalRefusesAnUnboundChannel() {
        TestApi.signIn("13955550015", "未绑微信");
        bankBound();
        WithdrawalActivity withdrawal = open(WithdrawalActivity.class);
        // No money was paid in, so the balance is 0.
        TestApi.await(() -> "0".equals(TestApi.text(withdrawal, R.id.tv_balance_of)));
        TestApi.click(withdrawal.findViewById(R.id.rb_bank_card));
        TestApi.click(withdrawal.findViewById(R.id.rb_wecat));
        assertEquals("请先绑定微信", ShadowToast.getTextOfLatestToast());
        // The refused WeChat tap leaves the WeChat button unchecked.
        assertFalse(((RadioButton) withdrawal.findViewById(R.id.rb_wecat)).isChecked());
        TestApi.type(withdrawal, R.id.ed_input_code, "1234");
        TestApi.type(withdrawal, R.id.ed_hundreds_nuber, "10");
        TestApi.click(withdrawal.findViewById(R.id.bt_hundreds_commit));
        // The bank card was tapped first, yet after the refused WeChat tap no method is chosen, so
        // submitting asks for one.
        assertEquals("请选择提现方式！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatBindingNeedsAnImage() {
        TestApi.signIn("13955550016", "无图微信");
        WecatBindingActivity bind = open(WecatBindingActivity.class);
        TestApi.type(bind, R.id.edt_new_pas, "王微信");
        // A name is typed, but no image is picked.
        TestApi.click(bind.findViewById(R.id.bt_hundreds_commit));
        assertEquals("请选择需要更换的收款二维码图片", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
    }

    @Test
    public void alipayBindingNeedsAnImage() {
        TestApi.signIn("13955550017", "无图支付宝");
        AliPayBindingActivity bind = open(AliPayBindingActivity.class);
        // Nothing is typed, and the toast names the missing image.
        TestApi.click(bind.findViewById(R.id.bt_hundreds_commit));
        assertEquals("请选择收款码图片", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
    }
}
