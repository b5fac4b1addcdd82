package com.ixvera.lepin.view.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.EMCallBack;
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
import com.ixvera.lepin.view.activity.login.RegisterActivity;
import com.ixvera.lepin.view.activity.mall.CommodityDetailsActivity;
import com.ixvera.lepin.view.activity.message.ActivityMessageActivity;
import com.ixvera.lepin.view.activity.mine.ChatAboutPackageActivity;
import com.ixvera.lepin.view.activity.mine.MineMessagefeNotificationActivity;
import com.ixvera.lepin.view.activity.mine.PersonalDataActivity;
import com.ixvera.lepin.view.activity.pay.CheckstanPaydActivity;
import com.ixvera.lepin.view.bean.mine.TopUpRulesBean;
import com.ixvera.video.activity.VideoCallActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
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

    private static void emLogin(String user) {
        EMClient.getInstance().login(user, "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /** Signs in (server and chat) as a new user; answers the id. */
    private static int signIn(String mobile, String nickname) {
        int id = TestApi.signIn(mobile, nickname);
        emLogin("lp_" + id);
        return id;
    }

    /** Signs in (server and chat) as an existing user, the way UserUtils.saveData and the login do. */
    private static void signInAs(int id, String nickname) {
        App.mPreferenceProvider.setUId("" + id);
        App.mPreferenceProvider.setToken(TestApi.server().login(id));
        App.mPreferenceProvider.setUserName(nickname);
        emLogin("lp_" + id);
    }

    /** The one-to-one chat as the singles list opens it (nickname cached under the chat id first). */
    private static HXChatActivity chatWith(int userId, String nickname) {
        App.mPreferenceProvider.setOthersUserName("lp_" + userId, nickname);
        Bundle extras = new Bundle();
        extras.putString("userId", "lp_" + userId);
        extras.putInt("chatType", 1);
        return open(extras);
    }

    private static HXChatActivity open(Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HXChatActivity.class).putExtras(extras);
        HXChatActivity chat = Robolectric.buildActivity(HXChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The first view under root whose text (or, for an edit box, hint) is this. */
    private static <T extends TextView> T find(View root, String text) {
        if (root instanceof TextView) {
            TextView t = (TextView) root;
            if (text.equals(t.getText().toString()) || (root instanceof EditText && t.getHint() != null && text.equals(t.getHint().toString()))) {
                @SuppressWarnings("unchecked") T found = (T) t;
                return found;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void clickText(View root, String text) {
        View v = find(root, text);
        assertTrue(text + " not in " + TestApi.texts(root), v != null);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent(); // an extend menu item is the label's parent
        }
        TestApi.click(v);
    }

    private static Intent next(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity(); // the location permission request
        }
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The pay provider's notification for a plan the user bought (order_type 2 top-up, 5 VIP, 6 chat minutes). */
    private static void paid(int userId, int orderType, int planId) {
        String sn = TestApi.post(NetUrlUtils.PAY_PLACE_ORDER, TestApi.server().login(userId), "order_type", orderType, "product_id", planId)
                .getJSONObject("data").getString("order_sn");
        TestApi.server().markPaid(sn);
    }

    private static EMMessage last(String conversationId) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        return conversation == null ? null : conversation.getLastMessage();
    }

    private static String text(EMMessage message) {
        return ((EMTextMessageBody) message.getBody()).getMessage();
    }

    @Test
    public void oneToOneChatSendsAndShowsReplies() {
        int me = TestApi.server().addUser("13980000001", "abc12345", "我是阿星", 0);
        int other = TestApi.server().addUser("13980000002", "abc12345", "聊天的阿月", 1);
        emLogin("lp_" + other);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("你好呀", "lp_" + me));
        signInAs(me, "我是阿星");
        HXChatActivity chat = chatWith(other, "聊天的阿月");
        List<String> shown = TestApi.texts(root(chat));
        assertTrue(shown.toString(), shown.contains("聊天的阿月") && shown.contains("你好呀"));

        EditText input = find(root(chat), "请输入消息");
        input.setText("周末有空吗");
        clickText(root(chat), "发送");
        assertEquals("周末有空吗", text(last("lp_" + other)));
        assertTrue(TestApi.texts(root(chat)).contains("周末有空吗"));
        emLogin("lp_" + other);
        EMMessage got = last("lp_" + me);
        assertEquals("周末有空吗", text(got));
        assertEquals("我是阿星", got.getStringAttribute("nickname", null));
        emLogin("lp_" + me);

        TestApi.click(chat.findViewById(R.id.iv_userhead)); // the reply's avatar (rows in order)
        assertEquals(other, next(chat, PersonalDataActivity.class).getIntExtra("user_id", 0));
    }

    @Test
    public void remarkRenamesThePartner() {
        int me = signIn("13980000011", "备注的人");
        int other = TestApi.server().addUser("13980000012", "abc12345", "原名阿木", 0);
        HXChatActivity chat = chatWith(other, "原名阿木");
        EditText remark = find(root(chat), "备注");
        remark.setText("大学同学");
        remark.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestApi.await(() -> "备注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("大学同学", App.mPreferenceProvider.getOthersUserName("lp_" + other));
        assertTrue(TestApi.texts(root(chat)).contains("大学同学"));
        assertEquals("大学同学", TestApi.server().user(me).getJSONObject("notes").getString("" + other));
    }

    @Test
    public void giftGoesToThePartnerAsAMessage() {
        int me = signIn("13980000021", "送礼的人");
        paid(me, 2, 1); // 10 coins
        int other = TestApi.server().addUser("13980000022", "abc12345", "收礼的人", 1);
        HXChatActivity chat = chatWith(other, "收礼的人");
        clickText(root(chat), "礼物");
        PopupWindow gifts = popup();
        RecyclerView grid = gifts.getContentView().findViewById(R.id.rlv_gift);
        TestApi.await(() -> grid.getChildCount() == 4);
        TestApi.click(grid.getChildAt(3).findViewById(R.id.ll_rootview)); // 跑车, 100 coins
        TestApi.await(() -> "余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        TestApi.click(grid.getChildAt(0).findViewById(R.id.ll_rootview)); // 玫瑰, 1 coin
        TestApi.await(() -> !gifts.isShowing());
        EMMessage gift = last("lp_" + other);
        assertEquals("[礼物]", text(gift));
        assertEquals("玫瑰", gift.getStringAttribute("em_gift_type", null));
        assertEquals(0, new BigDecimal("9").compareTo(TestApi.server().balance(me)));
        assertEquals(0, BigDecimal.ONE.compareTo(TestApi.server().balance(other)));
    }

    @Test
    public void rechargeFromTheGiftsNeedsTheAgreement() {
        signIn("13980000031", "充值的人");
        int other = TestApi.server().addUser("13980000032", "abc12345", "聊天对象", 1);
        HXChatActivity chat = chatWith(other, "聊天对象");
        clickText(root(chat), "礼物");
        PopupWindow gifts = popup();
        TestApi.click(gifts.getContentView().findViewById(R.id.tv_go_chongzhi));
        View recharge = popup().getContentView();
        assertFalse(gifts.isShowing());
        RecyclerView rules = recharge.findViewById(R.id.rlv_gift);
        TextView balance = recharge.findViewById(R.id.tv_yue);
        TestApi.await(() -> rules.getChildCount() == 4 && balance.getText().toString().equals("余额：0椒币"));
        TestApi.click(rules.getChildAt(1).findViewById(R.id.ll_recharge));
        assertEquals("请勾选充值协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) recharge.findViewById(R.id.cb_select)).setChecked(true);
        TestApi.click(rules.getChildAt(1).findViewById(R.id.ll_recharge));
        next(chat, CheckstanPaydActivity.class);
        MessageEvent<?> event = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        assertEquals(41, event.getType());
        assertEquals(2, ((TopUpRulesBean) event.getData()).getId());
    }

    @Test
    public void videoCallWithoutMinutesAsksToBuy() {
        signIn("13980000041", "没时长的");
        int other = TestApi.server().addUser("13980000042", "abc12345", "视频对象", 1);
        HXChatActivity chat = chatWith(other, "视频对象");
        clickText(root(chat), "+");
        clickText(root(chat), "视频通话");
        TestApi.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog warn = ShadowDialog.getLatestDialog();
        assertTrue(TestApi.texts(warn.getWindow().getDecorView()).contains("你的视频通话时长已用完，请购买聊天套餐后再通话"));
        TestApi.click(warn.findViewById(R.id.tv_cancel));
        assertEquals("你的余额不足，请前去充值!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void vipStartsAVideoCall() {
        int me = signIn("13980000051", "会员打视频");
        paid(me, 5, 1);
        int other = TestApi.server().addUser("13980000052", "abc12345", "视频对象二", 1);
        HXChatActivity chat = chatWith(other, "视频对象二");
        VideoCallActivity call = videoCall(chat);
        assertEquals("lp_" + other, call.getIntent().getStringExtra("username"));
        assertFalse(call.getIntent().getBooleanExtra("isComingCall", true));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the callee accepts after ringing
        long start = System.nanoTime(); // the chat page's minute alarms run on java.util.Timer (real time)
        TestApi.await(() -> System.nanoTime() - start > 500_000_000L);
        assertFalse(call.isFinishing()); // no minutes run out for a VIP
        assertTrue(TestApi.texts(root(call)).contains("通话中"));
    }

    private static VideoCallActivity videoCall(HXChatActivity chat) {
        clickText(root(chat), "+");
        clickText(root(chat), "视频通话");
        TestApi.await(() -> shadowOf(chat).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(VideoCallActivity.class, next(chat, VideoCallActivity.class)).setup().get();
    }

    @Test
    public void paidVideoCallBillsTheMinutesUsed() {
        int me = signIn("13980000101", "付费打视频");
        paid(me, 6, 1); // 30 minutes
        int other = TestApi.server().addUser("13980000102", "abc12345", "视频对象三", 1);
        HXChatActivity chat = chatWith(other, "视频对象三");
        VideoCallActivity call = videoCall(chat);
        TestApi.click(call.findViewById(R.id.tv_hangup)); // cancelled while ringing: nothing billed
        assertTrue(call.isFinishing());

        call = videoCall(chat);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the callee accepts after ringing
        assertTrue(TestApi.texts(root(call)).contains("通话中"));
        long start = System.nanoTime(); // the chat page counts the call's seconds on java.util.Timer (real time)
        TestApi.await(() -> System.nanoTime() - start > 2_000_000_000L);
        TestApi.click(call.findViewById(R.id.tv_hangup));
        TestApi.awaitAnswers();
        assertTrue(call.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.click(main.findViewById(R.id.rb_main_mine));
        TestApi.click(main.findViewById(R.id.mine_chat_item)); // 聊天套餐
        ChatAboutPackageActivity plans = Robolectric.buildActivity(ChatAboutPackageActivity.class,
                next(main, ChatAboutPackageActivity.class)).setup().get();
        View list = plans.findViewById(R.id.srl_refreshe); // its rows have a tv_time too
        TextView minutes = (TextView) ((ViewGroup) list.getParent()).getChildAt(((ViewGroup) list.getParent()).indexOfChild(list) + 1);
        TestApi.await(() -> "29".equals(minutes.getText().toString())); // of the 30 bought, 1 used
    }

    @Test
    public void activityGroupChatShowsMembersAndTheActivity() {
        int me = TestApi.server().addUser("13980000061", "abc12345", "活动发起的", 0);
        long start = System.currentTimeMillis() / 1000 + 86400;
        assertEquals(200, TestApi.post(NetUrlUtils.RELEASE_ACTIVITY, TestApi.server().login(me),
                "title", "周末去骑行", "cate_id", 1, "start_time", start, "end_time", start + 7200,
                "address", "奥森公园", "min_num", 2, "total_num", 8).getIntValue("code"));

        int member = signIn("13980000062", "活动参加的"); // signs up: 首页 → 花椒上天入地 → the activity's 报名, with a reason
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.click(home.findViewById(R.id.tv_peper_to_heaven));
        Activity events = Robolectric.buildActivity(PepperToHeavenAndEarthActivity.class, next(home, PepperToHeavenAndEarthActivity.class)).setup().get();
        TestApi.await(() -> find(root(events), "周末去骑行") != null);
        TestApi.click(row(find(root(events), "周末去骑行")).findViewById(R.id.tv_sign_up_now));
        Dialog reasons = ShadowDialog.getLatestDialog();
        TestApi.await(() -> find(reasons.findViewById(R.id.lv_labels), "想认识新朋友") != null);
        TestApi.click(find(reasons.findViewById(R.id.lv_labels), "想认识新朋友"));
        TestApi.click(reasons.findViewById(R.id.tv_ok));
        TestApi.await(() -> "报名成功，请等待对方答复".equals(ShadowToast.getTextOfLatestToast()));

        signInAs(me, "活动发起的"); // agrees: 消息 → 活动消息 → the sign-up → 同意
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.click(main.findViewById(R.id.rb_main_message));
        TestApi.click(main.findViewById(R.id.tv_activity_message));
        Activity notices = Robolectric.buildActivity(ActivityMessageActivity.class, next(main, ActivityMessageActivity.class)).setup().get();
        TestApi.await(() -> find(root(notices), "活动参加的申请加入：想认识新朋友") != null);
        TestApi.click(row(find(root(notices), "活动参加的申请加入：想认识新朋友")));
        TestApi.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok) != null);
        TestApi.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok));
        TestApi.await(() -> "已同意".equals(ShadowToast.getTextOfLatestToast()));

        // the owner enters the chat from the activity's details (no conversation of it yet)
        EventDetailsActivity details = Robolectric.buildActivity(EventDetailsActivity.class,
                next(myActivity(R.id.tv_me_send, "周末去骑行"), EventDetailsActivity.class)).setup().get();
        TestApi.await(() -> "进入聊天室".equals(((TextView) details.findViewById(R.id.tv_sign_up_now)).getText().toString()));
        TestApi.click(details.findViewById(R.id.tv_sign_up_now));
        HXChatActivity chat = open(next(details, HXChatActivity.class).getExtras());
        List<String> shown = TestApi.texts(root(chat));
        assertTrue(shown.toString(), shown.contains("周末去骑行") && shown.contains("解散活动"));

        clickText(root(chat), "解散活动");
        Dialog dissolve = ShadowDialog.getLatestDialog();
        TestApi.click(dissolve.findViewById(R.id.v_docus_ok));
        assertEquals("请输入详细信息", ShadowToast.getTextOfLatestToast());
        dissolve.dismiss();

        TestApi.await(() -> chat.findViewById(R.id.riv_group_icon) != null);
        TestApi.click(chat.findViewById(R.id.riv_group_icon));
        assertEquals(me, next(chat, PersonalDataActivity.class).getIntExtra("user_id", 0));

        EventBus.getDefault().removeAllStickyEvents(); // the list's, which opened the details
        TestApi.click((View) find(root(chat), "解散活动").getParent().getParent()); // the activity header
        next(chat, EventDetailsActivity.class);
        assertEquals(20, EventBus.getDefault().getStickyEvent(MessageEvent.class).getType());

        // the member and the owner each see the other's message in the activity's chat
        ((EditText) find(root(chat), "请输入消息")).setText("八点集合");
        clickText(root(chat), "发送");
        signInAs(member, "活动参加的");
        HXChatActivity theirs = open(next(myActivity(R.id.tv_me_joined, "周末去骑行"), HXChatActivity.class).getExtras());
        assertTrue(TestApi.texts(root(theirs)).contains("八点集合"));
        ((EditText) find(root(theirs), "请输入消息")).setText("收到");
        clickText(root(theirs), "发送");
        signInAs(me, "活动发起的");
        HXChatActivity again = open(next(myActivity(R.id.tv_me_send, "周末去骑行"), HXChatActivity.class).getExtras());
        assertTrue(TestApi.texts(root(again)).contains("收到"));
    }

    /** The row of a list that holds this view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Taps an activity in 消息 → 活动, tab 我发起的 or 我参与的; answers the page that tapped it. */
    private static MainActivity myActivity(int tab, String title) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.click(main.findViewById(R.id.rb_main_message));
        TestApi.click(((TabLayout) main.findViewById(R.id.tl_message)).getTabAt(1).view);
        TestApi.awaitAnswers(); // the page's first load, which a later answer would otherwise replace
        TestApi.click(main.findViewById(tab));
        View page = main.findViewById(R.id.tv_me_send);
        while (!(page.getParent() instanceof ViewPager)) page = (View) page.getParent(); // the 活动 page, not the 聊天 one
        View activities = page;
        TestApi.await(() -> find(activities, title) != null);
        TestApi.awaitAnswers(); // the tab's own load
        TestApi.click(row(find(activities, title)).findViewById(R.id.view_item));
        return main;
    }

    @Test
    public void customerServiceChatFromAProduct() {
        signIn("13980000071", "问客服的");
        Intent goods = new Intent(RuntimeEnvironment.getApplication(), CommodityDetailsActivity.class).putExtra("commodityId", "1");
        CommodityDetailsActivity details = Robolectric.buildActivity(CommodityDetailsActivity.class, goods).setup().get();
        TestApi.click(details.findViewById(R.id.tv_bottom_customer_service));
        TestApi.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent intent = next(details, HXChatActivity.class);
        assertEquals("lp_90001", intent.getStringExtra("userId"));
        assertEquals(4, intent.getIntExtra("chatType", 0));
        HXChatActivity chat = Robolectric.buildActivity(HXChatActivity.class, intent).setup().get();
        List<String> shown = TestApi.texts(root(chat));
        assertTrue(shown.toString(), shown.contains("在线客服") && !shown.contains("礼物") && !shown.contains("+"));
        ((EditText) find(root(chat), "请输入消息")).setText("口红什么时候发货");
        clickText(root(chat), "发送");
        assertEquals("口红什么时候发货", text(last("lp_90001")));
    }

    @Test
    public void conversationListShowsNewMessagesAndOpensTheChat() { // and C1 for a user who has just registered
        int me = TestApi.server().addUser("13980000081", "abc12345", "收消息的", 1);
        EMClient.getInstance().logout(true); // a new process: nobody is logged into chat
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        find(root(register), "请输入手机号").setText("13980000082");
        TestApi.click(register.findViewById(R.id.btn_register_get_code));
        TestApi.await(() -> TestApi.server().lastSmsCode("13980000082", 1) != null);
        find(root(register), "请输入验证码").setText(TestApi.server().lastSmsCode("13980000082", 1));
        find(root(register), "请输入昵称").setText("刚注册的阿海");
        find(root(register), "请输入密码").setText("abc12345");
        find(root(register), "请确认密码").setText("abc12345");
        TestApi.click(register.findViewById(R.id.tv_register));
        TestApi.await(register::isFinishing); // on to onboarding, then MainActivity
        int other = TestApi.server().userByMobile("13980000082").getIntValue("id");
        HXChatActivity first = chatWith(me, "收消息的");
        ((EditText) find(root(first), "请输入消息")).setText("明天见");
        clickText(root(first), "发送");
        signInAs(me, "收消息的"); // the sender's name is cached nowhere: the row takes it from the message
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.click(main.findViewById(R.id.rb_main_message));
        ((ViewPager) main.findViewById(R.id.vp_message)).setCurrentItem(0);
        RecyclerView list = main.findViewById(R.id.rcv_message_list);
        TestApi.await(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("刚注册的阿海", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("明天见", ((TextView) row.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_unread_num)).getText().toString());
        TestApi.click(row);
        Intent chat = next(main, HXChatActivity.class);
        assertEquals("lp_" + other, chat.getStringExtra("userId"));
        assertEquals(1, chat.getIntExtra("chatType", 0));
        assertEquals("刚注册的阿海", App.mPreferenceProvider.getOthersUserName("lp_" + other)); // the chat's title

        signInAs(other, "刚注册的阿海"); // the avatar set while onboarding, as 我的 caches it from the profile
        App.mPreferenceProvider.setPhoto(TestApi.server().url() + "/static/avatar_hai.png");
        HXChatActivity second = chatWith(me, "收消息的");
        ((EditText) find(root(second), "请输入消息")).setText("到了");
        clickText(root(second), "发送");
        signInAs(me, "收消息的");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.click(again.findViewById(R.id.rb_main_message));
        RecyclerView rows = again.findViewById(R.id.rcv_message_list);
        TestApi.await(() -> rows.getChildCount() > 0);
        android.widget.ImageView head = rows.getChildAt(0).findViewById(R.id.iv_head); // the avatar, not the app icon
        TestApi.await(() -> head.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && shadowOf(head.getDrawable()).getCreatedFromResId() != R.mipmap.ic_launcher);
    }

    @Test
    public void systemMessagesTellOfADissolvedActivity() {
        int owner = TestApi.server().addUser("13980000091", "abc12345", "解散的发起人", 0);
        String ownerToken = TestApi.server().login(owner);
        long start = System.currentTimeMillis() / 1000 + 86400;
        TestApi.post(NetUrlUtils.RELEASE_ACTIVITY, ownerToken, "title", "湖边野餐", "cate_id", 1, "start_time", start,
                "end_time", start + 7200, "address", "玄武湖", "min_num", 2, "total_num", 8);
        List<JSONObject> all = TestApi.server().records("activity");
        int activity = all.get(all.size() - 1).getIntValue("id");
        int me = TestApi.signIn("13980000092", "参加的人");
        assertEquals(200, TestApi.post(NetUrlUtils.BAOMING, App.mPreferenceProvider.getToken(), "activity_id", activity, "reason", "想认识朋友").getIntValue("code"));
        assertEquals(200, TestApi.post(NetUrlUtils.REFUSED_AGREE_TO_JOIN, ownerToken, "activity_id", activity, "user_id", me, "status", 1).getIntValue("code"));
        assertEquals(200, TestApi.post(NetUrlUtils.EXIST_ACTIVE, ownerToken, "activity_id", activity, "type", 1, "reason", "天气不好").getIntValue("code"));

        MineMessagefeNotificationActivity notices = Robolectric.buildActivity(MineMessagefeNotificationActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.rcy_ntf);
        TestApi.await(() -> TestApi.texts(list).contains("活动已解散"));
        assertTrue(TestApi.texts(list).contains("湖边野餐：天气不好"));
    }
}
