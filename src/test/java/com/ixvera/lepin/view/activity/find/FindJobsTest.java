/*
 * Robolectric tests of the dynamics screens, run against the server behind TestApi. Each test
 * seeds a post, comments or replies by posting straight to the API, opens a screen and taps views.
 * It then waits with TestApi.await and checks both what is shown and the server's stored records.
 * authorWithPost signs in the author to post and then signs in a reader, so every later call that
 * reads the stored token acts as the reader. dynamicOf finds the post's id in the records, and
 * dynamicsOf and openDetail build the path from profile page to dynamics tab to detail screen that
 * most tests start from.
 */
package com.ixvera.lepin.view.activity.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.lepin.App;
import com.ixvera.lepin.MainActivity;
import com.ixvera.lepin.R;
import com.ixvera.lepin.TestApi;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.view.activity.mine.MineDynamicActivity;
import com.ixvera.lepin.view.activity.mine.PersonalDataActivity;
import com.ixvera.lepin.view.activity.mine.ReleaseDynamicActivity;
import com.ixvera.lepin.view.activity.mine.ReleasePhotoActivity;
import com.ixvera.lepin.view.fragment.home.SecondLevelActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** F1-F6: a user's dynamics on their page, the like, the detail with comments and replies, following the author, publishing. */
@RunWith(RobolectricTestRunner.class)
public class FindJobsTest {

    @After
    public void tearDown() {
        // Runs whatever is still queued on the main looper, so callbacks left by the test's last
        // taps finish before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An author with one posted dynamic, then a reader signed in; answers the author's id. */
    private static int authorWithPost(String mobile, String content) {
        // signIn stores the author's token in preferences, so the post below is sent as the
        // author.
        int author = TestApi.signIn(mobile, "动态作者");
        // The answer's code must be 200, so a failed post stops here instead of surfacing later as
        // dynamicOf's "no dynamic".
        assertEquals(200, TestApi.post(NetUrlUtils.RELEASED_DYNAMIC, App.mPreferenceProvider.getToken(),
                "content", content, "type", 0, "address", "北京市", "city", "北京市",
                "longitude", 116.4, "latitude", 39.9).getIntValue("code"));
        // Swaps the first three digits for "138", so each test's distinct mobile gives a distinct
        // reader: "13944440001" becomes "13844440001". From here on the stored token is the
        // reader's, while the author's id is what gets returned.
        TestApi.signIn("138" + mobile.substring(3), "读者");
        return author;
    }

    private static int dynamicOf(int author) {
        // Scans every stored dynamic and answers the first whose user_id is the author; each
        // author here posts once, so that is their only post.
        for (JSONObject d : TestApi.server().records("dynamic")) {
            if (d.getIntValue("user_id") == author) {
                return d.getIntValue("id");
            }
        }
        // Fails the test when the author has no stored dynamic.
        throw new AssertionError("no dynamic");
    }

    private static long commentsOn(int dynamicId) {
        // Counts stored comment records whose target is the post; the count is read from the
        // server, not from the screen.
        return TestApi.server().records("comment").stream().filter(c -> c.getIntValue("target") == dynamicId).count();
    }

    /** Comments on the post as the user of token; answers the new comment's id. */
    private static int commentOn(String token, int post, String text) {
        // The answer is not checked; the new id is read from the record list on the basis that the
        // server appends each new comment at the end.
        TestApi.post(NetUrlUtils.COMMENRS_DYNAMIC, token, "dynamic_id", post, "content", text, "type", 1);
        List<JSONObject> stored = TestApi.server().records("comment");
        // The last stored comment's id; an empty list throws here.
        return stored.get(stored.size() - 1).getIntValue("id");
    }

    private static void reply(String token, int post, int parent, String text) {
        // parent_id names the comment being answered and reply_to_id is 0; the answer is not
        // checked.
        TestApi.post(NetUrlUtils.SECONDARY_COMMENTS, token, "dynamic_id", post, "content", text, "type", 1,
                "parent_id", parent, "reply_to_id", 0);
    }

    /** The author's page as a profile row opens it, on its dynamics tab. */
    private static PersonalDataActivity dynamicsOf(int author, String content) {
        // user_id is the extra the page reads to choose whose profile to show.
        Intent intent = new Intent(App.mContext, PersonalDataActivity.class).putExtra("user_id", author);
        // setup() takes the page through create, start and resume, so its first loads are already
        // sent.
        PersonalDataActivity page = Robolectric.buildActivity(PersonalDataActivity.class, intent).setup().get();
        TestApi.click(page.findViewById(R.id.ll_dongtai));
        TestApi.await(() -> TestApi.screen(page).contains(content));
        return page;
    }

    /** The detail screen opened from the author's page by tapping the row. */
    private static FindDetailActivity openDetail(int author, String content) {
        PersonalDataActivity page = dynamicsOf(author, content);
        // Taps the row's comment-detail view; follow answers the activity the page started.
        TestApi.click(row(page).findViewById(R.id.tv_look_detail_commmet));
        FindDetailActivity detail = TestApi.follow(page, FindDetailActivity.class);
        // Waits for both the post text and the author's nickname, so the post and its author have
        // both been bound.
        TestApi.await(() -> TestApi.screen(detail).contains(content) && TestApi.screen(detail).contains("动态作者"));
        TestApi.awaitAnswers(); // its comments load beside the details; a late (empty) answer would undo a new comment's reload
        return detail;
    }

    private static View row(PersonalDataActivity page) {
        RecyclerView list = page.findViewById(R.id.rlv_dongtay);
        // Each test's author has a single post, so this child is that post's row.
        return list.getChildAt(1); // after the header
    }

    private static void comment(FindDetailActivity detail, String text) {
        TestApi.type(detail, R.id.edt_dynamic_comments, text);
        TestApi.click(detail.findViewById(R.id.tv_commit));
        // Waits for any toast and then checks its text, so a wrong answer fails with its message
        // instead of a time-out.
        TestApi.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Waits until the new text is among the list's rows, meaning the reload after commenting
        // has been bound.
        TestApi.await(() -> TestApi.texts(detail.findViewById(R.id.rlv_commnet)).contains(text));
        // Clears the latest toast so the next call's wait for a toast can't pass on this one.
        ShadowToast.reset();
    }

    @Test
    public void userPageListsTheirDynamics() {
        int author = authorWithPost("13944440001", "今天去爬了香山");
        // Sent as the reader before the page opens, so the row's comment count and preview already
        // include it.
        TestApi.post(NetUrlUtils.COMMENRS_DYNAMIC, App.mPreferenceProvider.getToken(),
                "dynamic_id", dynamicOf(author), "content", "风景真好", "type", 1);
        PersonalDataActivity page = dynamicsOf(author, "今天去爬了香山");
        assertTrue(TestApi.screen(page), TestApi.screen(page).contains("查看全部1条评论"));
        String preview = ((TextView) row(page).findViewById(R.id.tv_comments)).getText().toString();
        // The preview starts with the commenter's nickname, 读者 from authorWithPost, and ends with
        // the comment text.
        assertTrue(preview, preview.startsWith("读者") && preview.endsWith("风景真好"));
    }

    @Test
    public void likeAndUnlikeFromTheList() {
        int author = authorWithPost("13944440002", "周末一起看电影");
        PersonalDataActivity page = dynamicsOf(author, "周末一起看电影");
        // The like control is a CheckBox; the toast awaited next shows the server's answer came
        // back.
        TestApi.click(row(page).findViewById(R.id.iv_dianzan));
        TestApi.awaitToast("点赞成功");
        assertTrue(((CheckBox) row(page).findViewById(R.id.iv_dianzan)).isChecked());
        // Exactly one like record for this post; dynamicOf runs again for each record but answers
        // the same id.
        assertEquals(1, TestApi.server().records("dynamic_like").stream()
                .filter(l -> l.getIntValue("dynamic_id") == dynamicOf(author)).count());
        // A second tap on the same box cancels the like and unchecks it.
        TestApi.click(row(page).findViewById(R.id.iv_dianzan));
        TestApi.awaitToast("已取消点赞");
        assertTrue(!((CheckBox) row(page).findViewById(R.id.iv_dianzan)).isChecked());
    }

    @Test
    public void detailShowsThePostAndItsComments() {
        int author = authorWithPost("13944440003", "春天的花开了");
        TestApi.post(NetUrlUtils.COMMENRS_DYNAMIC, App.mPreferenceProvider.getToken(),
                "dynamic_id", dynamicOf(author), "content", "真好看", "type", 1);
        FindDetailActivity detail = openDetail(author, "春天的花开了");
        TestApi.await(() -> TestApi.screen(detail).contains("真好看"));
        // The reader does not follow the author, so the follow button shows the unfollowed label.
        assertEquals("+关注", ((TextView) detail.findViewById(R.id.tv_foucus)).getText().toString());
    }

    @Test
    public void commentReplyAndDeleteOwnComment() {
        int author = authorWithPost("13944440004", "分享一首歌");
        FindDetailActivity detail = openDetail(author, "分享一首歌");
        EditText input = detail.findViewById(R.id.edt_dynamic_comments);
        TestApi.click(detail.findViewById(R.id.tv_commit)); // empty text is not sent
        // The empty commit stored nothing for the post.
        assertEquals(0, commentsOn(dynamicOf(author)));

        comment(detail, "好听");
        RecyclerView comments = detail.findViewById(R.id.rlv_commnet);
        // Tapping a comment row makes its author the reply target, as the hint shows.
        TestApi.click(comments.getChildAt(0));
        assertEquals("回复：读者", String.valueOf(input.getHint()));
        TestApi.click(detail.findViewById(R.id.view)); // a tap on the post drops the reply target
        assertEquals("请输入您的评论", String.valueOf(input.getHint()));
        comment(detail, "再听一遍"); // a comment on the post, not a reply
        // Two rows now: 好听 and 再听一遍, since a comment on the post adds a row of its own.
        assertEquals(2, comments.getChildCount());
        // Row 0 is 好听, the oldest comment, so 谢谢喜欢 goes out as its reply.
        TestApi.click(comments.getChildAt(0));
        comment(detail, "谢谢喜欢");
        List<JSONObject> stored = TestApi.server().records("comment");
        JSONObject reply = stored.get(stored.size() - 1);
        // The last three stored comments are 好听, 再听一遍 and 谢谢喜欢, so size - 3 picks 好听's id as the
        // expected parent.
        assertEquals(stored.get(stored.size() - 3).getIntValue("id"), reply.getIntValue("parent_id")); // 好听

        // A long press on the first row asks for confirmation in a dialog before deleting.
        comments.getChildAt(0).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除评论？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        TestApi.click(confirm.findViewById(R.id.tv_docus_ok));
        // Waits for both the toast and the list shrinking to one row.
        TestApi.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && comments.getChildCount() == 1);
        assertEquals(1, commentsOn(dynamicOf(author)));
    }

    @Test
    public void threadOfACommentOpensWithItsReplies() {
        int author = authorWithPost("13944440005", "新年快乐");
        String token = App.mPreferenceProvider.getToken();
        int post = dynamicOf(author);
        // The reader's comment, whose id becomes the parent of the three replies below.
        int parent = commentOn(token, post, "同乐");
        for (String text : new String[]{"第一条回复", "第二条回复", "第三条回复"}) {
            reply(token, post, parent, text);
        }
        FindDetailActivity detail = openDetail(author, "新年快乐");
        TestApi.await(() -> TestApi.screen(detail).contains("等共1条回复"));
        RecyclerView comments = detail.findViewById(R.id.rlv_commnet);
        // Replies sit in a nested list inside the comment's row.
        RecyclerView replies = comments.getChildAt(0).findViewById(R.id.rv_comment_child);
        TestApi.click(((ViewGroup) replies.getChildAt(replies.getChildCount() - 1)).getChildAt(0)); // the footer
        SecondLevelActivity thread = TestApi.follow(detail, SecondLevelActivity.class);
        // The thread screen receives the comment's id as its "id" extra.
        assertEquals(parent, thread.getIntent().getIntExtra("id", 0));
        RecyclerView threadReplies = thread.findViewById(R.id.rv_comment_child);
        TestApi.await(() -> TestApi.texts(threadReplies).containsAll(List.of("第一条回复", "第二条回复", "第三条回复")));
        // Tapping a reply targets its author, here the reader, as the hint shows.
        TestApi.click(TestApi.row(threadReplies, 0).findViewById(R.id.ctl_layout));
        assertEquals("回复：读者", String.valueOf(((EditText) thread.findViewById(R.id.edt_dynamic_comments)).getHint()));
        TestApi.click(thread.findViewById(R.id.rl_head)); // back to answering the comment itself
        TestApi.type(thread, R.id.edt_dynamic_comments, "第四条回复");
        // With the comment itself as target again, this becomes a fourth reply.
        TestApi.click(thread.findViewById(R.id.tv_commit));
        TestApi.awaitToast("评论成功");
        TestApi.click(TestApi.row(threadReplies, 0).findViewById(R.id.ctl_layout)); // at once, while the thread reloads
        // Counts the adapter's items rather than laid-out children, since the fourth row may not
        // be laid out yet.
        TestApi.await(() -> threadReplies.getAdapter().getItemCount() == 4);
        threadReplies.scrollToPosition(3); // the new reply comes last
        // Scrolling binds the last row so its text can be read.
        TestApi.await(() -> TestApi.texts(threadReplies).contains("第四条回复"));
    }

    @Test
    public void repliesMarkTheAuthorAndOnlyOwnRepliesDelete() {
        int author = authorWithPost("13944440012", "晚霞真美");
        String token = App.mPreferenceProvider.getToken();
        int post = dynamicOf(author);
        int parent = commentOn(token, post, "在哪拍的");
        // A token from the server's login for the author, so this reply is the author's while the
        // reader stays signed in.
        reply(TestApi.server().login(author), post, parent, "海边拍的");
        reply(token, post, parent, "下次同去");
        FindDetailActivity detail = openDetail(author, "晚霞真美");
        RecyclerView replies = ((RecyclerView) detail.findViewById(R.id.rlv_commnet)).getChildAt(0).findViewById(R.id.rv_comment_child);
        TestApi.await(() -> TestApi.texts(replies).contains("下次同去"));
        // The author's reply carries the tv_pingln_user mark and the reader's does not.
        assertEquals(View.VISIBLE, TestApi.row(replies, "海边拍的").findViewById(R.id.tv_pingln_user).getVisibility());
        assertEquals(View.GONE, TestApi.row(replies, "下次同去").findViewById(R.id.tv_pingln_user).getVisibility());

        // The latest dialog before the tap; if the reference is unchanged afterwards, no dialog
        // opened.
        Dialog before = ShadowDialog.getLatestDialog();
        TestApi.click(TestApi.row(replies, "海边拍的").findViewById(R.id.ctl_layout)); // the author's reply
        assertTrue(ShadowDialog.getLatestDialog() == before);
        // Only the reader's own reply offers the delete confirmation.
        TestApi.click(TestApi.row(replies, "下次同去").findViewById(R.id.ctl_layout)); // the reader's own
        Dialog confirm = ShadowDialog.getLatestDialog();
        TestApi.click(confirm.findViewById(R.id.tv_docus_ok));
        TestApi.awaitToast("删除成功");
        TestApi.await(() -> !TestApi.screen(detail).contains("下次同去"));
        // Only the reader's reply went; the author's stays.
        assertTrue(TestApi.screen(detail).contains("海边拍的"));
    }

    @Test
    public void newCommentsShowAfterPullingDownAndUp() {
        int author = authorWithPost("13944440009", "一起去露营");
        FindDetailActivity detail = openDetail(author, "一起去露营");
        SmartRefreshLayout pull = detail.findViewById(R.id.srl_refresh);
        // autoRefresh answers true when a refresh starts; with no comments yet the list stays
        // empty.
        assertTrue(pull.autoRefresh()); // no comments yet
        // Waits until the refresh header's text is gone, meaning the refresh has finished.
        TestApi.await(() -> !TestApi.screen(detail).contains("正在刷新..."));
        // Eleven comments, posted after the screen loaded, so only a refresh shows them.
        for (int i = 1; i <= 11; i++) {
            TestApi.post(NetUrlUtils.COMMENRS_DYNAMIC, App.mPreferenceProvider.getToken(),
                    "dynamic_id", dynamicOf(author), "content", "留言" + i, "type", 1);
        }
        assertTrue(pull.autoRefresh());
        // The refresh is expected to show up to 留言10, with 留言11 left for the next page.
        TestApi.await(() -> TestApi.texts(detail.findViewById(R.id.rlv_commnet)).contains("留言10"));
        // Lets every call answer before loading more, so a late refresh answer can't replace the
        // appended rows.
        TestApi.awaitAnswers();
        pull.autoLoadMore();
        RecyclerView comments = detail.findViewById(R.id.rlv_commnet);
        // Row index 10 is the eleventh row, which the load-more fills with 留言11.
        assertTrue(TestApi.texts(TestApi.row(comments, 10)).contains("留言11"));
    }

    /** The release screen as Mine's "发布动态" → "图片" opens it, with a location fix in Beijing (or none). */
    private static ReleasePhotoActivity releasePhotos(boolean located) {
        if (located) {
            // Only when located: the screen later shows this place as 北京市.
            TestApi.setLocation(39.9032, 116.3977);
        }
        // A fresh MainActivity, then the Mine tab, the release button and the photo choice, each
        // followed to the activity it starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.click(main.findViewById(R.id.rb_main_mine));
        ReleaseDynamicActivity choose = TestApi.follow(main, R.id.mine_release_dynamic, ReleaseDynamicActivity.class);
        ReleasePhotoActivity release = TestApi.follow(choose, R.id.tv_release_photo, ReleasePhotoActivity.class);
        shadowOf(Looper.getMainLooper()).idle(); // the location client reports
        return release;
    }

    @Test
    public void publishADynamicWithPhotos() throws Exception {
        int me = TestApi.signIn("13944440007", "发布者");
        ReleasePhotoActivity release = releasePhotos(true);
        assertEquals("北京市", ((TextView) release.findViewById(R.id.tv_map)).getText().toString());
        RecyclerView grid = release.findViewById(R.id.rlv_photo);
        // The grid's first cell is where photos are added; pick supplies two images.
        TestApi.click(grid.getChildAt(0).findViewById(R.id.fiv));
        TestApi.pick(release, 2);
        assertEquals("发布", ((TextView) release.findViewById(R.id.bt_commit)).getText().toString());
        TestApi.click(release.findViewById(R.id.bt_commit));
        // An empty text is refused at once, so the toast is read without waiting.
        assertEquals("动态内容不能为空", ShadowToast.getTextOfLatestToast());

        TestApi.type(release, R.id.edt_msg, "第一次发动态");
        TestApi.click(release.findViewById(R.id.bt_commit));
        TestApi.awaitToast("发布成功");
        // On success the screen starts MineDynamicActivity and finishes itself.
        TestApi.next(release, MineDynamicActivity.class);
        assertTrue(release.isFinishing());
        // The user's first stored dynamic carries the typed content, the located address, type 0
        // and the two images.
        JSONObject posted = TestApi.records("dynamic", me).get(0);
        assertEquals("第一次发动态", posted.getString("content"));
        assertEquals("北京市", posted.getString("address"));
        assertEquals(0, posted.getIntValue("type"));
        assertEquals(2, posted.getJSONArray("images").size());
    }

    @Test
    public void publishWithoutAPlaceIsRefused() {
        TestApi.signIn("13944440008", "发布者");
        ReleasePhotoActivity release = releasePhotos(false);
        // Without a location the place label shows 定位失败.
        assertEquals("定位失败", ((TextView) release.findViewById(R.id.tv_map)).getText().toString());
        TestApi.type(release, R.id.edt_msg, "没有地址的动态");
        TestApi.click(release.findViewById(R.id.bt_commit));
        // Text but no place is refused with a toast, read at once.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followTheAuthor() {
        int author = authorWithPost("13944440006", "晚安");
        FindDetailActivity detail = openDetail(author, "晚安");
        TextView follow = detail.findViewById(R.id.tv_foucus);
        TestApi.click(follow);
        // The label changes only once the server's answer is in, hence the wait.
        TestApi.await(() -> "已关注".equals(follow.getText().toString()));
        // The stored user id is a string, parsed to compare with the follows array.
        int me = Integer.parseInt(App.mPreferenceProvider.getUId());
        assertTrue(TestApi.server().user(me).getJSONArray("follows").contains(author));
        TestApi.click(follow);
        // A second tap unfollows and restores the label.
        TestApi.await(() -> "+关注".equals(follow.getText().toString()));
    }
}
