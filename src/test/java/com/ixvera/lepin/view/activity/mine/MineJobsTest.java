/*
 * Robolectric tests for the Mine tab and the screens it opens, each signing in its own mobile
 * number so server users never collide. mine() builds MainActivity, switches to the Mine tab and
 * waits for the profile. open() taps an entry and waits until the new screen's requests have
 * answered before anything is typed. Other users are added on the server and act with their own
 * login token, so counts and lists have data to show. Asserts check the visible text and the
 * server's stored user or records, and read dialogs and toasts from the latest ShadowDialog and
 * ShadowToast.
 */
package com.ixvera.lepin.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.lepin.App;
import com.ixvera.lepin.MainActivity;
import com.ixvera.lepin.R;
import com.ixvera.lepin.TestApi;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.view.activity.find.FindDetailActivity;
import com.ixvera.lepin.view.fragment.home.MateSelectionCriteriaFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** U1, U2, U7-U12: the Mine tab and the screens it opens (mate criteria, photos, real name, dynamics, follows, fans). */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @After
    public void tearDown() {
        // Runs whatever is still queued on the main Looper, so callbacks posted during the test
        // are handled here rather than left pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Mine tab of the signed-in user, once the profile has loaded. */
    private static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.click(main.findViewById(R.id.rb_main_mine));
        // The balance line begins with "余额：" only once the profile answer has been applied, so
        // callers can read the other profile fields after this.
        TestApi.await(() -> TestApi.text(main, R.id.mine_balance_text).startsWith("余额："));
        return main;
    }

    /**
     * Taps a Mine entry and starts the screen it opens, once that screen has loaded what it shows
     * (a late answer would overwrite what the test then types or adds: the real-name form's record
     * on file, the album's photos).
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        T opened = TestApi.follow(from, id, screen);
        // Returned only after pending answers, so typing in the mate-criteria and real-name tests
        // cannot be overwritten by the screen's own load.
        TestApi.awaitAnswers();
        return opened;
    }

    /** Another user, signed in on the side, follows `target` (answers that user's id). */
    private static int follower(String mobile, String nickname, int target) {
        int id = TestApi.server().addUser(mobile, "abc12345", nickname, 1);
        // The follow is sent with the new user's own token from login, so it is recorded as that
        // user following target, not the signed-in user.
        TestApi.post(NetUrlUtils.FOCUS_FOR, TestApi.server().login(id), "user_id", target);
        return id;
    }

    @Test
    public void homePageShowsCountsAndStates() {
        int me = TestApi.signIn("13955550001", "小乐");
        follower("13955550101", "粉丝甲", me);
        MainActivity main = mine();
        // mine() waits only for the balance line, so the fan count is awaited separately before
        // asserting on it.
        TestApi.await(() -> TestApi.text(main, R.id.tv_fas_nub).equals("1"));
        assertEquals("小乐", TestApi.text(main, R.id.tv_name));
        assertEquals("余额：0椒币", TestApi.text(main, R.id.mine_balance_text));
        assertEquals("0", TestApi.text(main, R.id.tv_mine_docus_nub));
        // screen() text is also the failure message; the check looks for each label directly
        // beside its count, one fan and no follows.
        assertTrue(TestApi.screen(main), TestApi.screen(main).contains("|粉丝|1|") && TestApi.screen(main).contains("|关注|0|"));
        // A new user's real-name and mate-criteria entries both read 待完善, and the declaration
        // shows its default prompt.
        assertEquals("待完善", TestApi.text(main, R.id.tv_identification_statuse));
        assertEquals("待完善", TestApi.text(main, R.id.tv_choose_statuse));
        assertEquals("用走心的爱情宣言，打动对的人！", TestApi.text(main, R.id.tv_declaration));
    }

    @Test
    public void editTheLoveDeclaration() {
        TestApi.signIn("13955550002", "小拼");
        MainActivity main = mine();
        TestApi.click(main.findViewById(R.id.tv_paint));
        // Tapping tv_paint opens the editing dialog, taken as the latest dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_title)).setText("愿得一人心");
        TestApi.click(dialog.findViewById(R.id.tv_docus_ok));
        TestApi.awaitToast("修改成功");
        assertEquals("愿得一人心", TestApi.text(main, R.id.tv_declaration));
        // The server keeps the declaration in the user's introduce field.
        assertEquals("愿得一人心", TestApi.server().userByMobile("13955550002").getString("introduce"));
    }

    @Test
    public void setMateCriteria() {
        int me = TestApi.signIn("13955550003", "择偶者");
        MainActivity main = mine();
        MineChooseMateActivity mate = open(main, R.id.img_settingback_item, MineChooseMateActivity.class);
        TestApi.type(mate, R.id.edt_age_msg, "25-30");
        TestApi.type(mate, R.id.edt_height, "165");
        TestApi.type(mate, R.id.edt_job, "教师");
        TestApi.click(mate.findViewById(R.id.tv_save));
        TestApi.awaitToast("修改成功");
        // A successful save closes the criteria screen.
        assertTrue(mate.isFinishing());
        MineChooseMateActivity again = open(main, R.id.img_settingback_item, MineChooseMateActivity.class);
        TestApi.type(again, R.id.edt_weight, "50"); // only the weight changes
        TestApi.click(again.findViewById(R.id.tv_save));
        // Waits for the screen to close rather than for the toast, which would carry the same text
        // as the first save's.
        TestApi.await(again::isFinishing);
        MineChooseMateActivity third = open(main, R.id.img_settingback_item, MineChooseMateActivity.class);
        // Saved values appear as hints, read in the order age, height, weight, job;
        // "25-30|165|50|教师" shows the second save kept the three earlier values and added the
        // weight.
        assertEquals("25-30|165|50|教师", java.util.stream.IntStream.of(R.id.edt_age_msg, R.id.edt_height, R.id.edt_weight, R.id.edt_job)
                .mapToObj(id -> String.valueOf(((EditText) third.findViewById(id)).getHint())).collect(java.util.stream.Collectors.joining("|")));
        // Opens the public profile of this same user through the user_id extra, to check the
        // criteria are served to profile viewers too.
        PersonalDataActivity page = Robolectric.buildActivity(PersonalDataActivity.class,
                new Intent(App.mContext, PersonalDataActivity.class).putExtra("user_id", me)).setup().get();
        TestApi.click(page.findViewById(R.id.ll_biaozhuan)); // the profile's criteria tab
        // The criteria fragment is looked up only after its tab is tapped; get() throws if no such
        // fragment was added.
        View criteria = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MateSelectionCriteriaFragment).findFirst().get().getView();
        TestApi.await(() -> "50".equals(((TextView) criteria.findViewById(R.id.tv_weight)).getText().toString()));
        assertEquals("教师", ((TextView) criteria.findViewById(R.id.tv_work)).getText().toString());
    }

    @Test
    public void addAndDeleteAlbumPhotos() throws Exception {
        TestApi.signIn("13955550004", "相册主人");
        PhotoActivity album = open(mine(), R.id.tv_mine_photo, PhotoActivity.class);
        RecyclerView grid = album.findViewById(R.id.rlv_photo);
        // An empty album still has one child, the tile for adding photos.
        TestApi.await(() -> grid.getChildCount() == 1); // the add tile
        TestApi.click(grid.getChildAt(0).findViewById(R.id.fiv));
        TestApi.pick(album, 2);
        // Two picked images plus the add tile make three children, and the server stores two
        // photos.
        TestApi.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()) && grid.getChildCount() == 3);
        assertEquals(2, TestApi.server().userByMobile("13955550004").getJSONArray("photos").size());

        // Long-pressing the first photo asks to delete it, and the dialog text says that photo is
        // the avatar.
        grid.getChildAt(0).findViewById(R.id.fiv).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("这张是头像，确认要删除这张照片么？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        TestApi.click(confirm.findViewById(R.id.tv_docus_ok));
        // After deletion one photo and the add tile remain, and the server keeps one photo.
        TestApi.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && grid.getChildCount() == 2);
        assertEquals(1, TestApi.server().userByMobile("13955550004").getJSONArray("photos").size());
    }

    @Test
    public void verifyRealName() throws Exception {
        int me = TestApi.signIn("13955550005", "实名者");
        IdentificationActivity id = open(mine(), R.id.mine_id_item, IdentificationActivity.class); // loaded: no record on file yet
        TestApi.type(id, R.id.edt_new_pas, "王小明");
        TestApi.type(id, R.id.edt_id_nub, "110105194912310021");
        TestApi.click(id.findViewById(R.id.bt_hundreds_commit));
        // The check runs on submit; this number is refused with a toast, and the one typed next,
        // differing only in its last character, is accepted.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        // Clears this toast so the later toast check cannot match it.
        ShadowToast.reset();

        TestApi.type(id, R.id.edt_id_nub, "11010519491231002X");
        TestApi.click(id.findViewById(R.id.img_id_sellect));
        // Each of the two image pickers is answered with one image.
        TestApi.pick(id, 1);
        Thread.sleep(900); // the picker ignores a second open within 800 ms
        TestApi.click(id.findViewById(R.id.img_icon_sellect));
        TestApi.pick(id, 1);
        TestApi.type(id, R.id.edt_mobiles, "13955550005");
        TestApi.click(id.findViewById(R.id.bt_hundreds_commit));
        // Submitting asks for confirmation in a dialog before the record is sent.
        TestApi.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_docus_ok));
        TestApi.awaitToast("提交成功，请等待审核");
        JSONObject cert = TestApi.records("certification", me).get(0);
        assertEquals("王小明", cert.getString("name"));
        // The new certification record holds the typed name with status 0 while it waits for
        // review.
        assertEquals(0, cert.getIntValue("status"));
    }

    @Test
    public void myDynamicsOpenAndDelete() {
        int me = TestApi.signIn("13955550006", "动态主人");
        // The dynamic is posted straight to the server with the signed-in token, so the Mine list
        // has one entry to open and delete.
        TestApi.post(NetUrlUtils.RELEASED_DYNAMIC, App.mPreferenceProvider.getToken(), "content", "我的第一条动态", "type", 0,
                "address", "北京市", "city", "北京市", "longitude", 116.4, "latitude", 39.9);
        MineDynamicActivity mineDynamics = open(mine(), R.id.mine_dynamic_item, MineDynamicActivity.class);
        TestApi.await(() -> TestApi.screen(mineDynamics).contains("我的第一条动态"));
        RecyclerView list = mineDynamics.findViewById(R.id.rlyt_mine_dynamic);

        TestApi.click(list.getChildAt(0));
        // Tapping the row must start FindDetailActivity, which then shows the same content.
        FindDetailActivity detail = TestApi.follow(mineDynamics, FindDetailActivity.class);
        TestApi.await(() -> TestApi.screen(detail).contains("我的第一条动态"));

        // Long-pressing the row and confirming deletes the dynamic from the list and from the
        // server's records.
        list.getChildAt(0).performLongClick();
        TestApi.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_docus_ok));
        TestApi.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && !TestApi.screen(mineDynamics).contains("我的第一条动态"));
        assertTrue(TestApi.records("dynamic", me).isEmpty());
    }

    @Test
    public void peopleIFollowOpenAndUnfollow() {
        int me = TestApi.signIn("13955550007", "关注者");
        int other = TestApi.server().addUser("13955550107", "abc12345", "被关注的人", 1);
        // Sent with the signed-in user's token, so this user follows the other one.
        TestApi.post(NetUrlUtils.FOCUS_FOR, App.mPreferenceProvider.getToken(), "user_id", other);
        MineDocusActivity follows = open(mine(), R.id.tv_mine_docus, MineDocusActivity.class);
        TestApi.await(() -> TestApi.screen(follows).contains("被关注的人"));
        RecyclerView list = follows.findViewById(R.id.rlyt_docus);

        TestApi.click(list.getChildAt(0).findViewById(R.id.cl_item));
        // The started profile carries the followed user's id; the default 0 would fail the check.
        assertEquals(other, TestApi.next(follows, PersonalDataActivity.class).getIntExtra("user_id", 0));

        // Unfollowing from the row removes it and empties the server's follows list.
        TestApi.click(list.getChildAt(0).findViewById(R.id.tv_docus_cancl_docus));
        TestApi.await(() -> !TestApi.screen(follows).contains("被关注的人"));
        assertEquals(0, TestApi.server().user(me).getJSONArray("follows").size());
    }

    @Test
    public void followBackAFan() {
        int me = TestApi.signIn("13955550008", "被粉者");
        int fan = follower("13955550108", "我的粉丝", me);
        MineFansActivity fans = open(mine(), R.id.tv_mine_fans, MineFansActivity.class);
        TestApi.await(() -> TestApi.screen(fans).contains("我的粉丝"));
        RecyclerView list = fans.findViewById(R.id.rlyt_mine_dynamic);
        TextView followBack = list.getChildAt(0).findViewById(R.id.tv_docus_cancl_docus);
        // The fan is not followed back yet, so the row offers "+关注"; after the tap the button is
        // hidden rather than relabelled, and the fan's id is added to this user's follows.
        assertEquals("+关注", followBack.getText().toString());
        TestApi.click(followBack);
        TestApi.await(() -> list.getChildAt(0).findViewById(R.id.tv_docus_cancl_docus).getVisibility() == View.GONE);
        assertTrue(TestApi.server().user(me).getJSONArray("follows").contains(fan));
    }
}
