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

    /** Calls the stand-in as the app would (form post with the user's token); answers the envelope. */
    public static com.alibaba.fastjson.JSONObject post(String url, String token, Object... keyValues) {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(String.valueOf(keyValues[i]), String.valueOf(keyValues[i + 1]));
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).header("token", token).post(form.build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return com.alibaba.fastjson.JSON.parseObject(response.body().string());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until done holds (replies from OkHttp's threads are posted to it, and
     * views redraw on frames of the looper's clock).
     */
    public static void await(BooleanSupplier done) {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(Integer.getInteger("await.s", 10));
        main.idle();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                fail("timed out waiting for the main looper; windows: " + windows() + " toast: "
                        + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "; calls in flight: " + callsInFlight());
            }
            main.poll(50);
            main.idleFor(java.time.Duration.ofMillis(50)); // app time too: layout passes wait for frames
        }
    }

    /**
     * Runs the main looper until every call the app made to the API has been answered and the
     * answer handled (including calls that answers made in turn): the screen shows what it loaded,
     * and no late answer will overwrite what the test does next. A refresh that a
     * SmartRefreshLayout has yet to start is not a call yet: wait for its header to go first.
     */
    public static void awaitAnswers() {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        await(() -> {
            if (callsInFlight() > 0) {
                return false;
            }
            main.idle(); // the answers OkHttp's threads posted before they finished
            return callsInFlight() == 0;
        });
    }

    /** Calls of the app's HTTP client (BaseOkHttpClient) queued or running, with their answers not yet posted. */
    public static int callsInFlight() {
        okhttp3.Dispatcher dispatcher = dispatcher();
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
    }

    static okhttp3.Dispatcher dispatcher() {
        try {
            java.lang.reflect.Field client = com.ixvera.lepin.api.BaseOkHttpClient.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            return ((okhttp3.OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of every window the app shows (activities, dialogs), for messages. */
    private static String windows() {
        List<String> out = new ArrayList<>();
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            for (Object root : new ArrayList<>((List<?>) views.get(global))) {
                out.add(((View) root).getClass().getSimpleName() + texts((View) root));
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            out.add("(" + e + ")");
        }
        return out.toString();
    }

    /**
     * Taps a view as a user can (shown and enabled) and lets ButterKnife's debounce reset, so the
     * next click in this JVM counts.
     */
    public static void click(View view) {
        if (!view.isShown() || !view.isEnabled()) {
            fail("a user can't tap " + view + (view instanceof TextView ? " " + ((TextView) view).getText() : "")
                    + (view.isEnabled() ? " (not shown)" : " (disabled)"));
        }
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
