/*
 * Drives the settings screen and the screens it opens, in Robolectric against the test server.
 * Each test signs a user in, opens a new settings screen and works through its switches, dialogs
 * or list rows. It then checks the server's stored user and the saved user id. Password change,
 * log out and account cancellation end on the login screen with the saved user id emptied. The
 * last two tests each make one input mistake and check that the toast appears and that the server
 * user keeps its password or still exists.
 */
package com.ixvera.lepin.view.activity.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.TestApi;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.view.activity.login.LoginActivity;
import com.ixvera.lepin.view.activity.mine.FuWenBenWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** T1-T7: the settings screen's switches, password change, log out, cancel account, agreements, black list. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MineSettingActivity settings() {
        // Each call builds and sets up a new activity, so the screen reads its state again instead
        // of reusing an earlier instance.
        return Robolectric.buildActivity(MineSettingActivity.class).setup().get();
    }

    /** The account cancellation dialog with the phone typed in. */
    private static Dialog cancellation(MineSettingActivity settings, String mobile) {
        // Tapping this item opens the cancellation dialog, which is then taken as the latest
        // dialog shown.
        TestApi.click(settings.findViewById(R.id.setting_setting_exit_itme));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text_phone)).setText(mobile);
        return dialog;
    }

    @Test
    public void doNotDisturbSwitchIsKept() {
        int id = TestApi.signIn("13966660001", "免打扰");
        // The switch's start state is taken from the server instead of being assumed, so the test
        // holds whether the flag starts on or off.
        boolean before = TestApi.server().user(id).getIntValue("is_notice") == 1;
        Switch dnd = settings().findViewById(R.id.setting_switch);
        TestApi.await(() -> dnd.isChecked() == before);
        TestApi.click(dnd);
        // The server flag flips first, and the switch is then expected to show the new value.
        TestApi.await(() -> (TestApi.server().user(id).getIntValue("is_notice") == 1) != before);
        TestApi.await(() -> dnd.isChecked() != before);

        // A second settings screen still shows the flipped value, so the setting is kept on the
        // server and not only in the first screen.
        Switch reopened = settings().findViewById(R.id.setting_switch);
        TestApi.await(() -> reopened.isChecked() != before);
    }

    @Test
    public void albumPublicSwitchFlipsOnTheServer() {
        int id = TestApi.signIn("13966660002", "相册公开");
        boolean before = TestApi.server().user(id).getIntValue("is_public") == 1;
        Switch pub = settings().findViewById(R.id.setting_pohone_is_public_switch);
        TestApi.await(() -> pub.isChecked() == before);
        TestApi.click(pub);
        TestApi.await(() -> (TestApi.server().user(id).getIntValue("is_public") == 1) != before);
        TestApi.await(() -> pub.isChecked() != before);
    }

    @Test
    public void changePasswordLogsOut() {
        String mobile = "13966660003";
        int id = TestApi.signIn(mobile, "改密码");
        DfPasActivity pas = TestApi.follow(settings(), R.id.setting_df_pas_itme, DfPasActivity.class);
        TestApi.click(pas.findViewById(R.id.tv_remote_code));
        // Type 3 is the kind of SMS code this screen requests, and the code is read from the test
        // server once it exists.
        TestApi.await(() -> TestApi.server().lastSmsCode(mobile, 3) != null);
        TestApi.type(pas, R.id.edt_new_pas, "newpass888");
        TestApi.type(pas, R.id.edt_re_new_pas, "newpass888");
        TestApi.type(pas, R.id.edt_code, TestApi.server().lastSmsCode(mobile, 3));
        TestApi.click(pas.findViewById(R.id.bt_hundreds_commit));
        TestApi.next(pas, LoginActivity.class);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // An empty saved user id means the app is signed out.
        assertEquals("", App.mPreferenceProvider.getUId());
        // The test server stores the password as typed, so the new value can be compared directly.
        assertEquals("newpass888", TestApi.server().user(id).getString("password"));
    }

    @Test
    public void logOutOpensLogin() {
        TestApi.signIn("13966660004", "退出");
        MineSettingActivity settings = settings();
        TestApi.click(settings.findViewById(R.id.bt_setting_exit));
        // This is the confirm button of the log-out dialog.
        TestApi.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_docus_ok));
        TestApi.next(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertEquals("", App.mPreferenceProvider.getUId());
    }

    @Test
    public void cancelAccountWithTheSmsCode() {
        String mobile = "13966660005";
        int id = TestApi.signIn(mobile, "注销");
        MineSettingActivity settings = settings();
        Dialog dialog = cancellation(settings, mobile);
        TestApi.click(dialog.findViewById(R.id.tv_remot_code));
        // The cancellation dialog requests a code of type 7.
        TestApi.await(() -> TestApi.server().lastSmsCode(mobile, 7) != null);
        ((EditText) dialog.findViewById(R.id.edt_code)).setText(TestApi.server().lastSmsCode(mobile, 7));
        TestApi.click(dialog.findViewById(R.id.bt_ok));
        TestApi.next(settings, LoginActivity.class);
        // The user is gone from the server after cancellation.
        assertNull(TestApi.server().user(id));
        assertEquals("", App.mPreferenceProvider.getUId());
    }

    @Test
    public void userAgreementShowsItsText() {
        TestApi.signIn("13966660006", "协议");
        FuWenBenWebViewActivity page = TestApi.follow(settings(), R.id.setting_user_agryment_itme, FuWenBenWebViewActivity.class);
        WebView web = page.findViewById(R.id.webView);
        // The agreement is loaded as data with a base URL, and the test waits for that load before
        // checking its text.
        TestApi.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("用户协议", TestApi.text(page, R.id.tv_title));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("乐拼用户协议"));
    }

    @Test
    public void unblockFromTheBlackList() {
        int id = TestApi.signIn("13966660007", "黑名单");
        int other = TestApi.server().addUser("13966660008", "abc12345", "被拉黑的人", 1);
        // The other user is blacklisted through the endpoint directly, so the list holds one entry
        // when it opens.
        TestApi.post(NetUrlUtils.JOIN_BACKE, App.mPreferenceProvider.getToken(), "user_id", other);
        BackListActivity list = TestApi.follow(settings(), R.id.setting_settingback_list_itme, BackListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rlyt_mine_back);
        TestApi.await(() -> TestApi.texts(rows).contains("被拉黑的人"));
        // Row 0 holds the only blocked user.
        TestApi.click(rows.getChildAt(0).findViewById(R.id.btn_delete));
        TestApi.awaitToast("取消拉黑成功");
        TestApi.await(() -> !TestApi.texts(rows).contains("被拉黑的人"));
        // The server's blacks array for this user is empty after the unblock.
        assertTrue(TestApi.server().user(id).getJSONArray("blacks").isEmpty());
    }

    // ---- one harmless mistake per screen: its toast, nothing sent

    @Test
    public void newPasswordsMustMatch() {
        int id = TestApi.signIn("13966660009", "密码不一致");
        DfPasActivity pas = Robolectric.buildActivity(DfPasActivity.class).setup().get();
        TestApi.type(pas, R.id.edt_new_pas, "newpass888");
        TestApi.type(pas, R.id.edt_re_new_pas, "newpass999");
        // A code is typed so that the password mismatch is the only mistake.
        TestApi.type(pas, R.id.edt_code, "123456");
        TestApi.click(pas.findViewById(R.id.bt_hundreds_commit));
        assertEquals("两次密码输入不一致！", ShadowToast.getTextOfLatestToast());
        // The password is still the one the account was signed in with.
        assertEquals("abc12345", TestApi.server().user(id).getString("password"));
    }

    @Test
    public void cancelAccountCodeMustBeDigits() {
        String mobile = "13966660010";
        int id = TestApi.signIn(mobile, "验证码非数字");
        MineSettingActivity settings = settings();
        // No SMS code is requested. A code containing letters is refused with a toast, the user
        // stays on the server and the settings screen stays open.
        Dialog dialog = cancellation(settings, mobile);
        ((EditText) dialog.findViewById(R.id.edt_code)).setText("12ab");
        TestApi.click(dialog.findViewById(R.id.bt_ok));
        assertEquals("验证码必须为数字", ShadowToast.getTextOfLatestToast());
        assertNotNull(TestApi.server().user(id));
        assertFalse(settings.isFinishing());
    }
}
