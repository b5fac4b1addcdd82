package com.ixvera.lepin.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** S3 and S4: log in with WeChat, binding a mobile the first time. The test plays the WeChat app. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    /** WeChat's signing certificate, the one the OpenSDK checks (WXApiImplComm.validateAppSignature). */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    @Before
    public void setUp() {
        TestApi.server();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user taps the WeChat button, consents in WeChat, and WeChat opens WXEntryActivity with the code. */
    private static Intent logInWithWeChat(String unionid, String nickname) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestApi.click(login.findViewById(R.id.login_by_wechat));
        Intent request = shadowOf(login).getNextStartedActivity();
        assertNotNull("no request sent to WeChat (toast: " + ShadowToast.getTextOfLatestToast() + ")", request);
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", request.getStringExtra("_wxapi_sendauth_req_scope"));

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = TestApi.server().issueWechatCode(unionid, "open-" + unionid, nickname);
        resp.state = request.getStringExtra("_wxapi_sendauth_req_state");
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + com.ixvera.lepin.api.Constant.SX_APP_ID;
        int sdkVersion = request.getIntExtra("_mmessage_sdkVersion", 0);
        Intent answer = new Intent(App.mContext, WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum",
                        com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        Intent[] next = new Intent[1];
        TestApi.await(() -> (next[0] = shadowOf(entry).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void type(BindMobileActivity bind, int id, String text) {
        ((EditText) bind.findViewById(id)).setText(text);
    }

    /** The signed-in user writes to a friend in the one-to-one chat; the friend logs in on this device and reads it. */
    private static void assertAFriendReads(String friendMobile, String text) {
        String me = "lp_" + App.mPreferenceProvider.getUId();
        int friend = TestApi.server().addUser(friendMobile, "abc12345", "微信好友", 1);
        ArrayList<View> send = new ArrayList<>();
        chat("lp_" + friend).findViewsWithText(send, "发送", View.FIND_VIEWS_WITH_TEXT);
        ((EditText) ((ViewGroup) send.get(0).getParent()).getChildAt(1)).setText(text); // the box left of 礼物 and +
        TestApi.click(send.get(0));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText(friendMobile);
        TestApi.click(login.findViewById(R.id.tv_pass_login));
        ((EditText) login.findViewById(R.id.et_login_code)).setText("abc12345");
        TestApi.click(login.findViewById(R.id.tv_login));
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
        Intent next = logInWithWeChat("union-new-1", "微信小乐");
        assertEquals(BindMobileActivity.class.getName(), next.getComponent().getClassName());
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, next).setup().get();
        type(bind, R.id.et_fogetpass_mobile, "13922220001");
        TestApi.click(bind.findViewById(R.id.btn_fogetpass_get_code));
        TestApi.await(() -> TestApi.server().lastSmsCode("13922220001", 5) != null);
        type(bind, R.id.et_fogetpass_code, TestApi.server().lastSmsCode("13922220001", 5));
        type(bind, R.id.et_fogetpass_pass, "abc12345678");
        TestApi.click(bind.findViewById(R.id.tv_submit));
        Intent[] main = new Intent[1];
        TestApi.await(() -> (main[0] = shadowOf(bind).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), main[0].getComponent().getClassName());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        com.alibaba.fastjson.JSONObject user = TestApi.server().userByMobile("13922220001");
        assertEquals("union-new-1", user.getString("wx_unionid"));
        assertEquals("微信小乐", user.getString("user_nickname"));
        assertEquals(user.getString("id"), App.mPreferenceProvider.getUId());
        assertEquals(TestApi.server().tokenOf(user.getIntValue("id")), App.mPreferenceProvider.getToken());
        assertAFriendReads("13922220011", "绑好手机了");
    }

    @Test
    public void boundAccountEntersMainDirectly() {
        int id = TestApi.server().addUser("13922220002", "abc12345678", "老用户", 0);
        TestApi.server().user(id).put("wx_unionid", "union-bound-2"); // bound earlier (S4)
        Intent next = logInWithWeChat("union-bound-2", "微信老用户");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("" + id, App.mPreferenceProvider.getUId());
        assertEquals(TestApi.server().tokenOf(id), App.mPreferenceProvider.getToken());
        assertAFriendReads("13922220012", "微信登上了");
    }

    @Test
    public void bindRefusesANonNumericCode() {
        Intent next = logInWithWeChat("union-new-3", "微信小拼");
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, next).setup().get();
        type(bind, R.id.et_fogetpass_mobile, "13922220003");
        type(bind, R.id.et_fogetpass_code, "12a4");
        type(bind, R.id.et_fogetpass_pass, "abc12345678");
        TestApi.click(bind.findViewById(R.id.tv_submit));
        assertEquals("验证码必须为数字", ShadowToast.getTextOfLatestToast());
        assertEquals(null, TestApi.server().userByMobile("13922220003"));
    }
}
