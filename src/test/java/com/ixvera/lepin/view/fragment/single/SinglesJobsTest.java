/*
 * Robolectric tests of the Single tab and the screens it opens: search, sex filter, follow, chat,
 * the VIP-only list and its search, pin-to-top packages, picking someone to chat with, and the
 * profile page with its report and block menu. Rows are found by nickname rather than position:
 * at() forces a layout pass so a scrolled-to row gets a view holder, names() reads every row that
 * way, and row() maps a nickname back to its row. Users are created directly on the test server,
 * VIPs by recording a payment for them. After the UI acts, the tests check the server's user and
 * record data, the launched intent, or the last toast or dialog.
 */
package com.ixvera.lepin.view.fragment.single;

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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONArray;
import com.donkingliang.labels.LabelsView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.config.MessageEvent;
import com.ixvera.lepin.App;
import com.ixvera.lepin.MainActivity;
import com.ixvera.lepin.R;
import com.ixvera.lepin.TestApi;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.view.activity.chat.HXChatActivity;
import com.ixvera.lepin.view.activity.home.QualityMenAndWomenActivity;
import com.ixvera.lepin.view.activity.home.QulatyManWomenScreeenActivity;
import com.ixvera.lepin.view.activity.mine.PersonalDataActivity;
import com.ixvera.lepin.view.activity.mine.ToReportActivity;
import com.ixvera.lepin.view.activity.pay.CheckstanPaydActivity;
import com.ixvera.lepin.view.bean.home.ZidingBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Section 5: the Single tab and what it opens (filter, profile, follow, chat, pin-to-top, report, block). */
@RunWith(RobolectricTestRunner.class)
public class SinglesJobsTest {

    @After
    public void tearDown() {
        // Runs whatever is still queued on the main looper, so callbacks the screens posted late
        // run within the test that caused them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the main screen on the Single tab and returns once every given nickname is in its
     * list; with no names, containsAll of an empty list is true, so it returns on the first check.
     */
    private static MainActivity startSingles(String... shown) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.click(main.findViewById(R.id.rb_main_single));
        RecyclerView list = main.findViewById(R.id.rlv_hot_tuijian);
        TestApi.await(() -> names(list).containsAll(Arrays.asList(shown)));
        return main;
    }

    /** Scrolls the list to a row and lays it out (a row is taller than half the screen). */
    private static View at(RecyclerView list, int position) {
        // Scrolling alone only records the target; the measure and layout with the list's current
        // size, both EXACTLY, bind the row's view holder without waiting for a frame.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when the row still has no view holder after layout, which names() skips.
        return holder == null ? null : holder.itemView;
    }

    /** The nicknames of all rows, read by scrolling through the list. */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // The loop runs to the adapter's item count, not the child count, because only the rows on
        // screen exist as child views at any one time.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = at(list, i);
            if (row != null) {
                out.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            }
        }
        return out;
    }

    /** The list row showing this nickname. */
    private static View row(RecyclerView list, String name) {
        int position = names(list).indexOf(name);
        // The failure message calls names() again, so it shows the list as it stood when the
        // nickname was missing.
        assertTrue(name + " not in " + names(list), position >= 0);
        return at(list, position);
    }

    /** A user the pay provider has made VIP (monthly plan paid). */
    private static int vip(String mobile, String nickname, int sex) {
        // Every created user gets the same password; sex is passed as given, 0 or 1 in these
        // tests.
        int id = TestApi.server().addUser(mobile, "abc12345", nickname, sex);
        // The payment recorded here is what puts the user on the VIP-only lists in the tests
        // below.
        TestApi.paid(id, 5, 1);
        return id;
    }

    private static PersonalDataActivity profile(int userId, String nickname) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalDataActivity.class).putExtra("user_id", userId);
        PersonalDataActivity data = Robolectric.buildActivity(PersonalDataActivity.class, intent).setup().get();
        // The nickname arriving only proves the user data loaded; awaitAnswers lets the other
        // requests the page sends finish before the test clicks anything.
        TestApi.await(() -> nickname.equals(((TextView) data.findViewById(R.id.tv_name)).getText().toString()));
        TestApi.awaitAnswers(); // and whatever else the page loads
        return data;
    }

    /** The profile's top-right menu (report / block). */
    private static View menu(PersonalDataActivity data) {
        // The popup is read back through TestApi, and isShown confirms it is really on screen
        // before the caller picks a menu item.
        TestApi.click(data.findViewById(R.id.iv_right));
        View menu = TestApi.popup();
        assertTrue(menu.isShown());
        return menu;
    }

    @Test
    public void searchFindsASingleWhoseRowOpensTheProfile() {
        TestApi.signIn("13970000001", "找人的");
        int id = TestApi.server().addUser("13970000002", "abc12345", "搜索目标阿青", 1);
        TestApi.server().addUser("13970000003", "abc12345", "路人阿白", 0);
        MainActivity main = startSingles("搜索目标阿青", "路人阿白");
        ((SmartRefreshLayout) main.findViewById(R.id.srl_refrash)).autoLoadMore(); // the user pulls up for the next page first
        TestApi.awaitAnswers();
        EditText search = main.findViewById(R.id.edit_search);
        TestApi.click(search);
        search.requestFocus();
        // requestFocus alone does not change what Robolectric's Activity reports as focused, so
        // both are set before the editor action.
        shadowOf(main).setCurrentFocus(search); // Robolectric's Activity keeps its own idea of the focus
        search.setText("阿青");
        // The search runs on the keyboard's search action, so setText alone does not start it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = main.findViewById(R.id.rlv_hot_tuijian);
        // equals rather than contains: the other user's row must be gone, not just the target
        // shown.
        TestApi.await(() -> names(list).equals(Arrays.asList("搜索目标阿青")));
        TestApi.click(row(list, "搜索目标阿青").findViewById(R.id.ll_qulaty_rootview));
        assertEquals(id, TestApi.next(main, PersonalDataActivity.class).getIntExtra("user_id", 0));
    }

    @Test
    public void signedOutFollowAsksToLogIn() {
        // An empty uid counts as signed out, so the follow click raises a dialog instead of a
        // request.
        App.mPreferenceProvider.setUId("");
        TestApi.server().addUser("13970000011", "abc12345", "未登录看到的", 1);
        MainActivity main = startSingles("未登录看到的");
        TestApi.click(row(main.findViewById(R.id.rlv_hot_tuijian), "未登录看到的").findViewById(R.id.tv_guanzhu));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No activity was started, so the dialog is the only answer to the click.
        assertNull(TestApi.nextScreen(main));
    }

    @Test
    public void filterBySexReloadsTheList() {
        TestApi.signIn("13970000021", "筛选的人");
        TestApi.server().addUser("13970000022", "abc12345", "筛选男士阿强", 0);
        TestApi.server().addUser("13970000023", "abc12345", "筛选女士阿梅", 1);
        MainActivity main = startSingles("筛选男士阿强", "筛选女士阿梅");
        // These three checks pin the starting state, so the filter test below starts from the
        // recommended tab and not the local one.
        assertEquals("全国", TestApi.text(main, R.id.tv_header_right)); // the recommended tab (type 0) is open
        // An opaque ARGB value; it is compared with getCurrentTextColor, which returns the color
        // with its alpha byte.
        assertEquals(0xFF004FCC, ((TextView) main.findViewById(R.id.tv_recommended)).getCurrentTextColor());
        assertEquals("true|false", main.findViewById(R.id.img_recommended).isShown() + "|" + main.findViewById(R.id.img_local).isShown());
        QulatyManWomenScreeenActivity filter = TestApi.follow(main, R.id.tv_header_right, QulatyManWomenScreeenActivity.class);
        LabelsView sex = filter.findViewById(R.id.sex_labels);
        // The label text is checked before the click so a change in label order fails here, not as
        // a wrong filter.
        assertEquals("女", ((TextView) sex.getChildAt(2)).getText().toString());
        TestApi.click(sex.getChildAt(2));
        TestApi.click(filter.findViewById(R.id.tv_seache));
        // The filter screen closes on search; the list reloads in the main screen left behind it.
        assertTrue(filter.isFinishing());
        RecyclerView list = main.findViewById(R.id.rlv_hot_tuijian);
        TestApi.await(() -> !names(list).contains("筛选男士阿强"));
        assertTrue(names(list).contains("筛选女士阿梅"));
    }

    @Test
    public void followFromTheList() {
        int me = TestApi.signIn("13970000031", "关注的人");
        int id = TestApi.server().addUser("13970000032", "abc12345", "被关注的阿兰", 1);
        MainActivity main = startSingles("被关注的阿兰");
        RecyclerView list = main.findViewById(R.id.rlv_hot_tuijian);
        TestApi.click(row(list, "被关注的阿兰").findViewById(R.id.tv_guanzhu));
        TestApi.awaitToast("关注成功");
        // The server side of the follow: the signed-in user's follows array holds the target's id.
        assertTrue(TestApi.server().user(me).getJSONArray("follows").contains(id));
        // The row is looked up again on each check because a reload can rebind the nickname to a
        // different view.
        TestApi.await(() -> "已关注".equals(((TextView) row(list, "被关注的阿兰").findViewById(R.id.tv_guanzhu)).getText().toString()));
    }

    @Test
    public void chatFromTheListOpensTheConversation() {
        TestApi.signIn("13970000041", "想聊天的");
        int id = TestApi.server().addUser("13970000042", "abc12345", "聊天对象阿雪", 1);
        MainActivity main = startSingles("聊天对象阿雪");
        TestApi.click(row(main.findViewById(R.id.rlv_hot_tuijian), "聊天对象阿雪").findViewById(R.id.tv_go_chat));
        Intent chat = TestApi.next(main, HXChatActivity.class);
        // The chat id is the user id with the "lp_" prefix; the test reads the nickname stored for
        // that id under the same key.
        assertEquals("lp_" + id, chat.getStringExtra("userId"));
        assertEquals(1, chat.getIntExtra("chatType", 0));
        assertEquals("聊天对象阿雪", App.mPreferenceProvider.getOthersUserName("lp_" + id));
    }

    @Test
    public void qualityMenAndWomenListsVipsOnly() {
        TestApi.signIn("13970000051", "看优质的");
        // Only the first two users are VIPs; the third, a man, shares the starting sex, so leaving
        // him out shows the list keeps VIPs only.
        vip("13970000052", "优质会员阿力", 0); // the screen starts on men (sex 0)
        vip("13970000054", "优质女士阿美", 1);
        TestApi.server().addUser("13970000053", "abc12345", "普通会员阿华", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QualityMenAndWomenActivity quality = TestApi.follow(main, R.id.tv_qulaty_sex, QualityMenAndWomenActivity.class);
        RecyclerView list = quality.findViewById(R.id.rlv_hot_tuijian);
        TestApi.await(() -> names(list).contains("优质会员阿力"));
        assertFalse(names(list).contains("普通会员阿华"));

        QulatyManWomenScreeenActivity filter = TestApi.follow(quality, R.id.tv_header_right, QulatyManWomenScreeenActivity.class);
        TestApi.click(((LabelsView) filter.findViewById(R.id.sex_labels)).getChildAt(2)); // 女
        TestApi.click(filter.findViewById(R.id.tv_seache));
        TestApi.await(() -> names(list).contains("优质女士阿美"));
        // After the filter the man's row must be gone, which shows the list was replaced and not
        // appended to.
        assertFalse(names(list).contains("优质会员阿力"));
    }

    @Test
    public void qualitySearchDropsOldRowsAndKeepsItsKeyword() throws InterruptedException {
        TestApi.signIn("13970000121", "搜优质的");
        vip("13970000122", "优质会员阿强", 0);
        vip("13970000123", "优质会员阿刚", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QualityMenAndWomenActivity quality = TestApi.follow(main, R.id.tv_qulaty_sex, QualityMenAndWomenActivity.class);
        RecyclerView list = quality.findViewById(R.id.rlv_hot_tuijian);
        TestApi.await(() -> names(list).containsAll(Arrays.asList("优质会员阿强", "优质会员阿刚")));
        TestApi.awaitAnswers();
        ((EditText) quality.findViewById(R.id.edit_search)).setText("阿强");
        // The keyword triggers a timer rather than an immediate search; the loop sleeps while the
        // main looper has nothing queued, until the timer posts its run, and the next idle
        // executes it.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            Thread.sleep(10); // the search timer posts its run to the main thread
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Checked before the search answer is awaited: the old rows must already be cleared once
        // the search starts.
        assertFalse(names(list).contains("优质会员阿刚")); // before the answer, no old row is left to tap
        TestApi.await(() -> names(list).equals(Arrays.asList("优质会员阿强")));
        // autoRefresh returns true when a refresh starts; the wait for the refreshing label to
        // vanish makes sure the reload answered before the list is compared.
        assertTrue(((SmartRefreshLayout) quality.findViewById(R.id.srl_refrash)).autoRefresh());
        TestApi.await(() -> !TestApi.screen(quality).contains("正在刷新..."));
        // The refreshed list still holds only the match, so a refresh reuses the search keyword.
        assertEquals(Arrays.asList("优质会员阿强"), names(list));
    }

    @Test
    public void pinToTopPicksAPackageForCheckout() {
        TestApi.signIn("13970000061", "想置顶的");
        // No nicknames to wait for; the test needs only the tab's pin-to-top entry.
        MainActivity main = startSingles();
        TestApi.click(main.findViewById(R.id.tv_ziding));
        // The dialog is built before its package list is filled, so the wait covers the dialog
        // being shown, the list existing and all three packages laid out.
        TestApi.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recy_top_up_price) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recy_top_up_price)).getChildCount() == 3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("购买置顶", ((TextView) dialog.findViewById(R.id.tv_expire_time)).getText().toString());
        // Confirming with no package picked must leave the test on the main screen.
        TestApi.click(dialog.findViewById(R.id.tv_ok)); // nothing picked yet
        assertNull(TestApi.nextScreen(main));
        RecyclerView plans = dialog.findViewById(R.id.recy_top_up_price);
        // The second package shown is picked, and the sticky event checked below carries it: type
        // 39 with a package whose id on the test server is 2.
        TestApi.click(plans.getChildAt(1).findViewById(R.id.cl_top_up_price));
        TestApi.click(dialog.findViewById(R.id.tv_ok));
        TestApi.next(main, CheckstanPaydActivity.class);
        MessageEvent<?> event = TestApi.sticky();
        assertEquals(39, event.getType());
        assertEquals(2, ((ZidingBean.DataBean) event.getData()).getId());
    }

    @Test
    public void pickSomeoneToChatWith() {
        TestApi.signIn("13970000071", "挑人聊的");
        int id = vip("13970000072", "可聊会员阿静", 0);
        JSONArray vips = TestApi.post(NetUrlUtils.GET_CHAT_USER, App.mPreferenceProvider.getToken())
                .getJSONObject("data").getJSONArray("list");
        // Finds where the new VIP sits in the server's chat-user list, since the popup shows the
        // same order; the last match wins and -1 stays if the id is absent.
        int at = -1;
        for (int i = 0; i < vips.size(); i++) {
            if (vips.getJSONObject(i).getIntValue("id") == id) {
                at = i;
            }
        }
        // Copied to a variable that is never reassigned so the lambdas below may use it.
        int position = at;
        MainActivity main = startSingles();
        TestApi.click(main.findViewById(R.id.tv_to_chat_with));
        View pop = TestApi.popup();
        RecyclerView avatars = pop.findViewById(R.id.rlv_commnet);
        // Rows are clicked only once the avatar list holds as many items as the server returned.
        TestApi.await(() -> avatars.getAdapter().getItemCount() == vips.size());
        avatars.scrollToPosition(position);
        TestApi.click(TestApi.row(avatars, position));
        assertEquals(id, TestApi.next(main, PersonalDataActivity.class).getIntExtra("user_id", 0));

        ViewPager2 cards = pop.findViewById(R.id.viewPager);
        // No smooth scroll, so the page at this position is laid out right away; child 0 of a
        // ViewPager2 is its inner RecyclerView, whose row at the same position is clicked.
        cards.setCurrentItem(position, false);
        TestApi.click(TestApi.row((RecyclerView) cards.getChildAt(0), position));
        Intent chat = TestApi.next(main, HXChatActivity.class);
        assertEquals("lp_" + id, chat.getStringExtra("userId"));
        // Opening the chat from the card also stores the other user's nickname under the "lp_" id.
        assertEquals("可聊会员阿静", App.mPreferenceProvider.getOthersUserName("lp_" + id));
    }

    @Test
    public void profileShowsTheUserAndFollows() {
        int me = TestApi.signIn("13970000081", "看资料的");
        int id = TestApi.server().addUser("13970000082", "abc12345", "资料主人阿琳", 1);
        PersonalDataActivity data = profile(id, "资料主人阿琳");
        TextView follow = data.findViewById(R.id.tv_guanzhu);
        // The button starts as not followed, so the later "已关注" can only come from this click.
        assertEquals("加关注", follow.getText().toString());
        TestApi.click(follow);
        TestApi.await(() -> "已关注".equals(follow.getText().toString()));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(TestApi.server().user(me).getJSONArray("follows").contains(id));
    }

    @Test
    public void ownProfileRefusesFollowReportAndBlock() {
        int me = TestApi.signIn("13970000091", "看自己的");
        PersonalDataActivity data = profile(me, "看自己的");
        TestApi.click(data.findViewById(R.id.tv_guanzhu));
        assertEquals("不能关注自己", ShadowToast.getTextOfLatestToast());
        // menu() is called again for each item, so each check opens the popup afresh.
        TestApi.click(menu(data).findViewById(R.id.tv_to_report));
        assertEquals("不能举报自己", ShadowToast.getTextOfLatestToast());
        TestApi.click(menu(data).findViewById(R.id.tv_shielding));
        assertEquals("不能拉黑自己", ShadowToast.getTextOfLatestToast());
        // None of the three refusals started another screen.
        assertNull(TestApi.nextScreen(data));
    }

    @Test
    public void reportAUser() {
        int me = TestApi.signIn("13970000101", "举报的人");
        int id = TestApi.server().addUser("13970000102", "abc12345", "被举报的", 0);
        PersonalDataActivity data = profile(id, "被举报的");
        TestApi.click(menu(data).findViewById(R.id.tv_to_report));
        ToReportActivity report = TestApi.follow(data, ToReportActivity.class);
        RecyclerView reasons = report.findViewById(R.id.rv_complaint);
        // The reasons arrive from a request, so the test waits for all five rows before clicking
        // any of them.
        TestApi.await(() -> reasons.getChildCount() == 5);
        TestApi.click(report.findViewById(R.id.mine_release_dynamic));
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        // The second reason is picked; its text is what the server record must hold as reason
        // below.
        TestApi.click(reasons.getChildAt(1).findViewById(R.id.ll_rootview));
        TestApi.click(report.findViewById(R.id.mine_release_dynamic));
        assertEquals("请填写举报信息", ShadowToast.getTextOfLatestToast());
        TestApi.type(report, R.id.et_message, "一直发广告");
        TestApi.click(report.findViewById(R.id.mine_release_dynamic));
        TestApi.awaitToast("举报成功");
        assertTrue(report.isFinishing());
        List<com.alibaba.fastjson.JSONObject> reports = TestApi.server().records("report");
        // The newest report record is the one this test just sent.
        com.alibaba.fastjson.JSONObject last = reports.get(reports.size() - 1);
        assertEquals(me, last.getIntValue("user_id"));
        assertEquals(id, last.getIntValue("target_id"));
        assertEquals("广告骚扰", last.getString("reason"));
        assertEquals("一直发广告", last.getString("description"));
    }

    @Test
    public void blockAUserStopsTheirMessages() {
        int me = TestApi.signIn("13970000111", "拉黑的人");
        int id = TestApi.server().addUser("13970000112", "abc12345", "被拉黑的", 0);
        // The chat login happens before blocking, as the signed-in user whose conversation is
        // checked at the end.
        TestApi.emLogin("lp_" + me);
        PersonalDataActivity data = profile(id, "被拉黑的");
        TestApi.click(menu(data).findViewById(R.id.tv_shielding));
        TestApi.awaitToast("拉黑成功");
        assertTrue(data.isFinishing());
        assertTrue(TestApi.server().user(me).getJSONArray("blacks").contains(id));

        // The blocked user sends a text to the blocker, then the blocker logs back in; the
        // conversation must either not exist or hold no message.
        TestApi.emLogin("lp_" + id);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("在吗", "lp_" + me));
        TestApi.emLogin("lp_" + me);
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation("lp_" + id);
        assertTrue(conversation == null || conversation.getAllMessages().isEmpty());
    }
}
