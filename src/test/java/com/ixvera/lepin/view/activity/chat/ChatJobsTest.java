/*
 * Robolectric tests that drive the chat screens end to end. Each test creates users on the TestApi
 * server, signs in both to the server (through App.mPreferenceProvider) and to the chat client (as
 * "lp_" plus the user id), builds screens with Robolectric and taps views found by their text. It
 * then checks the chat client's last messages, toasts, dialogs, started activities and server
 * records. The preferences and EMClient are process-wide singletons, so whichever user signed in
 * last owns the conversations that last() reads; a test has to sign in as the other party before
 * reading that party's side, and back again afterwards.
 */
package com.ixvera.lepin.view.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.config.MessageEvent;
import com.ixvera.lepin.App;
import com.ixvera.lepin.MainActivity;
import com.ixvera.lepin.R;
import com.ixvera.lepin.TestApi;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.view.activity.home.EventDetailsActivity;
import com.ixvera.lepin.view.activity.home.PepperToHeavenAndEarthActivity;
import com.ixvera.lepin.view.activity.login.GatheringInformationActivity;
import com.ixvera.lepin.view.activity.login.RegisterActivity;
import com.ixvera.lepin.view.activity.mall.CommodityDetailsActivity;
import com.ixvera.lepin.view.activity.message.ActivityMessageActivity;
import com.ixvera.lepin.view.activity.mine.ChatAboutPackageActivity;
import com.ixvera.lepin.view.activity.mine.MineMessagefeNotificationActivity;
import com.ixvera.lepin.view.activity.mine.MinePITActivity;
import com.ixvera.lepin.view.activity.mine.PersonalDataActivity;
import com.ixvera.lepin.view.activity.mine.PersonalInformactionActivity;
import com.ixvera.lepin.view.activity.pay.CheckstanPaydActivity;
import com.ixvera.lepin.view.bean.mine.TopUpRulesBean;
import com.ixvera.video.activity.VideoCallActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

/** Section 6: one-to-one, group and service chats, gifts, remarks, video calls, the conversation list, system messages. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * Runs the tasks still queued on the main looper after each test, so work posted by this
     * test's screens runs while those screens exist.
     */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in (server and chat) as a new user; answers the id. */
    private static int signIn(String mobile, String nickname) {
        // The chat account is always "lp_" plus the server id (user 7 chats as "lp_7"); every
        // conversation id below is built the same way.
        int id = TestApi.signIn(mobile, nickname);
        TestApi.emLogin("lp_" + id);
        return id;
    }

    /** Signs in (server and chat) as an existing user, the way UserUtils.saveData and the login do. */
    private static void signInAs(int id, String nickname) {
        // Screens read the current user from these preferences, and the token comes from a fresh
        // server login. The chat login that follows must name the same user, or the screens and
        // the conversations would belong to different accounts.
        App.mPreferenceProvider.setUId("" + id);
        App.mPreferenceProvider.setToken(TestApi.server().login(id));
        App.mPreferenceProvider.setUserName(nickname);
        TestApi.emLogin("lp_" + id);
    }

    /** The one-to-one chat as the singles list opens it (nickname cached under the chat id first). */
    private static HXChatActivity chatWith(int userId, String nickname) {
        // This has to come before buildActivity: setup() runs create, start and resume at once, so
        // the name must already be cached when the screen first reads it.
        App.mPreferenceProvider.setOthersUserName("lp_" + userId, nickname);
        // chatType 1 is what a one-to-one chat receives; the customer-service chat further down
        // arrives with 4.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HXChatActivity.class)
                .putExtra("userId", "lp_" + userId).putExtra("chatType", 1);
        HXChatActivity chat = Robolectric.buildActivity(HXChatActivity.class, intent).setup().get();
        // Runs the work that setup() posted, so the message rows exist before callers read the
        // screen's texts.
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    private static void clickText(View root, String text) {
        // When the text is missing, the failure message lists every text on the screen.
        View v = TestApi.find(root, text);
        assertTrue(text + " not in " + TestApi.texts(root), v != null);
        // Climbs to the nearest ancestor that has a click listener. If none is found, the loop
        // stops at the top View and that view is tapped.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent(); // an extend menu item is the label's parent
        }
        TestApi.click(v);
    }

    /** Types a message in the chat and sends it. */
    private static void send(HXChatActivity chat, String text) {
        ((EditText) TestApi.find(TestApi.root(chat), "请输入消息")).setText(text);
        // Sending goes through the button, just as a user would, not through the chat client.
        clickText(TestApi.root(chat), "发送");
    }

    private static EMMessage last(String conversationId) {
        // Reads the conversations of the chat user logged in now. It answers null when no
        // conversation exists for that id.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        return conversation == null ? null : conversation.getLastMessage();
    }

    private static String text(EMMessage message) {
        // Assumes a text body; gift messages carry one too, "[礼物]".
        return ((EMTextMessageBody) message.getBody()).getMessage();
    }

    @Test
    public void oneToOneChatSendsAndShowsReplies() {
        int me = TestApi.server().addUser("13980000001", "abc12345", "我是阿星", 0);
        int other = TestApi.server().addUser("13980000002", "abc12345", "聊天的阿月", 1);
        // The partner logs in first and sends "你好呀" to me, so the message is already waiting when
        // my chat opens.
        TestApi.emLogin("lp_" + other);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("你好呀", "lp_" + me));
        signInAs(me, "我是阿星");
        HXChatActivity chat = chatWith(other, "聊天的阿月");
        List<String> shown = TestApi.texts(TestApi.root(chat));
        assertTrue(shown.toString(), shown.contains("聊天的阿月") && shown.contains("你好呀"));

        // The message must reach three places: my own conversation, the screen, and (after
        // switching logins) the partner's conversation, where it also carries my nickname as an
        // attribute.
        send(chat, "周末有空吗");
        assertEquals("周末有空吗", text(last("lp_" + other)));
        assertTrue(TestApi.texts(TestApi.root(chat)).contains("周末有空吗"));
        TestApi.emLogin("lp_" + other);
        EMMessage got = last("lp_" + me);
        assertEquals("周末有空吗", text(got));
        assertEquals("我是阿星", got.getStringAttribute("nickname", null));
        // Switches back to me, since the chat screen still belongs to me for the avatar tap.
        TestApi.emLogin("lp_" + me);

        // findViewById answers the first match in view order, which is the avatar on the partner's
        // earlier reply.
        TestApi.click(chat.findViewById(R.id.iv_userhead)); // the reply's avatar (rows in order)
        assertEquals(other, TestApi.next(chat, PersonalDataActivity.class).getIntExtra("user_id", 0));
    }

    @Test
    public void remarkRenamesThePartner() {
        int me = signIn("13980000011", "备注的人");
        int other = TestApi.server().addUser("13980000012", "abc12345", "原名阿木", 0);
        HXChatActivity chat = chatWith(other, "原名阿木");
        EditText remark = TestApi.find(TestApi.root(chat), "备注");
        remark.setText("大学同学");
        // IME_ACTION_DONE fires the field's editor-action listener, which submits the remark. No
        // button is involved.
        remark.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestApi.awaitToast("备注成功");
        assertEquals("大学同学", App.mPreferenceProvider.getOthersUserName("lp_" + other));
        assertTrue(TestApi.texts(TestApi.root(chat)).contains("大学同学"));
        // The server keeps remarks in the user's "notes" object, keyed by the partner's id as a
        // string.
        assertEquals("大学同学", TestApi.server().user(me).getJSONObject("notes").getString("" + other));
    }

    @Test
    public void giftGoesToThePartnerAsAMessage() {
        int me = signIn("13980000021", "送礼的人");
        TestApi.paid(me, 2, 1); // 10 coins
        int other = TestApi.server().addUser("13980000022", "abc12345", "收礼的人", 1);
        HXChatActivity chat = chatWith(other, "收礼的人");
        clickText(TestApi.root(chat), "礼物");
        View gifts = TestApi.popup();
        RecyclerView grid = gifts.findViewById(R.id.rlv_gift);
        // The gift list loads from the server; four items means it is filled in.
        TestApi.await(() -> grid.getChildCount() == 4);
        TestApi.click(grid.getChildAt(3).findViewById(R.id.ll_rootview)); // 跑车, 100 coins
        // With 10 coins, the 100-coin gift must be refused and nothing sent.
        TestApi.awaitToast("余额不足，请先充值");
        TestApi.click(grid.getChildAt(0).findViewById(R.id.ll_rootview)); // 玫瑰, 1 coin
        // A successful send closes the popup, so waiting for that also waits for the send to
        // finish.
        TestApi.await(() -> !gifts.isShown());
        EMMessage gift = last("lp_" + other);
        assertEquals("[礼物]", text(gift));
        assertEquals("玫瑰", gift.getStringAttribute("em_gift_type", null));
        // Balances after a 1-coin rose: the sender goes from 10 to 9 and the receiver from 0 to 1.
        // compareTo ignores BigDecimal scale.
        assertEquals(0, new BigDecimal("9").compareTo(TestApi.server().balance(me)));
        assertEquals(0, BigDecimal.ONE.compareTo(TestApi.server().balance(other)));
    }

    @Test
    public void rechargeFromTheGiftsNeedsTheAgreement() {
        signIn("13980000031", "充值的人");
        int other = TestApi.server().addUser("13980000032", "abc12345", "聊天对象", 1);
        HXChatActivity chat = chatWith(other, "聊天对象");
        clickText(TestApi.root(chat), "礼物");
        View gifts = TestApi.popup();
        // Opening the recharge popup must also close the gift popup, which is checked right after.
        TestApi.click(gifts.findViewById(R.id.tv_go_chongzhi));
        View recharge = TestApi.popup();
        assertFalse(gifts.isShown());
        RecyclerView rules = recharge.findViewById(R.id.rlv_gift);
        TextView balance = recharge.findViewById(R.id.tv_yue);
        // Waits for both the rules list and the balance line, since they are filled by separate
        // answers.
        TestApi.await(() -> rules.getChildCount() == 4 && balance.getText().toString().equals("余额：0椒币"));
        TestApi.click(rules.getChildAt(1).findViewById(R.id.ll_recharge));
        // Tapping a rule without the agreement ticked only toasts; the same rule, tapped again
        // after ticking, opens the checkout.
        assertEquals("请勾选充值协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) recharge.findViewById(R.id.cb_select)).setChecked(true);
        TestApi.click(rules.getChildAt(1).findViewById(R.id.ll_recharge));
        TestApi.next(chat, CheckstanPaydActivity.class);
        // The checkout learns the chosen rule from a sticky EventBus event of type 41; the second
        // row is rule id 2.
        MessageEvent<?> event = TestApi.sticky();
        assertEquals(41, event.getType());
        assertEquals(2, ((TopUpRulesBean) event.getData()).getId());
    }

    @Test
    public void videoCallWithoutMinutesAsksToBuy() {
        signIn("13980000041", "没时长的");
        int other = TestApi.server().addUser("13980000042", "abc12345", "视频对象", 1);
        HXChatActivity chat = chatWith(other, "视频对象");
        clickText(TestApi.root(chat), "+");
        clickText(TestApi.root(chat), "视频通话");
        // The warning dialog appears only after an answer arrives, so the test waits for it to be
        // showing rather than reading it at once.
        TestApi.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog warn = ShadowDialog.getLatestDialog();
        assertTrue(TestApi.texts(warn.getWindow().getDecorView()).contains("你的视频通话时长已用完，请购买聊天套餐后再通话"));
        TestApi.click(warn.findViewById(R.id.tv_cancel));
        // Cancelling the dialog still toasts, and no screen is started.
        assertEquals("你的余额不足，请前去充值!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void vipStartsAVideoCall() {
        int me = signIn("13980000051", "会员打视频");
        // paid(me, 5, 1) gives this user VIP; the VIP must get through the call without its
        // minutes running out.
        TestApi.paid(me, 5, 1);
        int other = TestApi.server().addUser("13980000052", "abc12345", "视频对象二", 1);
        HXChatActivity chat = chatWith(other, "视频对象二");
        VideoCallActivity call = videoCall(chat);
        assertEquals("lp_" + other, call.getIntent().getStringExtra("username"));
        assertFalse(call.getIntent().getBooleanExtra("isComingCall", true));
        // idleFor moves Robolectric's clock ahead by 3 s, which runs the ringing step that posts
        // the callee's acceptance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the callee accepts after ringing
        long start = System.nanoTime(); // the chat page's minute alarms run on java.util.Timer (real time)
        // Java Timer tasks ignore the Robolectric clock, so half a second of real time is let pass
        // to give them a chance to end the call.
        TestApi.await(() -> System.nanoTime() - start > 500_000_000L);
        assertFalse(call.isFinishing()); // no minutes run out for a VIP
        assertTrue(TestApi.texts(TestApi.root(call)).contains("通话中"));
    }

    private static VideoCallActivity videoCall(HXChatActivity chat) {
        clickText(TestApi.root(chat), "+");
        clickText(TestApi.root(chat), "视频通话");
        // Each call opens the extend menu with "+" first, because the 视频通话 item is only found once
        // the menu is shown.
        return TestApi.follow(chat, VideoCallActivity.class);
    }

    @Test
    public void paidVideoCallBillsTheMinutesUsed() {
        int me = signIn("13980000101", "付费打视频");
        TestApi.paid(me, 6, 1); // 30 minutes
        int other = TestApi.server().addUser("13980000102", "abc12345", "视频对象三", 1);
        HXChatActivity chat = chatWith(other, "视频对象三");
        VideoCallActivity call = videoCall(chat);
        // A hang-up before the callee accepts finishes the call screen. The later minute count
        // shows nothing was billed for it.
        TestApi.click(call.findViewById(R.id.tv_hangup)); // cancelled while ringing: nothing billed
        assertTrue(call.isFinishing());

        call = videoCall(chat);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the callee accepts after ringing
        assertTrue(TestApi.texts(TestApi.root(call)).contains("通话中"));
        long start = System.nanoTime(); // the chat page counts the call's seconds on java.util.Timer (real time)
        // About two seconds of real talk on the Timer; the plans screen then expects 30 − 1 = 29
        // minutes, so this short call costs one whole minute.
        TestApi.await(() -> System.nanoTime() - start > 2_000_000_000L);
        TestApi.click(call.findViewById(R.id.tv_hangup));
        // Lets the hang-up's requests be answered before a new MainActivity reads the remaining
        // minutes.
        TestApi.awaitAnswers();
        assertTrue(call.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.click(main.findViewById(R.id.rb_main_mine));
        ChatAboutPackageActivity plans = TestApi.follow(main, R.id.mine_chat_item, ChatAboutPackageActivity.class); // 聊天套餐
        TestApi.await(() -> TestApi.screen(plans).contains("剩余畅聊时长|29|分钟")); // of the 30 bought, 1 used
    }

    @Test
    public void activityGroupChatShowsMembersAndTheActivity() {
        int me = TestApi.server().addUser("13980000061", "abc12345", "活动发起的", 0);
        // Activity times are Unix seconds: tomorrow (now + 86400) to two hours later (+ 7200).
        long start = System.currentTimeMillis() / 1000 + 86400;
        assertEquals(200, TestApi.post(NetUrlUtils.RELEASE_ACTIVITY, TestApi.server().login(me),
                "title", "周末去骑行", "cate_id", 1, "start_time", start, "end_time", start + 7200,
                "address", "奥森公园", "min_num", 2, "total_num", 8).getIntValue("code"));

        // The member becomes the current user here and stays so until signInAs switches back to
        // the owner.
        int member = signIn("13980000062", "活动参加的"); // signs up: 首页 → 花椒上天入地 → the activity's 报名, with a reason
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity events = TestApi.follow(home, R.id.tv_peper_to_heaven, PepperToHeavenAndEarthActivity.class);
        TestApi.await(() -> TestApi.find(TestApi.root(events), "周末去骑行") != null);
        TestApi.click(TestApi.row(TestApi.root(events), "周末去骑行").findViewById(R.id.tv_sign_up_now));
        Dialog reasons = ShadowDialog.getLatestDialog();
        // The reasons list loads asynchronously, so the label is awaited before it is tapped.
        TestApi.await(() -> TestApi.find(reasons.findViewById(R.id.lv_labels), "想认识新朋友") != null);
        TestApi.click(TestApi.find(reasons.findViewById(R.id.lv_labels), "想认识新朋友"));
        TestApi.click(reasons.findViewById(R.id.tv_ok));
        TestApi.awaitToast("报名成功，请等待对方答复");

        signInAs(me, "活动发起的"); // agrees: 消息 → 活动消息 → the sign-up → 同意
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.click(main.findViewById(R.id.rb_main_message));
        Activity notices = TestApi.follow(main, R.id.tv_activity_message, ActivityMessageActivity.class);
        TestApi.await(() -> TestApi.find(TestApi.root(notices), "活动参加的申请加入：想认识新朋友") != null);
        TestApi.click(TestApi.row(TestApi.root(notices), "活动参加的申请加入：想认识新朋友"));
        // The agree dialog is built after tapping the row; waiting for bt_ok avoids reading an
        // older latest dialog.
        TestApi.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok) != null);
        TestApi.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok));
        TestApi.awaitToast("已同意");

        // the owner enters the chat from the activity's details (no conversation of it yet)
        EventDetailsActivity details = TestApi.follow(myActivity(R.id.tv_me_send, "周末去骑行"), EventDetailsActivity.class);
        // The button reads 进入聊天室 only once the details' answer marks the owner as taking part;
        // tapping it earlier would not open the chat.
        TestApi.await(() -> "进入聊天室".equals(((TextView) details.findViewById(R.id.tv_sign_up_now)).getText().toString()));
        HXChatActivity chat = TestApi.follow(details, R.id.tv_sign_up_now, HXChatActivity.class);
        List<String> shown = TestApi.texts(TestApi.root(chat));
        assertTrue(shown.toString(), shown.contains("周末去骑行") && shown.contains("解散活动"));

        clickText(TestApi.root(chat), "解散活动");
        Dialog dissolve = ShadowDialog.getLatestDialog();
        TestApi.click(dissolve.findViewById(R.id.v_docus_ok));
        // Dissolving without a reason only toasts, and the dialog stays open, so it is dismissed
        // here.
        assertEquals("请输入详细信息", ShadowToast.getTextOfLatestToast());
        dissolve.dismiss();

        TestApi.await(() -> chat.findViewById(R.id.riv_group_icon) != null);
        TestApi.click(chat.findViewById(R.id.riv_group_icon));
        assertEquals(me, TestApi.next(chat, PersonalDataActivity.class).getIntExtra("user_id", 0));

        // Clears the sticky event the list left behind, so the type checked after the header tap
        // can only come from that tap.
        EventBus.getDefault().removeAllStickyEvents(); // the list's, which opened the details
        // The label's grandparent is the activity header that opens the details; the details then
        // receive a sticky event of type 20.
        TestApi.click((View) TestApi.find(TestApi.root(chat), "解散活动").getParent().getParent()); // the activity header
        TestApi.next(chat, EventDetailsActivity.class);
        assertEquals(20, TestApi.sticky().getType());

        // the member and the owner each see the other's message in the activity's chat
        send(chat, "八点集合");
        signInAs(member, "活动参加的");
        HXChatActivity theirs = TestApi.follow(myActivity(R.id.tv_me_joined, "周末去骑行"), HXChatActivity.class);
        assertTrue(TestApi.texts(TestApi.root(theirs)).contains("八点集合"));
        send(theirs, "收到");
        signInAs(me, "活动发起的");
        HXChatActivity again = TestApi.follow(myActivity(R.id.tv_me_send, "周末去骑行"), HXChatActivity.class);
        assertTrue(TestApi.texts(TestApi.root(again)).contains("收到"));
    }

    /** Taps an activity in 消息 → 活动, tab 我发起的 or 我参与的; answers the page that tapped it. */
    private static MainActivity myActivity(int tab, String title) {
        // A fresh MainActivity each time, so the list reflects the user who just signed in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.click(main.findViewById(R.id.rb_main_message));
        // Tab 1 of tl_message is the 活动 tab.
        TestApi.click(((TabLayout) main.findViewById(R.id.tl_message)).getTabAt(1).view);
        TestApi.awaitAnswers(); // the page's first load, which a later answer would otherwise replace
        TestApi.click(main.findViewById(tab));
        // tv_me_send sits inside the 活动 page. Climbing to the ViewPager's direct child limits the
        // title search to that page, so a row on the 聊天 page cannot match.
        View page = main.findViewById(R.id.tv_me_send);
        while (!(page.getParent() instanceof ViewPager)) page = (View) page.getParent(); // the 活动 page, not the 聊天 one
        View activities = page;
        TestApi.await(() -> TestApi.find(activities, title) != null);
        TestApi.awaitAnswers(); // the tab's own load
        // view_item is the tappable part of the row; tapping the row itself would not open
        // anything.
        TestApi.click(TestApi.row(activities, title).findViewById(R.id.view_item));
        return main;
    }

    @Test
    public void customerServiceChatFromAProduct() {
        signIn("13980000071", "问客服的");
        Intent goods = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailsActivity.class).putExtra("commodityId", "1");
        CommodityDetailsActivity details = Robolectric.buildActivity(CommodityDetailsActivity.class, goods).setup().get();
        HXChatActivity chat = TestApi.follow(details, R.id.tv_bottom_customer_service, HXChatActivity.class);
        // Customer service is the fixed chat account "lp_90001" with chatType 4.
        assertEquals("lp_90001", chat.getIntent().getStringExtra("userId"));
        assertEquals(4, chat.getIntent().getIntExtra("chatType", 0));
        List<String> shown = TestApi.texts(TestApi.root(chat));
        // The service chat shows its own title and has neither the gift entry nor the "+" extend
        // menu.
        assertTrue(shown.toString(), shown.contains("在线客服") && !shown.contains("礼物") && !shown.contains("+"));
        send(chat, "口红什么时候发货");
        assertEquals("口红什么时候发货", text(last("lp_90001")));
    }

    @Test
    public void conversationListShowsNewMessagesAndOpensTheChat() throws Exception { // and C1 for a user who has just registered
        int me = TestApi.server().addUser("13980000081", "abc12345", "收消息的", 1);
        // Logs the chat client out, so the registration below has to log the new user in itself.
        EMClient.getInstance().logout(true); // a new process: nobody is logged into chat
        RegisterActivity register = TestApi.register("13980000082", "刚注册的阿海", "");
        GatheringInformationActivity gathering = TestApi.follow(register, GatheringInformationActivity.class);
        PersonalInformactionActivity onboarding = TestApi.follow(gathering, R.id.tv_next, PersonalInformactionActivity.class);
        // The newly registered user sets an avatar during onboarding; its colour is what the list
        // must show later.
        int avatar = newAvatar(onboarding);
        TestApi.next(onboarding, MainActivity.class);
        int other = TestApi.server().userByMobile("13980000082").getIntValue("id");
        // Still signed in as the new user: they send the first message to the existing user.
        HXChatActivity first = chatWith(me, "收消息的");
        send(first, "明天见");
        signInAs(me, "收消息的"); // the sender's name is cached nowhere: the row takes it from the message
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.click(main.findViewById(R.id.rb_main_message));
        ((ViewPager) main.findViewById(R.id.vp_message)).setCurrentItem(0);
        RecyclerView list = main.findViewById(R.id.rcv_message_list);
        TestApi.await(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("刚注册的阿海", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("明天见", ((TextView) row.findViewById(R.id.tv_msg)).getText().toString());
        // One unread message: "明天见", not yet opened.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_unread_num)).getText().toString());
        awaitAvatar(list, avatar);
        TestApi.click(row);
        Intent chat = TestApi.next(main, HXChatActivity.class);
        assertEquals("lp_" + other, chat.getStringExtra("userId"));
        assertEquals(1, chat.getIntExtra("chatType", 0));
        // Opening the row must cache the sender's nickname under the chat id, since nothing had
        // cached it before.
        assertEquals("刚注册的阿海", App.mPreferenceProvider.getOthersUserName("lp_" + other)); // the chat's title

        signInAs(other, "刚注册的阿海"); // a newer avatar, from 我的's profile
        // PictureSelector's guard reads the real clock, so real time has to pass before a second
        // pick.
        Thread.sleep(800); // a second pick comes after PictureSelector's 800 ms double-tap guard
        int newer = newAvatar(Robolectric.buildActivity(PersonalInformactionActivity.class).setup().get());
        TestApi.click(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.rb_main_mine));
        // Lets the profile page's requests be answered before the new user sends again.
        TestApi.awaitAnswers();
        HXChatActivity second = chatWith(me, "收消息的");
        send(second, "到了");
        signInAs(me, "收消息的");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.click(again.findViewById(R.id.rb_main_message));
        RecyclerView rows = again.findViewById(R.id.rcv_message_list);
        // The row must move on to the newer colour, not stay on the first avatar.
        awaitAvatar(rows, newer);
    }

    /** Picks a new avatar on the profile's basics screen and saves the profile; answers the avatar's colour. */
    private static int newAvatar(PersonalInformactionActivity profile) throws Exception {
        // Each screen's loads must be answered before the next tap, or a late answer could
        // overwrite what the test just set.
        TestApi.awaitAnswers();
        MinePITActivity basics = TestApi.follow(profile, R.id.item_xiao, MinePITActivity.class);
        TestApi.awaitAnswers();
        TestApi.click(basics.findViewById(R.id.img_head));
        // pick(basics, 1) picks one picture and answers its colour, which is what the rows are
        // later matched against.
        int colour = TestApi.pick(basics, 1);
        TestApi.awaitAnswers();
        // Leaves the basics screen, then saves on the profile screen that opened it; the avatar is
        // only stored by that save.
        TestApi.click(basics.findViewById(R.id.img_pit_breack));
        TestApi.click(profile.findViewById(R.id.tv_save));
        TestApi.awaitAnswers();
        return colour;
    }

    /** Waits until the first row's avatar shows the picture of this colour. */
    private static void awaitAvatar(RecyclerView rows, int colour) {
        TestApi.await(() -> {
            // Keeps waiting while the list is empty or the avatar is not yet a bitmap, which
            // happens while the image is still loading.
            Object head = rows.getChildCount() == 0 ? null : ((ImageView) rows.getChildAt(0).findViewById(R.id.iv_head)).getDrawable();
            Bitmap shown = head instanceof BitmapDrawable ? ((BitmapDrawable) head).getBitmap() : null;
            // The centre pixel is compared with the picked colour.
            return shown != null && shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == colour;
        });
    }

    @Test
    public void systemMessagesTellOfADissolvedActivity() {
        int owner = TestApi.server().addUser("13980000091", "abc12345", "解散的发起人", 0);
        String ownerToken = TestApi.server().login(owner);
        long start = System.currentTimeMillis() / 1000 + 86400;
        // The activity is created straight through the API, with no screens, to set up the notice
        // quickly.
        TestApi.post(NetUrlUtils.RELEASE_ACTIVITY, ownerToken, "title", "湖边野餐", "cate_id", 1, "start_time", start,
                "end_time", start + 7200, "address", "玄武湖", "min_num", 2, "total_num", 8);
        List<JSONObject> all = TestApi.server().records("activity");
        // The newest activity record is the one just posted.
        int activity = all.get(all.size() - 1).getIntValue("id");
        // TestApi.signIn without a chat login: the notices screen only needs the server session.
        int me = TestApi.signIn("13980000092", "参加的人");
        assertEquals(200, TestApi.post(NetUrlUtils.BAOMING, App.mPreferenceProvider.getToken(), "activity_id", activity, "reason", "想认识朋友").getIntValue("code"));
        // The owner agrees (status 1) to the sign-up, so the member belongs to the activity when
        // it is dissolved.
        assertEquals(200, TestApi.post(NetUrlUtils.REFUSED_AGREE_TO_JOIN, ownerToken, "activity_id", activity, "user_id", me, "status", 1).getIntValue("code"));
        // The test expects this call, with type 1 and a reason, to produce the 活动已解散 notice.
        assertEquals(200, TestApi.post(NetUrlUtils.EXIST_ACTIVE, ownerToken, "activity_id", activity, "type", 1, "reason", "天气不好").getIntValue("code"));

        MineMessagefeNotificationActivity notices = Robolectric.buildActivity(MineMessagefeNotificationActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.rcy_ntf);
        // The notices load asynchronously. The second line joins the activity's title and the
        // reason with a full-width colon.
        TestApi.await(() -> TestApi.texts(list).contains("活动已解散"));
        assertTrue(TestApi.texts(list).contains("湖边野餐：天气不好"));
    }
}
