/*
 * Robolectric tests of finding activities, their details, signing up, chat, sharing, the user's
 * own lists and activity messages, run against the server behind TestApi. Fixtures go straight to
 * the API. user() makes an account and answers {id, token} without signing in, while me() signs in
 * so the app's own calls act as that user, and publish, signUp and join send requests with a
 * chosen user's token. Tests then build screens, tap views, wait with TestApi.await or
 * awaitLoaded, and check screen text, started intents, sticky EventBus events and the server's
 * records.
 */
package com.ixvera.lepin.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeui.config.MessageEvent;
import com.ixvera.lepin.App;
import com.ixvera.lepin.MainActivity;
import com.ixvera.lepin.R;
import com.ixvera.lepin.TestApi;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.view.activity.chat.HXChatActivity;
import com.ixvera.lepin.view.activity.message.ActivityMessageActivity;
import com.ixvera.lepin.view.activity.mine.MineAcActivity;
import com.ixvera.lepin.view.bean.home.HomeActivityLisstBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** E1-E6, E12-E14: finding activities, their details, signing up, the chat door, sharing, my lists, notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen, so a list shows all the rows a test makes
public class EventBrowseTest {

    @After
    public void tearDown() {
        // Runs whatever is left on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ------------------------------------------------------------------ helpers

    /** A user made earlier; answers {id, token}. */
    static Object[] user(String mobile, String nickname, int sex) {
        // Every fixture user has the same password; the token comes from the server's login for
        // that id, not from the app's preferences.
        int id = TestApi.server().addUser(mobile, "abc12345", nickname, sex);
        // Element 0 is the Integer id and element 1 the String token; callers cast them.
        return new Object[]{id, TestApi.server().login(id)};
    }

    /** The signed-in user as {id, token}. */
    static Object[] me(String mobile, String nickname) {
        int id = TestApi.signIn(mobile, nickname);
        // signIn also stores the token in preferences, which is where it is read back.
        return new Object[]{id, App.mPreferenceProvider.getToken()};
    }

    /** An activity published by that user (as LaunchCampaignActivity sends it); answers its id. */
    static int publish(Object[] owner, String title, int cate, int sex, long startInSec, Object... more) {
        // Start is epoch seconds now plus the offset: 86400 gives this time tomorrow and -86400
        // gives yesterday. end_time is two hours (7200 s) after start.
        long start = System.currentTimeMillis() / 1000 + startInSec;
        // A LinkedHashMap lets a pair in more replace a default of the same key while keeping its
        // place, so "cost", 1 replaces cost 0.
        java.util.Map<Object, Object> params = new java.util.LinkedHashMap<>();
        Object[] kv = {"title", title, "cate_id", cate, "start_time", start, "end_time", start + 7200, "address", "北京市三里屯太古里",
                "sex", sex, "min_num", 2, "total_num", 8, "cost", 0, "cover_type", 2, "city", "", "address_type", 1,
                "longitude", 116.45416, "latitude", 39.93404};
        for (int i = 0; i < kv.length; i += 2) params.put(kv[i], kv[i + 1]);
        // more is read as key, value pairs, so it needs an even length.
        for (int i = 0; i < more.length; i += 2) params.put(more[i], more[i + 1]);
        List<Object> flat = new ArrayList<>();
        // Flattened back into alternating keys and values for TestApi.post.
        params.forEach((k, v) -> { flat.add(k); flat.add(v); });
        JSONObject env = TestApi.post(NetUrlUtils.RELEASE_ACTIVITY, (String) owner[1], flat.toArray());
        // The message is the whole answer, so a refused publish shows the server's reply.
        assertEquals(env.toJSONString(), 200, env.getIntValue("code"));
        List<JSONObject> all = TestApi.server().records("activity");
        // The new activity is taken to be the last stored record.
        return all.get(all.size() - 1).getIntValue("id");
    }

    static void signUp(Object[] member, int activityId) {
        // Every fixture sign-up gives the same reason, which E4 and E14 look for on screen and in
        // records.
        JSONObject env = TestApi.post(NetUrlUtils.BAOMING, (String) member[1], "activity_id", activityId, "reason", "想认识新朋友");
        assertEquals(env.toJSONString(), 200, env.getIntValue("code"));
    }

    static void join(Object[] owner, Object[] member, int activityId) {
        signUp(member, activityId);
        // The owner's answer with status 1 for this member; member[0] is the member's id.
        JSONObject env = TestApi.post(NetUrlUtils.REFUSED_AGREE_TO_JOIN, (String) owner[1], "user_id", member[0],
                "activity_id", activityId, "status", 1);
        assertEquals(env.toJSONString(), 200, env.getIntValue("code"));
    }

    static JSONObject signup(int activityId, int userId) {
        for (JSONObject o : TestApi.server().records("signup")) {
            // The first sign-up of that user for that activity, or null when none was stored,
            // which E4 uses to prove nothing was sent.
            if (o.getIntValue("activity_id") == activityId && o.getIntValue("user_id") == userId) return o;
        }
        return null;
    }

    static JSONObject activity(int id) {
        // Linear scan by id; null when absent.
        for (JSONObject o : TestApi.server().records("activity")) if (o.getIntValue("id") == id) return o;
        return null;
    }

    /** The showing dialog that holds this view. */
    static Dialog dialogWith(int id) {
        // isShowing is checked because the shown-dialogs list also keeps dialogs shown earlier and
        // since closed; the first match wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    /**
     * Waits until a screen has loaded all it asked for: no list still refreshing (its header,
     * "正在刷新...", shows from autoRefresh() until the refresh starts) and every call answered. A
     * screen that loads its list twice (MineAcActivity in initView and by a refresh in onResume,
     * GroupListFragment when made and again on its tab) would otherwise answer late and put back
     * rows over what the test did next.
     */
    static void awaitLoaded(Activity a) {
        TestApi.await(() -> !TestApi.screen(a).contains("正在刷新..."));
        TestApi.awaitAnswers();
    }

    static PepperToHeavenAndEarthActivity openList(String... titles) {
        PepperToHeavenAndEarthActivity list = Robolectric.buildActivity(PepperToHeavenAndEarthActivity.class).setup().get();
        // Waits until every given title is on screen; with no titles it returns at once.
        TestApi.await(() -> {
            String s = TestApi.screen(list);
            for (String t : titles) if (!s.contains(t)) return false;
            return true;
        });
        return list;
    }

    /** E1 row tap → EventDetailsActivity (sticky ev18), details loaded. */
    static EventDetailsActivity openDetails(String title) {
        PepperToHeavenAndEarthActivity list = openList(title);
        // The row is found by its title text and tapped on its root view.
        TestApi.click(TestApi.row(list.findViewById(R.id.rcv_list), title).findViewById(R.id.ll_rootview));
        EventDetailsActivity details = TestApi.follow(list, EventDetailsActivity.class);
        // Details count as loaded once the title view shows the same title.
        TestApi.await(() -> title.equals(TestApi.text(details, R.id.tv_title_detail)));
        TestApi.awaitAnswers(); // and the suggestions the details go on to load
        return details;
    }

    // ------------------------------------------------------------------ E1, E2

    @Test
    public void listByCategoryAndSearch() { // E1
        Object[] owner = user("13955550101", "阿桌", 0);
        // Same owner, categories 4 and 1, both starting a day from now.
        publish(owner, "周六桌游局", 4, 2, 86400);
        publish(owner, "湖边野餐会", 1, 2, 86400);
        // Browsing is done as a different, signed-in user.
        TestApi.signIn("13955550102", "看客");
        PepperToHeavenAndEarthActivity list = openList("周六桌游局", "湖边野餐会");

        TabLayout tabs = list.findViewById(R.id.tby_home);
        // The tab at index 4 is labelled 桌游 and, once tapped, keeps only the cate 4 activity.
        assertEquals("桌游", ((TextView) tabs.getTabAt(4).getCustomView().findViewById(R.id.tv_tab_name)).getText().toString());
        TestApi.click(tabs.getTabAt(4).view);
        TestApi.await(() -> TestApi.screen(list).contains("周六桌游局") && !TestApi.screen(list).contains("湖边野餐会"));
        // Tab 0 brings back both.
        TestApi.click(tabs.getTabAt(0).view);
        TestApi.await(() -> TestApi.screen(list).contains("周六桌游局") && TestApi.screen(list).contains("湖边野餐会"));

        RecyclerView days = list.findViewById(R.id.rcv_tab); // the second row: both are tomorrow
        assertEquals(Arrays.asList("今天", "明天", "一周内"), TestApi.texts(days));
        // Both start tomorrow, so the 今天 filter hides them; a second tap on it drops the filter
        // again.
        TestApi.click(TestApi.row(days, "今天").findViewById(R.id.tv_tab_name));
        // Absence is checked only after every call has answered, since the old rows stay shown
        // until the answer arrives.
        TestApi.awaitAnswers();
        assertFalse(TestApi.screen(list).contains("湖边野餐会"));
        TestApi.click(TestApi.row(days, "今天").findViewById(R.id.tv_tab_name));
        TestApi.await(() -> TestApi.screen(list).contains("周六桌游局") && TestApi.screen(list).contains("湖边野餐会"));

        // Typing alone filters; no search button is tapped.
        TestApi.type(list, R.id.tv_seache, "野餐");
        TestApi.await(() -> TestApi.screen(list).contains("湖边野餐会") && !TestApi.screen(list).contains("周六桌游局"));

        TestApi.click(TestApi.row(list.findViewById(R.id.rcv_list), "湖边野餐会").findViewById(R.id.ll_rootview));
        // The tap posts a sticky event carrying the row's bean before starting details.
        MessageEvent<?> sticky = TestApi.sticky();
        assertEquals(18, sticky.getType());
        assertEquals("湖边野餐会", ((HomeActivityLisstBean.DataBean) sticky.getData()).getTitle());
        TestApi.next(list, EventDetailsActivity.class);
    }

    @Test
    public void filterScreenNarrowsTheList() { // E2
        Object[] owner = user("13955550201", "阿筛", 0);
        // Same category and time, differing only in the sex value, 0 or 1, sent with each.
        publish(owner, "男生篮球局", 3, 0, 86400);
        publish(owner, "女生瑜伽课", 3, 1, 86400);
        TestApi.signIn("13955550202", "筛选者");
        PepperToHeavenAndEarthActivity list = openList("男生篮球局", "女生瑜伽课");
        // The filter button opens ScreenActivity; the wait covers its option groups loading.
        ScreenActivity filter = TestApi.follow(list, R.id.iv_screen, ScreenActivity.class);
        TestApi.await(() -> TestApi.screen(filter).contains("男士免单"));
        RecyclerView groups = filter.findViewById(R.id.rlv_screen);
        // The 女 option inside the 性别 group row.
        TestApi.click(TestApi.find(TestApi.row(groups, "性别"), "女"));
        // The search button applies the choice and closes the screen, after which the list keeps
        // only the matching activity.
        TestApi.click(filter.findViewById(R.id.tv_seache));
        assertTrue(filter.isFinishing());
        TestApi.await(() -> TestApi.screen(list).contains("女生瑜伽课") && !TestApi.screen(list).contains("男生篮球局"));
    }

    // ------------------------------------------------------------------ E3, E4, E5, E6

    @Test
    public void detailsShowTheActivityAndSuggestions() { // E3
        Object[] owner = user("13955550301", "日出党", 0);
        // The extras override cost and add an introduction; it starts two days ahead.
        publish(owner, "看海上日出", 5, 2, 2 * 86400, "cost", 1, "introduce", "凌晨四点集合");
        // A second activity of the same owner and category, expected among the suggestions.
        int other = publish(owner, "午夜场电影", 5, 2, 3 * 86400);
        TestApi.signIn("13955550302", "早起鸟");
        EventDetailsActivity details = openDetails("看海上日出");
        String s = TestApi.screen(details);
        // The seat count of 8 matches publish's total_num with nobody joined, and cost 1 shows as
        // 我买单.
        assertTrue(s, s.contains("费用说明：我买单") && s.contains("剩余席位：8名") && s.contains("凌晨四点集合")
                && s.contains("活动地点：北京市三里屯太古里") && s.contains("日出党") && s.contains("立即报名"));
        RecyclerView like = details.findViewById(R.id.rlv_you_like);
        TestApi.await(() -> TestApi.texts(like).contains("午夜场电影"));
        // A suggestion tap starts another details screen, passing the id in the actovoty_id extra.
        TestApi.click(TestApi.row(like, "午夜场电影"));
        Intent next = TestApi.next(details, EventDetailsActivity.class);
        assertEquals(other, next.getIntExtra("actovoty_id", 0));
        // ev18 is still sticky from E1; this page would load that activity as well
        EventBus.getDefault().removeAllStickyEvents();
        // Built from the captured intent, so this page has only the id to go on.
        EventDetailsActivity suggested = Robolectric.buildActivity(EventDetailsActivity.class, next).setup().get();
        TestApi.await(() -> "午夜场电影".equals(TestApi.text(suggested, R.id.tv_title_detail)));
        // The share client is replaced before the share tap so the request is caught.
        List<BaseReq> sent = shareRequests();
        TestApi.click(suggested.findViewById(R.id.img_share)); // a page opened with only the id shares it too
        TestApi.click(dialogWith(R.id.tv_wecat_share_finds).findViewById(R.id.tv_wecat_share_finds));
        // The shared page address ends with the suggested activity's id.
        assertEquals("http://share.example/#/pages/detail/detail?id=" + other,
                ((WXWebpageObject) ((SendMessageToWX.Req) sent.get(0)).message.mediaObject).webpageUrl);
    }

    @Test
    public void signUpWithAReason() { // E4
        Object[] owner = user("13955550401", "领队", 0);
        int id = publish(owner, "周末骑行", 3, 2, 86400);
        // me is the applicant's id, used to find the stored sign-up.
        int me = TestApi.signIn("13955550402", "骑手");
        EventDetailsActivity details = openDetails("周末骑行");
        TextView button = details.findViewById(R.id.tv_sign_up_now);
        TestApi.click(button);
        Dialog dialog = dialogWith(R.id.lv_labels);
        ViewGroup labels = dialog.findViewById(R.id.lv_labels);
        // The four labels fill in after the dialog opens.
        TestApi.await(() -> labels.getChildCount() == 4);
        // The second label; the stored reason checked below shows its text is 想认识新朋友.
        TestApi.click(labels.getChildAt(1));
        TestApi.click(dialog.findViewById(R.id.tv_ok));
        TestApi.awaitToast("报名成功，请等待对方答复");
        // After signing up, the button shows the waiting text and is disabled.
        assertEquals("等待对方答复", button.getText().toString());
        assertFalse(button.isEnabled());
        assertEquals("想认识新朋友", signup(id, me).getString("reason"));
        // A fresh sign-up is stored with status 1.
        assertEquals(1, signup(id, me).getIntValue("status"));
    }

    @Test
    public void signUpFromTheListNeedsAReason() { // E4, no label tapped, after a reload
        Object[] owner = user("13955550403", "领队乙", 0);
        Object[] mine = me("13955550404", "跑者");
        int me = (int) mine[0];
        // The runner's own activity and one already signed up for are both on the list when it
        // opens.
        publish(mine, "跑者自己的局", 3, 2, 86400);
        signUp(mine, publish(owner, "已报名的晨跑", 3, 2, 86400));
        PepperToHeavenAndEarthActivity list = openList("跑者自己的局", "已报名的晨跑");
        // Published after the list loaded, so only the pull-down below brings these two in.
        int id = publish(owner, "夜跑五公里", 3, 2, 86400);
        publish(owner, "周末爬山", 3, 2, 86400);
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) list.findViewById(R.id.srf_layout)).autoRefresh(); // a pull-down
        TestApi.await(() -> TestApi.screen(list).contains("周末爬山"));
        View climb = TestApi.row(list.findViewById(R.id.rcv_list), "周末爬山").findViewById(R.id.tv_sign_up_now);
        // A fresh activity from someone else shows an enabled sign-up button in its row.
        assertTrue(climb.isShown() && climb.isEnabled());
        TestApi.click(TestApi.row(list.findViewById(R.id.rcv_list), "夜跑五公里").findViewById(R.id.tv_sign_up_now));
        Dialog dialog = dialogWith(R.id.lv_labels);
        ViewGroup labels = dialog.findViewById(R.id.lv_labels);
        TestApi.await(() -> labels.getChildCount() == 4);
        // OK with no label picked and nothing typed.
        TestApi.click(dialog.findViewById(R.id.tv_ok));
        // Advances the looper clock by 500 ms so work delayed up to then runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertFalse(dialog.isShowing());
        // No sign-up was stored without a reason.
        assertEquals(null, signup(id, me));
        TestApi.click(TestApi.row(list.findViewById(R.id.rcv_list), "夜跑五公里").findViewById(R.id.tv_sign_up_now));
        Dialog typed = dialogWith(R.id.lv_labels);
        ((EditText) typed.findViewById(R.id.edt_msg)).setText("顺路一起跑"); // a reason typed, not picked
        // A reason typed in the text box is sent when no label is picked.
        TestApi.click(typed.findViewById(R.id.tv_ok));
        TestApi.awaitToast("报名成功，请等待对方答复");
        assertEquals("顺路一起跑", signup(id, me).getString("reason"));
    }

    @Test
    public void memberEntersTheGroupChat() { // E5
        Object[] owner = user("13955550501", "群主", 0);
        int id = publish(owner, "湖心划船", 1, 2, 86400);
        // me signs the member in and join has the owner accept them, so details open for an
        // accepted member.
        join(owner, me("13955550502", "船员"), id);
        EventDetailsActivity details = openDetails("湖心划船");
        TextView button = details.findViewById(R.id.tv_sign_up_now);
        // For an accepted member the sign-up button reads 进入聊天室 and opens the chat.
        assertEquals("进入聊天室", button.getText().toString());
        TestApi.click(button);
        Intent chat = TestApi.next(details, HXChatActivity.class);
        // The chat target is "g" plus the activity id, so id 7 gives "g7"; the intent also carries
        // chatType 2 and the id again as a string.
        assertEquals("g" + id, chat.getStringExtra("userId"));
        assertEquals(2, chat.getIntExtra("chatType", 0));
        assertEquals("" + id, chat.getStringExtra("activity_id"));
        // The activity title is stored as the group's display name under the same "g" key.
        assertEquals("湖心划船", App.mPreferenceProvider.getOthersGroupUserName("g" + id));
    }

    @Test
    public void ownerWithoutMembersStaysOutOfTheChat() { // E5, nobody joined yet
        // The owner is the signed-in user here.
        Object[] owner = me("13955550503", "孤单群主");
        publish(owner, "无人问津的茶会", 2, 2, 86400);
        EventDetailsActivity details = openDetails("无人问津的茶会"); // the list shows the owner no sign-up button
        TestApi.click(details.findViewById(R.id.tv_sign_up_now));
        // With no members the tap only shows a toast and starts nothing.
        assertEquals("活动还没有人参与", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(details).getNextStartedActivity());
    }

    /** Puts a WeChat stand-in in place; answers the requests it is sent. */
    static List<BaseReq> shareRequests() {
        List<BaseReq> sent = new ArrayList<>();
        // A dynamic Proxy implementing IWXAPI replaces App.iWXApi, and every sendReq argument is
        // added to the returned list.
        App.iWXApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            if (m.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
            // Boolean methods answer true, int methods 0 and all others null.
            return m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == int.class ? 0 : null;
        });
        return sent;
    }

    @Test
    public void shareToWeChatFriends() { // E6
        Object[] owner = user("13955550601", "分享者", 0);
        // introduce becomes the shared message's description.
        int id = publish(owner, "古镇一日游", 1, 2, 86400, "introduce", "一起去古镇");
        TestApi.signIn("13955550602", "转发者");
        EventDetailsActivity details = openDetails("古镇一日游");
        List<BaseReq> sent = shareRequests();
        TestApi.click(details.findViewById(R.id.img_share));
        TestApi.click(dialogWith(R.id.tv_wecat_share_finds).findViewById(R.id.tv_wecat_share_finds));
        // One share tap sends one request.
        assertEquals(1, sent.size());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        // The friends option sends to the session scene.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("http://share.example/#/pages/detail/detail?id=" + id, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("古镇一日游", req.message.title);
        assertEquals("一起去古镇", req.message.description);
        // A thumbnail is attached.
        assertTrue(req.message.thumbData.length > 0);
    }

    // ------------------------------------------------------------------ E12, E13, E14

    @Test
    public void myActivitiesByTabAndKeyword() { // E12
        Object[] other = user("13955551201", "别人家", 0);
        // Someone else's activity that mine joins below, so it belongs on the participate tab
        // only.
        int joined = publish(other, "参加的读书会", 4, 2, 86400);
        Object[] mine = me("13955551202", "我自己");
        int bbq = publish(mine, "我办的烧烤", 2, 2, 86400);
        publish(mine, "我办的火锅", 2, 2, 86400);
        publish(mine, "我办过的茶会", 2, 2, -86400); // ended yesterday
        join(other, mine, joined);
        MineAcActivity ac = Robolectric.buildActivity(MineAcActivity.class).setup().get();
        awaitLoaded(ac);
        TestApi.await(() -> TestApi.screen(ac).contains("我办的烧烤") && TestApi.screen(ac).contains("我办的火锅"));
        View endedRow = TestApi.row(ac.findViewById(R.id.recy_activity), "我办过的茶会");
        // The ended row opens its details like any other.
        TestApi.click(endedRow.findViewById(R.id.view_item));
        EventDetailsActivity details = TestApi.follow(ac, EventDetailsActivity.class);
        TestApi.await(() -> "我办过的茶会".equals(TestApi.text(details, R.id.tv_title_detail)));
        // An ended activity of one's own offers 删除, which deletes with no confirmation dialog.
        assertEquals("删除", ((TextView) endedRow.findViewById(R.id.btn_delete)).getText().toString());
        TestApi.click(endedRow.findViewById(R.id.btn_delete));
        TestApi.awaitToast("删除成功");
        TestApi.await(() -> !TestApi.screen(ac).contains("我办过的茶会"));
        // Splitting on either title gives one piece more than there are matches: "x我办的烧烤y我办的火锅z"
        // splits into 3 pieces, so the result 2 means each title shows exactly once.
        assertEquals(2, TestApi.screen(ac).split("我办的烧烤|我办的火锅").length - 1); // the others, once each
        // The default tab lists only what mine published.
        assertFalse(TestApi.screen(ac).contains("参加的读书会"));
        TestApi.type(ac, R.id.edit_search, "火锅");
        TestApi.await(() -> TestApi.screen(ac).contains("我办的火锅") && !TestApi.screen(ac).contains("我办的烧烤"));
        TestApi.type(ac, R.id.edit_search, "");
        TestApi.await(() -> TestApi.screen(ac).contains("我办的烧烤"));
        // All search answers must be in before the row is read, or a late one could rebind it.
        TestApi.awaitAnswers();
        View bbqRow = TestApi.row(ac.findViewById(R.id.recy_activity), "我办的烧烤");
        // An upcoming activity of one's own offers 解散, which asks for a reason in a dialog.
        assertEquals("解散", ((TextView) bbqRow.findViewById(R.id.btn_delete)).getText().toString());
        TestApi.click(bbqRow.findViewById(R.id.btn_delete));
        Dialog dialog = dialogWith(R.id.rv_complaint);
        // The reasons fill in after the dialog opens.
        TestApi.await(() -> TestApi.texts(dialog.findViewById(R.id.rv_complaint)).contains("人数不足"));
        TestApi.click(TestApi.row(dialog.findViewById(R.id.rv_complaint), "人数不足").findViewById(R.id.ll_rootview));
        ((EditText) dialog.findViewById(R.id.et_message)).setText("人没凑齐");
        // The typed message, not the picked reason, is what the server stores as dissolve_reason.
        TestApi.click(dialog.findViewById(R.id.v_docus_ok));
        TestApi.await(() -> TestApi.screen(ac).contains("已解散"));
        assertEquals("人没凑齐", activity(bbq).getString("dissolve_reason"));
        // Lets the loads after dissolving finish before switching tabs, so a late answer can't
        // replace the participate tab's rows.
        awaitLoaded(ac);
        TestApi.click(ac.findViewById(R.id.tv_my_participate));
        TestApi.await(() -> TestApi.screen(ac).contains("参加的读书会") && !TestApi.screen(ac).contains("我办的火锅"));
        // On the participate tab a row opens the group chat directly, keyed "g" plus the joined
        // activity's id.
        TestApi.click(TestApi.row(ac.findViewById(R.id.recy_activity), "参加的读书会").findViewById(R.id.view_item));
        Intent chat = TestApi.next(ac, HXChatActivity.class);
        assertEquals("g" + joined, chat.getStringExtra("userId"));
        TestApi.click(ac.findViewById(R.id.tv_my_relese)); // back on 我发起的, a row may reuse 读书会's view
        TestApi.await(() -> TestApi.screen(ac).contains("我办的火锅"));
        assertEquals("解散", ((TextView) TestApi.row(ac.findViewById(R.id.recy_activity), "我办的火锅").findViewById(R.id.btn_delete)).getText().toString());
    }

    @Test
    public void messagesTabListsMyActivities() { // E13
        Object[] mine = me("13955551301", "消息页的我");
        int id = publish(mine, "消息页的露营", 1, 2, 86400);
        publish(mine, "消息页的徒步", 1, 2, 86400);
        // me() signed in the owner, so the message tab lists that user's activities.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.click(main.findViewById(R.id.rb_main_message));
        ((ViewPager) main.findViewById(R.id.vp_message)).setCurrentItem(1);
        // The message pager's second page is selected above; tv_me_send is the tab on it.
        TestApi.click(main.findViewById(R.id.tv_me_send));
        awaitLoaded(main);
        TestApi.await(() -> TestApi.screen(main).contains("消息页的露营") && TestApi.screen(main).contains("消息页的徒步"));
        TestApi.type(main, R.id.et_group_search, "露营");
        TestApi.await(() -> TestApi.screen(main).contains("消息页的露营") && !TestApi.screen(main).contains("消息页的徒步"));
        // Rows are searched across the whole window.
        TestApi.click(TestApi.row(main.getWindow().getDecorView(), "消息页的露营").findViewById(R.id.view_item));
        MessageEvent<?> sticky = TestApi.sticky();
        // This path posts sticky event type 20 with the activity id, where the home list posts 18.
        assertEquals(20, sticky.getType());
        assertEquals(id, ((HomeActivityLisstBean.DataBean) sticky.getData()).getActivity_id());
        EventDetailsActivity details = TestApi.follow(main, EventDetailsActivity.class);
        TestApi.await(() -> "消息页的露营".equals(TestApi.text(details, R.id.tv_title_detail)));
        // Opened by its owner, details offer 解散活动.
        assertEquals("解散活动", TestApi.text(details, R.id.tv_delet_activity));
    }

    /** 消息 tab → 活动消息 (above the 聊天 list). */
    static ActivityMessageActivity openActivityMessages() {
        // A fresh MainActivity each call; the 活动消息 entry on the message tab starts
        // ActivityMessageActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.click(main.findViewById(R.id.rb_main_message));
        TestApi.click(main.findViewById(R.id.tv_activity_message));
        return TestApi.follow(main, ActivityMessageActivity.class);
    }

    @Test
    public void ownerRefusesOneApplicantAndAcceptsAnother() { // E14
        // Two applicants made without signing in; their own tokens send the sign-ups.
        Object[] a = user("13955551401", "申请人甲", 0);
        Object[] b = user("13955551402", "申请人乙", 1);
        // me signs in the reviewer last, so the message screen shows the owner's messages.
        int id = publish(me("13955551403", "审核人"), "审核用的聚餐", 2, 2, 86400);
        signUp(a, id);
        signUp(b, id);
        ActivityMessageActivity messages = openActivityMessages();
        RecyclerView list = messages.findViewById(R.id.rcy_ntf);
        // One message per sign-up.
        TestApi.await(() -> list.getChildCount() == 2);
        assertTrue(TestApi.texts(list).toString(), TestApi.texts(list).contains("申请人甲申请加入：想认识新朋友"));

        TestApi.click(list.getChildAt(1)); // the older message: 申请人甲
        // Tapping an undecided message opens a dialog with agree and refuse buttons.
        TestApi.await(() -> dialogWith(R.id.bt_cancel) != null);
        Dialog first = dialogWith(R.id.bt_cancel);
        List<String> shown = TestApi.texts(first.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("申请人甲") && shown.contains("想认识新朋友") && shown.contains("审核用的聚餐")
                && shown.contains("同意") && shown.contains("拒绝"));
        TestApi.click(first.findViewById(R.id.bt_cancel));
        TestApi.awaitToast("已拒绝");
        // The refusal is stored as status 3.
        assertEquals(3, signup(id, (int) a[0]).getIntValue("status"));

        TestApi.click(list.getChildAt(0));
        // Tapping the next row closes the first dialog.
        assertFalse(first.isShowing());
        TestApi.await(() -> dialogWith(R.id.bt_ok) != null);
        TestApi.click(dialogWith(R.id.bt_ok).findViewById(R.id.bt_ok));
        TestApi.awaitToast("已同意");
        // The acceptance is stored as status 2.
        assertEquals(2, signup(id, (int) b[0]).getIntValue("status"));

        TestApi.click(list.getChildAt(1)); // each row tapped again shows what was decided
        TestApi.await(() -> dialogWith(R.id.bt_ok) != null);
        List<String> refused = TestApi.texts(dialogWith(R.id.bt_ok).getWindow().getDecorView());
        // A refused request now shows 已拒绝 with no agree option.
        assertTrue(refused.toString(), refused.contains("已拒绝") && !refused.contains("同意"));
        // cancel closes this dialog so dialogWith finds the next one.
        dialogWith(R.id.bt_ok).cancel();
        TestApi.click(list.getChildAt(0));
        TestApi.await(() -> dialogWith(R.id.bt_ok) != null);
        List<String> agreed = TestApi.texts(dialogWith(R.id.bt_ok).getWindow().getDecorView());
        // An accepted request shows 已通过 with no refuse option.
        assertTrue(agreed.toString(), agreed.contains("已通过") && !agreed.contains("拒绝"));
    }

    @Test
    public void deleteAnActivitysMessages() { // E14, delete
        Object[] a = user("13955551404", "申请人丙", 0);
        Object[] mine = me("13955551405", "删消息的人");
        int id = publish(mine, "删消息的聚会", 2, 2, 86400);
        signUp(a, id);
        ActivityMessageActivity messages = openActivityMessages();
        RecyclerView list = messages.findViewById(R.id.rcy_ntf);
        TestApi.await(() -> list.getChildCount() == 1);
        // The row's delete button removes it with no confirmation dialog.
        TestApi.click(list.getChildAt(0).findViewById(R.id.btn_delete));
        TestApi.await(() -> list.getChildCount() == 0);
        // The server keeps no message of this activity for its owner.
        assertEquals(0, TestApi.server().records("activity_message").stream()
                .filter(m -> m.getIntValue("activity_id") == id && m.getIntValue("user_id") == (int) mine[0]).count());
    }
}
