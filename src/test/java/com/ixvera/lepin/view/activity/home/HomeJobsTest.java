/*
 * Robolectric tests that drive the home tab's screens end to end. Most tests sign a user in, build
 * MainActivity or a target activity, tap rows and buttons, and follow the activity that tap
 * starts. They then check what the new screen shows, the sticky MessageEvent the tap left, or the
 * records the server side now holds. The private helpers build on each other: home signs in and
 * waits for the seeded news title, details builds on home to open the second news row, and
 * comments and send read and feed the comment box of that details screen. Tests share no fields,
 * and each one ends by draining the main looper.
 */
package com.ixvera.lepin.view.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.easeui.config.MessageEvent;
import com.ixvera.lepin.App;
import com.ixvera.lepin.MainActivity;
import com.ixvera.lepin.R;
import com.ixvera.lepin.TestApi;
import com.ixvera.lepin.VideoPortraitActivity;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.view.activity.mall.CommodityDetailsActivity;
import com.ixvera.lepin.view.activity.mine.NormalWebViewActivity;
import com.ixvera.lepin.view.bean.home.InformationListBean;
import com.previewlibrary.GPreviewActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** H1-H9: the home tab, the news list, search and details; X1-X3: the video and picture viewers; P25, P29: the games. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @After
    public void tearDown() {
        // Runs the main looper's pending tasks after every test, so callbacks a test posted finish
        // inside that test and not at the start of the next one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds MainActivity with setup(), which runs create, start and resume. It then waits until
     * the screen text holds the seeded news title, so callers can tap list rows that are already
     * bound.
     */
    private static MainActivity home(String mobile) {
        TestApi.signIn(mobile, "阿拼");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.await(() -> TestApi.screen(main).contains("本月热门活动盘点"));
        return main;
    }

    /** The news details as the home list opens them for its second row. */
    private static InformationDetailsActivity details(String mobile) {
        // Row index 1 is the second row of the home list, which the tests below treat as the news
        // with id 2.
        MainActivity main = home(mobile);
        TestApi.click(TestApi.row(main.findViewById(R.id.rclv_home_view), 1).findViewById(R.id.ll_home_rootview));
        InformationDetailsActivity d = TestApi.follow(main, InformationDetailsActivity.class);
        // The details screen counts as ready only once its WebView has had loadDataWithBaseURL
        // called, because the tests read the page body from that last call.
        TestApi.await(() -> shadowOf(d.webView).getLastLoadDataWithBaseURL() != null);
        return d;
    }

    private static java.util.List<String> comments(Activity d) {
        // Returns the texts under the comment list of a details screen; the tests check whether a
        // text is in this list, not where it sits.
        return TestApi.texts(d.findViewById(R.id.rlv_commnet));
    }

    private static void send(EditText edit, String text) {
        edit.setText(text);
        // Fires IME_ACTION_SEND on the box, as the keyboard's send key would, and then idles the
        // main looper so the handler's posted work runs before the caller checks the list or the
        // server.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newsRowAndBannerOpenDetails() {
        MainActivity main = home("13944440001");
        // The test expects row 2 to be the seeded news whose title is checked below.
        TestApi.click(TestApi.row(main.findViewById(R.id.rclv_home_view), 2).findViewById(R.id.ll_home_rootview));
        TestApi.next(main, InformationDetailsActivity.class);
        // The row tap also leaves a sticky MessageEvent: type 9, carrying the tapped row's
        // InformationListBean.DataBean.
        MessageEvent<?> tapped = TestApi.sticky();
        assertEquals(9, tapped.getType());
        assertEquals("本月热门活动盘点", ((InformationListBean.DataBean) tapped.getData()).getTitle());

        ViewGroup banner = main.findViewById(R.id.home_banner);
        // The banner's first child is taken to be its ViewPager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Waits for both an adapter and at least one attached page view, because before a page
        // view exists there is nothing to click.
        TestApi.await(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        TestApi.click(pager.getChildAt(0));
        InformationDetailsActivity d = TestApi.follow(main, InformationDetailsActivity.class);
        TestApi.await(() -> shadowOf(d.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(d.webView).getLastLoadDataWithBaseURL().data.contains("真诚、具体")); // news 1, the banner's z_id
    }

    @Test
    public void newsRowWithoutLoginAsksToLogIn() {
        // An empty user id is the signed-out state. The news rows still load, but tapping one must
        // show a dialog and start no activity.
        App.mPreferenceProvider.setUId("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.await(() -> TestApi.screen(main).contains("本月热门活动盘点"));
        shadowOf(main).clearNextStartedActivities(); // the start's permission request
        TestApi.click(TestApi.row(main.findViewById(R.id.rclv_home_view), 0).findViewById(R.id.ll_home_rootview));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Null here proves the row tap started nothing after the earlier starts were cleared.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void seeAllNewsAndOpenOne() {
        MainActivity main = home("13944440002");
        InformationListActivity list = TestApi.follow(main, R.id.tv_look_more, InformationListActivity.class);
        // The list screen opened from the see-more link shows one news category, and waits until a
        // title from that category appears.
        TestApi.await(() -> TestApi.screen(list).contains("第一次线下见面的安全提示"));
        assertFalse(TestApi.screen(list).contains("平台公告：实名认证升级")); // another category
        // Row 1 of this list opens the news whose body mentions public places.
        TestApi.click(TestApi.row(list.findViewById(R.id.rlv_infomation_list), 1).findViewById(R.id.ll_home_rootview));
        InformationDetailsActivity d = TestApi.follow(list, InformationDetailsActivity.class);
        TestApi.await(() -> shadowOf(d.webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(d.webView).getLastLoadDataWithBaseURL().data.contains("选择公共场所"));
    }

    @Test
    public void searchNewsByKeyword() {
        MainActivity main = home("13944440003");
        SeacheInformationActivity search = TestApi.follow(main, R.id.tv_seach, SeacheInformationActivity.class);
        TestApi.type(search, R.id.edit_search, "安");
        // The second keystroke can overtake the first reply, so the results of the two searches
        // can arrive in either order.
        TestApi.type(search, R.id.edit_search, "安全"); // typed on before the first answer
        TestApi.await(() -> TestApi.screen(search).contains("第一次线下见面的安全提示"));
        TestApi.awaitAnswers();
        // The count runs after TestApi.awaitAnswers, so a late reply for the one-character keyword
        // would already show as a second copy of the title. Exactly one copy must be listed.
        assertEquals(1, TestApi.texts(search.findViewById(R.id.recyclerView)).stream().filter("第一次线下见面的安全提示"::equals).count());
        assertFalse(TestApi.screen(search).contains("本月热门活动盘点"));
        // Clearing the box must empty the results again.
        TestApi.type(search, R.id.edit_search, "");
        TestApi.await(() -> !TestApi.screen(search).contains("第一次线下见面的安全提示"));
    }

    @Test
    public void readLikeAndCollectNews() {
        InformationDetailsActivity d = details("13944440004");
        assertTrue(shadowOf(d.webView).getLastLoadDataWithBaseURL().data.contains("选择公共场所"));
        assertTrue(TestApi.screen(d).contains("资讯详情"));
        CheckBox like = d.findViewById(R.id.iv_cansel);
        CheckBox collect = d.findViewById(R.id.iv_collect);
        // A fresh user has not liked this news, so the like box starts unchecked.
        assertFalse(like.isChecked());
        TestApi.click(like);
        TestApi.awaitToast("点赞成功");
        assertTrue(like.isChecked());
        TestApi.click(collect);
        TestApi.awaitToast("收藏成功");
        assertTrue(collect.isChecked());
        // The stored user id is a string. Parsing it lets the collect record be matched on this
        // user and on news id 2, the news that details opens.
        int me = Integer.parseInt(App.mPreferenceProvider.getUId());
        assertEquals(1, TestApi.records("news_collect", me).stream().filter(c -> c.getIntValue("news_id") == 2).count());
        // A second tap on like toggles it back off and shows the cancel toast.
        TestApi.click(like);
        TestApi.awaitToast("已取消点赞");
        assertFalse(like.isChecked());
    }

    @Test
    public void commentReplyAndDeleteOwnComment() {
        InformationDetailsActivity d = details("13944440005");
        EditText edit = d.findViewById(R.id.edt_dynamic_comments);
        // An empty text must post nothing: afterwards no comment of type 2 has target 2.
        send(edit, "");
        assertTrue(TestApi.server().records("comment").stream().noneMatch(c -> c.getIntValue("target") == 2 && c.getIntValue("type") == 2));

        send(edit, "写得真好");
        TestApi.await(() -> comments(d).contains("写得真好"));
        // Tapping the first comment row switches the box into reply mode, and its hint names the
        // comment's author.
        TestApi.click(TestApi.row(d.findViewById(R.id.rlv_commnet), 0));
        assertEquals("回复：阿拼", edit.getHint().toString());
        send(edit, "谢谢支持");
        TestApi.await(() -> comments(d).contains("谢谢支持"));

        // The reply is listed in the nested rv_comment_child list of its parent row, so the long
        // press goes to that child list's first view holder.
        RecyclerView replies = TestApi.row(d.findViewById(R.id.rlv_commnet), 0).findViewById(R.id.rv_comment_child);
        replies.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        TestApi.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_docus_ok));
        TestApi.awaitToast("删除成功");
        TestApi.awaitAnswers();
        assertFalse(comments(d).contains("谢谢支持"));
        // Deleting a reply leaves its parent comment in place.
        assertTrue(comments(d).contains("写得真好")); // the parent comment stays

        // Long-pressing the parent comment asks for confirmation with its own title. Once
        // confirmed, the server holds no type 2 comment on news 2 at all.
        TestApi.row(d.findViewById(R.id.rlv_commnet), 0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定删除评论？", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        TestApi.click(dialog.findViewById(R.id.tv_docus_ok));
        TestApi.await(() -> !comments(d).contains("写得真好"));
        assertTrue(TestApi.server().records("comment").stream().noneMatch(c -> c.getIntValue("target") == 2 && c.getIntValue("type") == 2));
    }

    @Test
    public void othersCommentCannotBeDeleted() {
        int other = TestApi.server().addUser("13944440016", "abc12345", "路人甲", 1);
        // A second user posts a type 2 comment on news 3 straight through the API, using its own
        // login token, before the home screen loads. Row 2 of the home list opens that news.
        TestApi.post(NetUrlUtils.COMMENRS_DYNAMIC, TestApi.server().login(other), "dynamic_id", 3, "content", "路过看看", "type", 2);
        MainActivity main = home("13944440006");
        TestApi.click(TestApi.row(main.findViewById(R.id.rclv_home_view), 2).findViewById(R.id.ll_home_rootview));
        InformationDetailsActivity d = TestApi.follow(main, InformationDetailsActivity.class);
        TestApi.await(() -> comments(d).contains("路过看看"));
        TestApi.row(d.findViewById(R.id.rlv_commnet), 0).performLongClick();
        TestApi.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_docus_ok));
        // Confirming the delete dialog on another user's comment is refused with this toast, and
        // the comment stays listed.
        TestApi.awaitToast("只能删除自己的评论");
        assertTrue(comments(d).contains("路过看看"));
    }

    @Test
    public void memberMallOpensWithBannersAndRecommendedGoods() {
        MainActivity main = home("13944440007");
        // The tv_entertain view is the one labelled as the member mall. The test goes by the label
        // it shows.
        assertEquals("会员商城", ((TextView) main.findViewById(R.id.tv_entertain)).getText().toString());
        MemberMallActivity mall = TestApi.follow(main, R.id.tv_entertain, MemberMallActivity.class);
        TestApi.await(() -> TestApi.screen(mall).contains("丝绒哑光口红"));
        assertFalse(TestApi.screen(mall).contains("每日坚果 30袋"));
        // The mall screen must show both the goods-category and rebate-goods sections along with
        // the recommended goods.
        assertTrue(TestApi.screen(mall).contains("商品分类") && TestApi.screen(mall).contains("返利商品"));
        View banner = mall.findViewById(R.id.home_banner);
        TestApi.await(() -> shows(banner, "banner_4.png")); // the mall's first banner of the seed
        // Five seconds of idled main-looper time lets the banner turn to its next page.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        TestApi.await(() -> shows(banner, "banner_5.png")); // then its second
    }

    /** Whether a view shows, amid it, this seed picture (the API stand-in draws each in a colour of its name). */
    private static boolean shows(View view, String picture) {
        // A view that has not been laid out has zero width. Bitmap.createBitmap throws on a zero
        // size, so such a view counts as not showing the picture.
        if (view.getWidth() == 0) return false;
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(shot));
        // Only the centre pixel is compared, with its alpha masked off, against the low 24 bits of
        // the picture name's String.hashCode.
        return (shot.getPixel(view.getWidth() / 2, view.getHeight() / 2) & 0xffffff) == (picture.hashCode() & 0xffffff);
    }

    @Test
    public void videoPagePlaysPromotionVideosInTurn() {
        MainActivity main = home("13944440008");
        // The tv_member_mall view is the one labelled as video, and it opens
        // VideoPortraitActivity.
        assertEquals("视频", ((TextView) main.findViewById(R.id.tv_member_mall)).getText().toString());
        VideoPortraitActivity video = TestApi.follow(main, R.id.tv_member_mall, VideoPortraitActivity.class);
        TestApi.await(() -> TestApi.screen(video).contains("乐拼，遇见对的人"));
        // The empty-list text must be absent once the first video's title is shown.
        assertFalse(TestApi.screen(video).contains("暂无视频"));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(15)); // the first one ends
        // After the first video ends, the second title is shown in its place.
        assertTrue(TestApi.screen(video).contains("周末一起去户外"));
    }

    @Test
    public void entertainmentHallListsGamesAndOpensOne() {
        MainActivity main = home("13944440011");
        assertEquals("娱乐大厅", ((TextView) main.findViewById(R.id.tv_entertainment_hall)).getText().toString());
        EntertainmentHallActivity hall = TestApi.follow(main, R.id.tv_entertainment_hall, EntertainmentHallActivity.class);
        // Waits for two seeded game names, so the hall has loaded more than one row.
        TestApi.await(() -> TestApi.screen(hall).contains("成语接龙") && TestApi.screen(hall).contains("你画我猜"));
        ImageView image = TestApi.row(hall.findViewById(R.id.rv_game), 0).findViewById(R.id.iv_image);
        TestApi.await(() -> image.getDrawable() instanceof BitmapDrawable); // the game's picture, no longer the grey placeholder
        // Tapping the first game row opens NormalWebViewActivity with the game's name as its
        // title.
        TestApi.click(TestApi.row(hall.findViewById(R.id.rv_game), 0));
        NormalWebViewActivity page = TestApi.follow(hall, NormalWebViewActivity.class);
        assertTrue(TestApi.screen(page).contains("成语接龙"));
        // The game page loads a static HTML file under the server's base URL, built here from the
        // same url() call.
        assertEquals(TestApi.server().url() + "/static/game_1.html", shadowOf((WebView) page.findViewById(R.id.webVi_message_details)).getLastLoadedUrl());
    }

    @Test
    public void eventVideoPlaysFullScreenUntilAKey() {
        TestApi.signIn("13944440009", "阿拼");
        // Times are Unix seconds. The start is one day (86400 s) from now and the end is two hours
        // (7200 s) after the start, so the event lies in the future.
        long start = System.currentTimeMillis() / 1000 + 86400;
        String url = TestApi.server().url() + "/static/video_1.mp4";
        // The event is released through the API with cover_type 1 and a video URL. The reply's
        // code must be 200 before the event list is built.
        assertEquals(200, TestApi.post(NetUrlUtils.RELEASE_ACTIVITY, App.mPreferenceProvider.getToken(),
                "title", "湖边夜跑", "cate_id", 1, "start_time", start, "end_time", start + 7200, "address", "什刹海",
                "min_num", 2, "total_num", 8, "cover_type", 1, "video", url, "video_cover", url + ".png").getIntValue("code"));
        PepperToHeavenAndEarthActivity events = Robolectric.buildActivity(PepperToHeavenAndEarthActivity.class).setup().get();
        TestApi.await(() -> TestApi.screen(events).contains("湖边夜跑"));
        // Here the row is found by its title text, not by its index, because other events may be
        // listed before it.
        TestApi.click(TestApi.row(events.findViewById(R.id.rcv_list), "湖边夜跑").findViewById(R.id.iv_single_pic));
        Dialog dialog = ShadowDialog.getLatestDialog();
        StandardGSYVideoPlayer player = dialog.findViewById(R.id.detail_player);
        // The dialog's player must hold exactly the URL the event was released with.
        assertEquals(url, player.getPlayUrl());
        // A single back-key down event sent to the dialog must dismiss it.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void goodsPicturesPreviewFromTheTappedOne() {
        TestApi.signIn("13944440010", "阿拼");
        Intent intent = new Intent(App.mContext, CommodityDetailsActivity.class).putExtra("commodityId", "1");
        CommodityDetailsActivity goods = Robolectric.buildActivity(CommodityDetailsActivity.class, intent).setup().get();
        ViewGroup banner = goods.findViewById(R.id.home_banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Waits for more than one page in the adapter and more than one attached child, so that
        // page index 1 exists and has a view.
        TestApi.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1 && pager.getChildCount() > 1);
        // setCurrentItem(1, false) jumps without animation, and idling the looper then settles the
        // scroll and layout.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        View second = null;
        // ViewPager lays its pages side by side and scrolls to the current one. The current page's
        // view is therefore the child whose left edge equals getScrollX().
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) second = pager.getChildAt(i);
        }
        assertNotNull(second);
        TestApi.click(second);
        GPreviewActivity preview = TestApi.follow(goods, GPreviewActivity.class);
        // The preview counts from 1, so tapping page index 1 must show 2 over the total, for
        // example 2/3 when there are three pictures.
        assertTrue(TestApi.screen(preview).contains("2/" + pager.getAdapter().getCount()));
    }
}
