package com.ixvera.lepin;

import static org.junit.Assert.fail;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.lepin.apiserver.ApiServer;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The API stand-in, started once per JVM on the port surefire reserved (NetUrlUtils reads the same
 * address from "api.host"), and the waits a test needs for the app's calls to come back.
 */
public final class TestApi {
    private static ApiServer server;

    private TestApi() {
    }

    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = ApiServer.start(Integer.getInteger("test.api.port", 0));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            if (System.getProperty("api.host") == null) { // run outside surefire, e.g. from an IDE
                System.setProperty("api.host", server.url());
                System.setProperty("wx.api.host", server.url());
            }
        }
        return server;
    }

    /** Signs in a new user the way UserUtils.saveData stores a login; answers the user's id. */
    public static int signIn(String mobile, String nickname) {
        int id = server().addUser(mobile, "abc12345", nickname, 0);
        App.mPreferenceProvider.setUId("" + id);
        App.mPreferenceProvider.setToken(server().login(id));
        App.mPreferenceProvider.setUserName(nickname);
        App.mPreferenceProvider.setPhone(mobile);
        return id;
    }

    /** Runs the main looper until done holds (replies from OkHttp's threads are posted to it). */
    public static void await(BooleanSupplier done) {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        main.idle();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                fail("timed out waiting for the main looper");
            }
            main.poll(50);
            main.idle();
        }
    }

    /** Clicks and lets ButterKnife's debounce reset, so the next click in this JVM counts. */
    public static void click(View view) {
        view.performClick();
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        main.idle();
    }

    /** The texts a user sees in a view tree, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
