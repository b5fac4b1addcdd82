/*
 * Robolectric tests of the sign-in screens: registering with an invitation code, the onboarding
 * choices and the profile save, logging in by password and by SMS code, resetting the password,
 * and the prompt a signed-out user gets. Each test starts signed out because the stored user id
 * and token are emptied first. The helpers build LoginActivity with a mobile already typed, switch
 * it to password mode and submit, and check that a login set the stored id and token, the chat
 * user and the push alias. The last tests each make one input mistake and check its toast and that
 * no account changed.
 */
package com.ixvera.lepin.view.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.ixvera.lepin.App;
import com.ixvera.lepin.MainActivity;
import com.ixvera.lepin.R;
import com.ixvera.lepin.TestApi;
import com.ixvera.lepin.view.activity.mine.MyInviraitionListActivity;
import com.ixvera.lepin.view.activity.mine.PersonalInformactionActivity;
import com.ixvera.lepin.view.activity.mine.PromotionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-in: register and onboarding, log in by password and by code, reset the password, the guard. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        // Both values are emptied so that leftovers from an earlier test cannot make a screen act
        // as signed in.
        App.mPreferenceProvider.setUId("");
        App.mPreferenceProvider.setToken("");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LoginActivity login(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Only the mobile is typed here; callers choose between password and code login
        // afterwards.
        TestApi.type(login, R.id.et_login_mobile, mobile);
        return login;
    }

    private static void passwordLogin(LoginActivity login, String password) {
        // After switching to password mode, the password is typed into the same et_login_code box
        // the SMS code uses.
        TestApi.click(login.findViewById(R.id.tv_pass_login));
        TestApi.type(login, R.id.et_login_code, password);
        TestApi.click(login.findViewById(R.id.tv_login));
    }

    private static void assertLoggedInAs(int id) {
        // The id is stored as a string, and the token must equal the server's token for that id.
        // The chat login uses the id with an lp_ prefix, so id 42 gives lp_42.
        assertEquals("" + id, App.mPreferenceProvider.getUId());
        assertEquals(TestApi.server().tokenOf(id), App.mPreferenceProvider.getToken());
        assertEquals("lp_" + id, EMClient.getInstance().getCurrentUser());
        TestApi.awaitPushAlias(id);
    }

    @Test
    public void registerOnboardAndSaveProfileOpensMain() {
        String mobile = "13700001001";
        // The inviter is created first so that its invite code can be read from its server record.
        int inviter = TestApi.server().addUser("13700001011", "abc12345", "邀请阿拼的", 0);
        RegisterActivity register = TestApi.register(mobile, "新来的阿拼", "WRONG1");
        // The first attempt uses a code that does not exist and must be refused with this toast.
        TestApi.awaitToast("邀请码不存在");
        TestApi.type(register, R.id.et_register_invitation_code, TestApi.server().user(inviter).getString("invite_code"));
        TestApi.click(register.findViewById(R.id.tv_register)); // the mended code, same SMS code
        Intent onboarding = TestApi.next(register, GatheringInformationActivity.class);
        // The new account's id is read back by its mobile, and it must already be the stored user
        // id when onboarding starts.
        int id = TestApi.server().userByMobile(mobile).getIntValue("id");
        assertEquals("" + id, App.mPreferenceProvider.getUId());
        TestApi.awaitPushAlias(id);

        GatheringInformationActivity gathering = Robolectric.buildActivity(GatheringInformationActivity.class, onboarding).setup().get();
        // Both sex icons start unselected, and the identity buttons read business under the male
        // button and personal under the female one.
        assertEquals(R.mipmap.sex_male_icon_unselect, TestApi.icon(gathering, R.id.iv_big_sex_male));
        assertEquals(R.mipmap.sex_female_icon_unselect, TestApi.icon(gathering, R.id.iv_big_sex_female));
        assertEquals("[商家]|[个人]", TestApi.texts(gathering.findViewById(R.id.ll_male_btn)) + "|" + TestApi.texts(gathering.findViewById(R.id.ll_female_btn)));
        TestApi.click(gathering.findViewById(R.id.iv_big_sex_female));
        assertEquals(R.mipmap.sex_female_icon_select, TestApi.icon(gathering, R.id.iv_big_sex_female));
        // Picking female shows only the small female mark.
        assertEquals("false|true", gathering.findViewById(R.id.iv_small_male).isShown() + "|" + gathering.findViewById(R.id.iv_small_female).isShown());
        TestApi.click(gathering.findViewById(R.id.ll_female_btn)); // the personal identity
        assertEquals("false|true", gathering.findViewById(R.id.iv_business_cb).isShown() + "|" + gathering.findViewById(R.id.iv_person_cb).isShown());
        TestApi.click(gathering.findViewById(R.id.ll_male_btn)); // the business identity
        assertEquals("true|false", gathering.findViewById(R.id.iv_business_cb).isShown() + "|" + gathering.findViewById(R.id.iv_person_cb).isShown());
        TestApi.click(gathering.findViewById(R.id.tv_next));
        Intent form = TestApi.next(gathering, PersonalInformactionActivity.class);
        // The extra home set to 1 marks the profile form as reached from onboarding, and saving it
        // then moves on to MainActivity.
        assertEquals(1, form.getIntExtra("home", 0));

        PersonalInformactionActivity profile = Robolectric.buildActivity(PersonalInformactionActivity.class, form).setup().get();
        TestApi.await(() -> TestApi.texts(TestApi.root(profile)).contains("新来的阿拼"));
        TestApi.type(profile, R.id.edt_height, "168");
        TestApi.type(profile, R.id.edt_id_nub, "设计师");
        TestApi.click(profile.findViewById(R.id.tv_save));
        TestApi.next(profile, MainActivity.class);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JSONObject saved = TestApi.server().user(id);
        // Female was saved as sex 1, and the business identity, picked last, as user_type 1.
        assertEquals(1, saved.getIntValue("sex"));
        assertEquals(1, saved.getIntValue("user_type"));

        // the saved profile comes back when the form opens again (from Mine: home 0)
        PersonalInformactionActivity again = Robolectric.buildActivity(PersonalInformactionActivity.class).setup().get();
        // The reopened form shows the saved values as hints, not as text, so the test compares the
        // hints.
        TestApi.await(() -> "168".equals(String.valueOf(((EditText) again.findViewById(R.id.edt_height)).getHint())));
        assertEquals("设计师", String.valueOf(((EditText) again.findViewById(R.id.edt_id_nub)).getHint()));

        TestApi.awaitAnswers(); // the saved profile's reload ends before the inviter signs in
        App.mPreferenceProvider.setUId("" + inviter); // the inviter's phone: the new user is among the invited
        App.mPreferenceProvider.setToken(TestApi.server().login(inviter));
        MyInviraitionListActivity invited = TestApi.follow(Robolectric.buildActivity(PromotionActivity.class).setup().get(),
                R.id.bt_invitation_list, MyInviraitionListActivity.class);
        // The invited list on the inviter's side must name the new user.
        TestApi.await(() -> TestApi.texts(invited.findViewById(R.id.recy_inviretion)).contains("新来的阿拼"));
    }

    @Test
    public void passwordLoginSignsInChatAndPush() {
        int id = TestApi.server().addUser("13700001002", "abc12345", "密码登录者", 0);
        LoginActivity login = login("13700001002");
        passwordLogin(login, "abc12345");
        TestApi.next(login, MainActivity.class);
        assertLoggedInAs(id);
        // A successful password login also finishes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void codeLoginSignsInChatAndPush() {
        String mobile = "13700001003";
        int id = TestApi.server().addUser(mobile, "abc12345", "验证码登录者", 1);
        LoginActivity login = login(mobile);
        TestApi.click(login.findViewById(R.id.btn_login_get_code));
        // Code login waits for an SMS of kind 3 to be sent to this mobile and types that code
        // back.
        TestApi.await(() -> TestApi.server().lastSmsCode(mobile, 3) != null);
        TestApi.type(login, R.id.et_login_code, TestApi.server().lastSmsCode(mobile, 3));
        TestApi.click(login.findViewById(R.id.tv_login));
        TestApi.next(login, MainActivity.class);
        assertLoggedInAs(id);
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() {
        String mobile = "13700001004";
        int id = TestApi.server().addUser(mobile, "abc12345", "忘记密码者", 0);
        ForggetPasswordActivity reset = Robolectric.buildActivity(ForggetPasswordActivity.class).setup().get();
        TestApi.type(reset, R.id.et_fogetpass_mobile, mobile);
        TestApi.click(reset.findViewById(R.id.btn_fogetpass_get_code));
        // The reset flow sends its SMS as kind 2.
        TestApi.await(() -> TestApi.server().lastSmsCode(mobile, 2) != null);
        TestApi.type(reset, R.id.et_fogetpass_code, TestApi.server().lastSmsCode(mobile, 2));
        TestApi.type(reset, R.id.et_fogetpass_pass, "xy12345678");
        TestApi.type(reset, R.id.et_fogetpass_confirm_pass, "xy12345678");
        TestApi.click(reset.findViewById(R.id.tv_submit));
        // The reset screen finishes once the server accepts the new password.
        TestApi.await(reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        LoginActivity old = login(mobile);
        passwordLogin(old, "abc12345");
        TestApi.awaitToast("密码错误");
        // The old password is refused and no screen is started.
        assertNull(shadowOf(old).getNextStartedActivity());

        LoginActivity login = login(mobile);
        passwordLogin(login, "xy12345678");
        TestApi.next(login, MainActivity.class);
        assertLoggedInAs(id);
    }

    @Test
    public void singlesRowWithoutLoginAsksToLogIn() {
        TestApi.server().addUser("13700001005", "abc12345", "单身阿守", 1);
        // No user is signed in here, yet the singles tab still lists the seeded user.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.click(main.findViewById(R.id.rb_main_single));
        TestApi.await(() -> TestApi.texts(TestApi.root(main)).contains("单身阿守"));
        RecyclerView list = main.findViewById(R.id.rlv_hot_tuijian);
        // Tapping a singles row while signed out opens the confirm dialog. Confirming it must
        // start LoginActivity and close the dialog.
        TestApi.click(list.getChildAt(0).findViewById(R.id.ll_qulaty_rootview));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TestApi.click(dialog.findViewById(R.id.tv_docus_ok));
        TestApi.next(main, LoginActivity.class);
        assertTrue(!dialog.isShowing());
    }

    // ---- one harmless mistake per screen: its toast, nothing sent

    @Test
    public void loginCodeMustBeDigits() {
        LoginActivity login = login("13700001006");
        TestApi.type(login, R.id.et_login_code, "12ab");
        TestApi.click(login.findViewById(R.id.tv_login));
        // The code contains letters, so the screen rejects it with this toast and no user id is
        // stored.
        assertEquals("验证码必须为数字", ShadowToast.getTextOfLatestToast());
        assertEquals("", App.mPreferenceProvider.getUId());
    }

    @Test
    public void registerPasswordsMustMatch() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TestApi.type(register, R.id.et_register_mobile, "13700001007");
        TestApi.type(register, R.id.et_register_code, "123456");
        TestApi.type(register, R.id.et_nickname, "手滑");
        TestApi.type(register, R.id.et_register_pass, "abc12345");
        TestApi.type(register, R.id.et_register_confirm_pass, "abc12346");
        TestApi.click(register.findViewById(R.id.tv_register));
        // The confirmation differs from the password in its last digit, and afterwards the server
        // has no account for this mobile.
        assertEquals("两次密码输入不一致！", ShadowToast.getTextOfLatestToast());
        assertNull(TestApi.server().userByMobile("13700001007"));
    }

    @Test
    public void resetNeedsDigitsAndLettersInThePassword() {
        String mobile = "13700001008";
        TestApi.server().addUser(mobile, "abc12345", "记不住", 0);
        ForggetPasswordActivity reset = Robolectric.buildActivity(ForggetPasswordActivity.class).setup().get();
        TestApi.type(reset, R.id.et_fogetpass_mobile, mobile);
        TestApi.type(reset, R.id.et_fogetpass_code, "123456");
        TestApi.type(reset, R.id.et_fogetpass_pass, "abcdefgh");
        TestApi.type(reset, R.id.et_fogetpass_confirm_pass, "abcdefgh");
        TestApi.click(reset.findViewById(R.id.tv_submit));
        // Eight letters with no digit fail the password rule, and the toast repeats that rule.
        assertEquals("请输入密码（8-16位数字+字母)", ShadowToast.getTextOfLatestToast());
        TestApi.type(reset, R.id.et_fogetpass_pass, "abcdefg1"); // as the hint asks: sent, and the wrong code refused
        TestApi.type(reset, R.id.et_fogetpass_confirm_pass, "abcdefg1");
        TestApi.click(reset.findViewById(R.id.tv_submit));
        TestApi.awaitToast("验证码错误");
        // The server's stored password is unchanged after the code was refused.
        assertEquals("abc12345", TestApi.server().userByMobile(mobile).getString("password"));
    }
}
