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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** U1, U2, U7-U12: the Mine tab and the screens it opens (mate criteria, photos, real name, dynamics, follows, fans). */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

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

    /** The Mine tab of the signed-in user, once the profile has loaded. */
    private static MainActivity mine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.click(main.findViewById(R.id.rb_main_mine));
        TestApi.await(() -> text(main, R.id.mine_balance_text).startsWith("余额："));
        return main;
    }

    /**
     * Taps a Mine entry and starts the screen it opens, once that screen has loaded what it shows
     * (a late answer would overwrite what the test then types or adds: the real-name form's record
     * on file, the album's photos).
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        TestApi.click(from.findViewById(id));
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, next).setup().get();
        TestApi.awaitAnswers();
        return opened;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String screen(Activity a) {
        return String.join("|", TestApi.texts(a.getWindow().getDecorView()));
    }

    /** Answers the picker a screen opened with `count` picked images. */
    private static void pick(Activity screen, int count) throws Exception {
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File photo = File.createTempFile("photo", ".png");
            Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            LocalMedia media = new LocalMedia();
            media.setPath(photo.getPath());
            media.setMimeType("image/png");
            list.add(media);
        }
        Intent request = null; // the picker's start (newest first; the list also holds plain starts and permission asks)
        for (ShadowActivity.IntentForResult next; (next = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            if (request == null && next.intent.getComponent() != null
                    && next.intent.getComponent().getClassName().equals(PictureSelectorActivity.class.getName())) {
                request = next.intent;
            }
        }
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK,
                PictureSelector.putIntentResult(list));
        Thread.sleep(900); // the picker ignores a second open within 800 ms
    }

    /** Another user, signed in on the side, follows `target` (answers that user's id). */
    private static int follower(String mobile, String nickname, int target) {
        int id = TestApi.server().addUser(mobile, "abc12345", nickname, 1);
        TestApi.post(NetUrlUtils.FOCUS_FOR, TestApi.server().login(id), "user_id", target);
        return id;
    }

    private static int me() {
        return Integer.parseInt(App.mPreferenceProvider.getUId());
    }

    @Test
    public void homePageShowsCountsAndStates() {
        int me = TestApi.signIn("13955550001", "小乐");
        follower("13955550101", "粉丝甲", me);
        MainActivity main = mine();
        TestApi.await(() -> text(main, R.id.tv_fas_nub).equals("1"));
        assertEquals("小乐", text(main, R.id.tv_name));
        assertEquals("余额：0椒币", text(main, R.id.mine_balance_text));
        assertEquals("0", text(main, R.id.tv_mine_docus_nub));
        assertTrue(screen(main), screen(main).contains("|粉丝|1|") && screen(main).contains("|关注|0|"));
        assertEquals("待完善", text(main, R.id.tv_identification_statuse));
        assertEquals("待完善", text(main, R.id.tv_choose_statuse));
        assertEquals("用走心的爱情宣言，打动对的人！", text(main, R.id.tv_declaration));
    }

    @Test
    public void editTheLoveDeclaration() {
        TestApi.signIn("13955550002", "小拼");
        MainActivity main = mine();
        TestApi.click(main.findViewById(R.id.tv_paint));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_title)).setText("愿得一人心");
        TestApi.click(dialog.findViewById(R.id.tv_docus_ok));
        TestApi.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("愿得一人心", text(main, R.id.tv_declaration));
        assertEquals("愿得一人心", TestApi.server().userByMobile("13955550002").getString("introduce"));
    }

    @Test
    public void setMateCriteria() {
        TestApi.signIn("13955550003", "择偶者");
        MainActivity main = mine();
        MineChooseMateActivity mate = open(main, R.id.img_settingback_item, MineChooseMateActivity.class);
        ((EditText) mate.findViewById(R.id.edt_age_msg)).setText("25-30");
        ((EditText) mate.findViewById(R.id.edt_height)).setText("165");
        ((EditText) mate.findViewById(R.id.edt_job)).setText("教师");
        TestApi.click(mate.findViewById(R.id.tv_save));
        TestApi.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(mate.isFinishing());
        JSONObject choose = TestApi.server().userByMobile("13955550003").getJSONObject("choose");
        assertEquals("25-30", choose.getString("age"));
        assertEquals("165", choose.getString("height"));
        assertEquals("教师", choose.getString("job"));
        MineChooseMateActivity again = open(main, R.id.img_settingback_item, MineChooseMateActivity.class);
        assertEquals("25-30", String.valueOf(((EditText) again.findViewById(R.id.edt_age_msg)).getHint()));
    }

    @Test
    public void addAndDeleteAlbumPhotos() throws Exception {
        TestApi.signIn("13955550004", "相册主人");
        PhotoActivity album = open(mine(), R.id.tv_mine_photo, PhotoActivity.class);
        RecyclerView grid = album.findViewById(R.id.rlv_photo);
        TestApi.await(() -> grid.getChildCount() == 1); // the add tile
        TestApi.click(grid.getChildAt(0).findViewById(R.id.fiv));
        pick(album, 2);
        TestApi.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()) && grid.getChildCount() == 3);
        assertEquals(2, TestApi.server().userByMobile("13955550004").getJSONArray("photos").size());

        grid.getChildAt(0).findViewById(R.id.fiv).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("这张是头像，确认要删除这张照片么？", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        TestApi.click(confirm.findViewById(R.id.tv_docus_ok));
        TestApi.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && grid.getChildCount() == 2);
        assertEquals(1, TestApi.server().userByMobile("13955550004").getJSONArray("photos").size());
    }

    @Test
    public void verifyRealName() throws Exception {
        TestApi.signIn("13955550005", "实名者");
        IdentificationActivity id = open(mine(), R.id.mine_id_item, IdentificationActivity.class); // loaded: no record on file yet
        ((EditText) id.findViewById(R.id.edt_new_pas)).setText("王小明");
        ((EditText) id.findViewById(R.id.edt_id_nub)).setText("110105194912310021");
        TestApi.click(id.findViewById(R.id.bt_hundreds_commit));
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();

        ((EditText) id.findViewById(R.id.edt_id_nub)).setText("11010519491231002X");
        TestApi.click(id.findViewById(R.id.img_id_sellect));
        pick(id, 1);
        TestApi.click(id.findViewById(R.id.img_icon_sellect));
        pick(id, 1);
        ((EditText) id.findViewById(R.id.edt_mobiles)).setText("13955550005");
        TestApi.click(id.findViewById(R.id.bt_hundreds_commit));
        TestApi.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_docus_ok));
        TestApi.await(() -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject cert = TestApi.server().records("certification").stream()
                .filter(c -> c.getIntValue("user_id") == me()).findFirst().get();
        assertEquals("王小明", cert.getString("name"));
        assertEquals(0, cert.getIntValue("status"));
    }

    @Test
    public void myDynamicsOpenAndDelete() {
        TestApi.signIn("13955550006", "动态主人");
        TestApi.post(NetUrlUtils.RELEASED_DYNAMIC, App.mPreferenceProvider.getToken(), "content", "我的第一条动态", "type", 0,
                "address", "北京市", "city", "北京市", "longitude", 116.4, "latitude", 39.9);
        MineDynamicActivity mineDynamics = open(mine(), R.id.mine_dynamic_item, MineDynamicActivity.class);
        TestApi.await(() -> screen(mineDynamics).contains("我的第一条动态"));
        RecyclerView list = mineDynamics.findViewById(R.id.rlyt_mine_dynamic);

        TestApi.click(list.getChildAt(0));
        Intent next = shadowOf(mineDynamics).getNextStartedActivity();
        assertEquals(FindDetailActivity.class.getName(), next.getComponent().getClassName());
        FindDetailActivity detail = Robolectric.buildActivity(FindDetailActivity.class, next).setup().get();
        TestApi.await(() -> screen(detail).contains("我的第一条动态"));

        list.getChildAt(0).performLongClick();
        TestApi.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_docus_ok));
        TestApi.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && !screen(mineDynamics).contains("我的第一条动态"));
        assertTrue(TestApi.server().records("dynamic").stream().noneMatch(d -> d.getIntValue("user_id") == me()));
    }

    @Test
    public void peopleIFollowOpenAndUnfollow() {
        TestApi.signIn("13955550007", "关注者");
        int other = TestApi.server().addUser("13955550107", "abc12345", "被关注的人", 1);
        TestApi.post(NetUrlUtils.FOCUS_FOR, App.mPreferenceProvider.getToken(), "user_id", other);
        MineDocusActivity follows = open(mine(), R.id.tv_mine_docus, MineDocusActivity.class);
        TestApi.await(() -> screen(follows).contains("被关注的人"));
        RecyclerView list = follows.findViewById(R.id.rlyt_docus);

        TestApi.click(list.getChildAt(0).findViewById(R.id.cl_item));
        Intent next = shadowOf(follows).getNextStartedActivity();
        assertEquals(PersonalDataActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(other, next.getIntExtra("user_id", 0));

        TestApi.click(list.getChildAt(0).findViewById(R.id.tv_docus_cancl_docus));
        TestApi.await(() -> !screen(follows).contains("被关注的人"));
        assertEquals(0, TestApi.server().user(me()).getJSONArray("follows").size());
    }

    @Test
    public void followBackAFan() {
        int me = TestApi.signIn("13955550008", "被粉者");
        int fan = follower("13955550108", "我的粉丝", me);
        MineFansActivity fans = open(mine(), R.id.tv_mine_fans, MineFansActivity.class);
        TestApi.await(() -> screen(fans).contains("我的粉丝"));
        RecyclerView list = fans.findViewById(R.id.rlyt_mine_dynamic);
        TextView followBack = list.getChildAt(0).findViewById(R.id.tv_docus_cancl_docus);
        assertEquals("+关注", followBack.getText().toString());
        TestApi.click(followBack);
        TestApi.await(() -> list.getChildAt(0).findViewById(R.id.tv_docus_cancl_docus).getVisibility() == View.GONE);
        assertTrue(TestApi.server().user(me).getJSONArray("follows").contains(fan));
    }
}
