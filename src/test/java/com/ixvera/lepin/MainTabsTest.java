package com.ixvera.lepin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.view.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start: launcher → MainActivity, and each tab's first page from the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    @Before
    public void setUp() {
        TestApi.server();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String screen(MainActivity main) {
        return String.join("|", TestApi.texts(main.getWindow().getDecorView()));
    }

    @Test
    public void launcherOpensMainAfterItsPause() {
        LancherActivity launcher = Robolectric.buildActivity(LancherActivity.class).setup().get();
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void homeShowsNews() {
        MainActivity main = startMain();
        TestApi.await(() -> screen(main).contains("如何写出打动人的爱情宣言"));
    }

    @Test
    public void singlesTabListsMembers() {
        TestApi.server().addUser("13911110001", "abc12345", "单身小美", 1);
        MainActivity main = startMain();
        TestApi.click(main.findViewById(R.id.rb_main_single));
        TestApi.await(() -> screen(main).contains("单身小美"));
    }

    @Test
    public void messagesTabShowsMyActivities() {
        TestApi.signIn("13911110002", "活动发起人");
        long start = System.currentTimeMillis() / 1000 + 86400;
        assertEquals(200, TestApi.post(NetUrlUtils.RELEASE_ACTIVITY, App.mPreferenceProvider.getToken(),
                "title", "周末爬香山", "cate_id", 1, "start_time", start, "end_time", start + 7200,
                "address", "香山公园", "min_num", 2, "total_num", 8).getIntValue("code"));
        MainActivity main = startMain();
        TestApi.click(main.findViewById(R.id.rb_main_message));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_main_message).getVisibility());
        ViewPager pages = main.findViewById(R.id.vp_message);
        pages.setCurrentItem(1);
        TestApi.await(() -> screen(main).contains("周末爬香山"));
    }

    @Test
    public void mineTabShowsTheSignedInUser() {
        TestApi.signIn("13911110003", "我是阿乐");
        MainActivity main = startMain();
        TestApi.click(main.findViewById(R.id.rb_main_mine));
        TestApi.await(() -> screen(main).contains("我是阿乐"));
    }

    @Test
    public void homeTapWithoutLoginAsksToLogIn() {
        App.mPreferenceProvider.setUId("");
        MainActivity main = startMain();
        TestApi.click(main.findViewById(R.id.tv_peper_to_heaven));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TestApi.click(dialog.findViewById(R.id.tv_docus_ok));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!dialog.isShowing());
    }
}
