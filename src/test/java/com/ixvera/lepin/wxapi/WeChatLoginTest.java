/*
 * Robolectric tests of WeChat sign-in in which the test itself plays the WeChat app.
 * logInWithWeChat taps the WeChat button on LoginActivity, checks the request sent to the
 * com.tencent.mm package, and feeds WXEntryActivity a SendAuth.Resp whose code comes from
 * TestApi.server(). The tests expect a unionid the server does not know to lead to
 * BindMobileActivity, and a bound one straight to MainActivity. Each test compares the server's
 * user record with the id and token the app stored. assertAFriendReads then checks that a second
 * user, logged in afterwards on the same device, sees a chat message the account sent.
 */
package com.ixvera.lepin.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ixvera.lepin.App;
import com.ixvera.lepin.MainActivity;
import com.ixvera.lepin.R;
import com.ixvera.lepin.TestApi;
import com.ixvera.lepin.view.activity.chat.HXChatActivity;
import com.ixvera.lepin.view.activity.login.BindMobileActivity;
import com.ixvera.lepin.view.activity.login.LoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** S3 and S4: log in with WeChat, binding a mobile the first time. The test plays the WeChat app. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    @Before
    public void setUp() throws ReflectiveOperationException {
        TestApi.installWeChat();
    }

    @After
    public void tearDown() {
        // Runs the tasks still queued on the main looper, so work the app posted during the test
        // executes before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The user taps the WeChat button, consents in WeChat, and WeChat opens WXEntryActivity with the
     * code; answers the screen it goes on to.
     */
    private static Intent logInWithWeChat(String unionid, String nickname, Class<?> screen) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The click must start an activity in the WeChat package with the user-info scope; if none
        // starts, the latest toast goes into the failure message.
        TestApi.click(login.findViewById(R.id.login_by_wechat));
        Intent request = shadowOf(login).getNextStartedActivity();
        assertNotNull("no request sent to WeChat (toast: " + ShadowToast.getTextOfLatestToast() + ")", request);
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", request.getStringExtra("_wxapi_sendauth_req_scope"));

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        // The server issues a code bound to the unionid, an openid built from it, and the
        // nickname; for union-new-1 the openid is open-union-new-1.
        resp.code = TestApi.server().issueWechatCode(unionid, "open-" + unionid, nickname);
        resp.state = request.getStringExtra("_wxapi_sendauth_req_state");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                TestApi.weChatAnswer(WXEntryActivity.class, request, resp)).setup().get();
        return TestApi.next(entry, screen);
    }

    /** The signed-in user writes to a friend in the one-to-one chat; the friend logs in on this device and reads it. */
    private static void assertAFriendReads(String friendMobile, String text) {
        // Taken while the WeChat user is still signed in, because the friend's password login
        // further down signs another account in on this device.
        String me = "lp_" + App.mPreferenceProvider.getUId();
        // The friend gets password abc12345, which the login below types, and is addressed in chat
        // as lp_ plus the returned id.
        int friend = TestApi.server().addUser(friendMobile, "abc12345", "微信好友", 1);
        View mine = chat("lp_" + friend);
        ((EditText) TestApi.find(mine, "请输入消息")).setText(text);
        TestApi.click(TestApi.find(mine, "发送"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestApi.type(login, R.id.et_login_mobile, friendMobile);
        TestApi.click(login.findViewById(R.id.tv_pass_login));
        TestApi.type(login, R.id.et_login_code, "abc12345");
        TestApi.click(login.findViewById(R.id.tv_login));
        // The friend's side of the chat is opened only after the login screen has closed.
        TestApi.await(login::isFinishing);
        View theirs = chat(me);
        TestApi.await(() -> TestApi.texts(theirs).contains(text));
    }

    private static View chat(String userId) {
        Intent intent = new Intent(App.mContext, HXChatActivity.class).putExtra("userId", userId).putExtra("chatType", 1);
        return Robolectric.buildActivity(HXChatActivity.class, intent).setup().get().getWindow().getDecorView();
    }

    @Test
    public void unboundAccountBindsAMobileThenEntersMain() {
        Intent next = logInWithWeChat("union-new-1", "微信小乐", BindMobileActivity.class);
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, next).setup().get();
        TestApi.type(bind, R.id.et_fogetpass_mobile, "13922220001");
        TestApi.click(bind.findViewById(R.id.btn_fogetpass_get_code));
        // The code is read from the server once it has recorded one for this mobile, then typed
        // exactly as it was sent.
        TestApi.await(() -> TestApi.server().lastSmsCode("13922220001", 5) != null);
        TestApi.type(bind, R.id.et_fogetpass_code, TestApi.server().lastSmsCode("13922220001", 5));
        TestApi.type(bind, R.id.et_fogetpass_pass, "abc12345678");
        TestApi.click(bind.findViewById(R.id.tv_submit));
        TestApi.next(bind, MainActivity.class);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The server record for the new mobile must carry the WeChat unionid and nickname, and the
        // app must hold that user's id and server token.
        com.alibaba.fastjson.JSONObject user = TestApi.server().userByMobile("13922220001");
        assertEquals("union-new-1", user.getString("wx_unionid"));
        assertEquals("微信小乐", user.getString("user_nickname"));
        assertEquals(user.getString("id"), App.mPreferenceProvider.getUId());
        TestApi.awaitPushAlias(user.getIntValue("id"));
        assertEquals(TestApi.server().tokenOf(user.getIntValue("id")), App.mPreferenceProvider.getToken());
        assertAFriendReads("13922220011", "绑好手机了");
    }

    @Test
    public void boundAccountEntersMainDirectly() {
        int id = TestApi.server().addUser("13922220002", "abc12345678", "老用户", 0);
        // Putting the unionid on an existing record makes the account already bound, so the login
        // is expected to go straight to MainActivity.
        TestApi.server().user(id).put("wx_unionid", "union-bound-2"); // bound earlier (S4)
        logInWithWeChat("union-bound-2", "微信老用户", MainActivity.class);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("" + id, App.mPreferenceProvider.getUId());
        TestApi.awaitPushAlias(id);
        assertEquals(TestApi.server().tokenOf(id), App.mPreferenceProvider.getToken());
        assertAFriendReads("13922220012", "微信登上了");
    }

    @Test
    public void bindRefusesANonNumericCode() {
        Intent next = logInWithWeChat("union-new-3", "微信小拼", BindMobileActivity.class);
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, next).setup().get();
        TestApi.type(bind, R.id.et_fogetpass_mobile, "13922220003");
        // The code contains a letter and none was requested; submit must be refused with a toast,
        // and no account may exist for this mobile afterwards.
        TestApi.type(bind, R.id.et_fogetpass_code, "12a4");
        TestApi.type(bind, R.id.et_fogetpass_pass, "abc12345678");
        TestApi.click(bind.findViewById(R.id.tv_submit));
        assertEquals("验证码必须为数字", ShadowToast.getTextOfLatestToast());
        assertEquals(null, TestApi.server().userByMobile("13922220003"));
    }
}
