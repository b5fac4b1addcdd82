/*
 * Drives MainActivity under Robolectric against the API and checks the toast a user sees when the
 * server refuses a request and when the server cannot be reached.
 */
package com.ixvera.lepin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.ixvera.lepin.api.NetUrlUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** How a reply reaches the screens: a refusal with the server's message, no answer at all. */
@RunWith(RobolectricTestRunner.class)
public class ApiReplyTest {

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refusalShowsTheServersMessage() {
        // An empty user id together with a token the server does not know turns the message page's
        // request into a refused one.
        App.mPreferenceProvider.setUId("");
        App.mPreferenceProvider.setToken("no-such-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApi.click(main.findViewById(R.id.rb_main_message));
        ((ViewPager) main.findViewById(R.id.vp_message)).setCurrentItem(1);
        // The second page of the message tab loads once it is shown, and the awaited toast carries
        // the server's refusal message.
        TestApi.awaitToast("请先登录");
    }

    @Test
    public void noAnswerShowsConnectionFailed() {
        String singles = NetUrlUtils.SINGLE_MEN_AND_WOMEB;
        // Nothing listens on port 1 of the loopback address, so the request fails to connect.
        NetUrlUtils.SINGLE_MEN_AND_WOMEB = "http://127.0.0.1:1/closed";
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TestApi.click(main.findViewById(R.id.rb_main_single));
            TestApi.awaitToast("~连接服务器失败~");
        } finally {
            // The URL is a shared static, so it is restored even when the wait fails, which gives
            // later tests the real address back.
            NetUrlUtils.SINGLE_MEN_AND_WOMEB = singles;
        }
    }
}
