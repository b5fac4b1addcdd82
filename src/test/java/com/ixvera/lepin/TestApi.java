package com.ixvera.lepin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.config.MessageEvent;
import com.ixvera.lepin.api.Constant;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.apiserver.ApiServer;
import com.ixvera.lepin.view.activity.login.RegisterActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The API stand-in, started once per JVM on the port surefire reserved (NetUrlUtils reads the same
 * address from "api.host"), the waits a test needs for the app's calls to come back, and the steps
 * the tests share: signing in, reading and tapping a screen, following the screen it starts, and
 * playing the outside apps (picker, location, WeChat).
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

    /** Logs the chat client in as this chat user ("lp_" + id), as the app's login does. */
    public static void emLogin(String user) {
        EMClient.getInstance().login(user, "123456", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /** A plan the user ordered (order_type 2 top-up, 5 VIP, 6 chat minutes) and the pay provider's notice that it is paid. */
    public static void paid(int userId, int orderType, int productId) {
        String sn = post(NetUrlUtils.PAY_PLACE_ORDER, server().login(userId), "order_type", orderType, "product_id", productId)
                .getJSONObject("data").getString("order_sn");
        server().markPaid(sn);
    }

    /** The stand-in's records of this kind that belong to the user. */
    public static List<JSONObject> records(String kind, int userId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : server().records(kind)) {
            if (o.getIntValue("user_id") == userId) {
                out.add(o);
            }
        }
        return out;
    }

    /** Calls the stand-in as the app would (form post with the user's token); answers the envelope. */
    public static JSONObject post(String url, String token, Object... keyValues) {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(String.valueOf(keyValues[i]), String.valueOf(keyValues[i + 1]));
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).header("token", token).post(form.build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return com.alibaba.fastjson.JSON.parseObject(response.body().string());
        } catch (IOException e) {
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
                        + ShadowToast.getTextOfLatestToast() + "; calls in flight: " + callsInFlight());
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
     * Taps a view as a user can (drawn, shown, enabled and with a size a finger can hit) and lets ButterKnife's debounce reset, so the
     * next click in this JVM counts.
     */
    public static void click(View view) {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        main.idle(); // a user taps what has been drawn
        if (!view.isShown() || !view.isEnabled() || view.getWidth() == 0 || view.getHeight() == 0) {
            fail("a user can't tap " + view + (view instanceof TextView ? " " + ((TextView) view).getText() : "")
                    + (!view.isEnabled() ? " (disabled)" : view.isShown() ? " (no size)" : " (not shown)"));
        }
        view.performClick();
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

    /** Waits until the latest toast says this. */
    public static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The texts a user sees on a screen, joined by "|". */
    public static String screen(Activity activity) {
        return String.join("|", texts(root(activity)));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The first shown text view under root with this text (or, for an edit box, this hint); null if none. */
    public static <T extends TextView> T find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView) {
            TextView view = (TextView) root;
            if (text.equals(view.getText().toString().trim())
                    || (view instanceof EditText && view.getHint() != null && text.equals(view.getHint().toString()))) {
                @SuppressWarnings("unchecked") T found = (T) view;
                return found;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (the child of the nearest RecyclerView above it) that shows this text, under root. */
    public static View row(View root, String text) {
        View found = findRow(root, text, null);
        if (found == null) {
            throw new AssertionError("no row " + text + " in " + texts(root));
        }
        return found;
    }

    private static View findRow(View view, String text, View row) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (row != null && view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return row;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findRow(group.getChildAt(i), text, view instanceof RecyclerView ? group.getChildAt(i) : row);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row at this adapter position, once the list shows it. */
    public static View row(RecyclerView list, int position) {
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view with this id that is not in a list (a list's rows may have one with the same id). */
    public static <T extends View> T findOutsideLists(View root, int id) {
        if (root.getId() == id) {
            @SuppressWarnings("unchecked") T found = (T) root;
            return found;
        }
        if (root instanceof ViewGroup && !(root instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findOutsideLists(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The resource an image view shows, 0 for none. */
    public static int icon(Activity activity, int id) {
        android.graphics.drawable.Drawable drawable = ((ImageView) activity.findViewById(id)).getDrawable();
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    /** The content of the latest popup window, null if none. */
    public static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window == null ? null : window.getContentView();
    }

    public static MessageEvent<?> sticky() {
        return EventBus.getDefault().getStickyEvent(MessageEvent.class);
    }

    /** The next screen the activity started, null if none (a permission request is not a screen). */
    public static Intent nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** Waits until the activity starts another screen; answers its intent, checked to be that screen's. */
    public static Intent next(Activity from, Class<?> screen) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextScreen(from)) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The screen the activity starts, opened as Android opens it. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, next(from, screen)).setup().get();
    }

    /** Taps a view of the activity and opens the screen it starts. */
    public static <T extends Activity> T follow(Activity from, int id, Class<T> screen) {
        click(from.findViewById(id));
        return follow(from, screen);
    }

    /** Answers the picker the screen opened with `count` picked images, each of one new colour; answers the first one's colour. */
    public static int pick(Activity screen, int count) throws IOException {
        ArrayList<LocalMedia> list = new ArrayList<>();
        int first = 0xff000000 | (picked += 0x3f5a27);
        for (int i = 0; i < count; i++) {
            File photo = File.createTempFile("photo", ".png");
            android.graphics.Bitmap image = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
            image.eraseColor(first ^ i);
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
                image.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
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
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        return first;
    }

    private static int picked;

    /** Fills the register screen as a user does (the SMS code asked for first) and taps 注册; answers the screen. */
    public static RegisterActivity register(String mobile, String nickname, String inviteCode) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_register_mobile, mobile);
        type(register, R.id.et_register_invitation_code, inviteCode);
        click(register.findViewById(R.id.btn_register_get_code));
        await(() -> server().lastSmsCode(mobile, 1) != null);
        type(register, R.id.et_register_code, server().lastSmsCode(mobile, 1));
        type(register, R.id.et_nickname, nickname);
        type(register, R.id.et_register_pass, "abc12345");
        type(register, R.id.et_register_confirm_pass, "abc12345");
        click(register.findViewById(R.id.tv_register));
        return register;
    }

    /** Waits until the app logs, from its push alias callback, that the push service set this user's alias. */
    public static void awaitPushAlias(int userId) {
        await(() -> org.robolectric.shadows.ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> ("推送*****" + userId).equals(log.msg)));
    }

    /** The device's location fix, from GPS and the network alike. */
    public static void setLocation(double latitude, double longitude) {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setTime(System.currentTimeMillis());
            shadowOf(manager).setLastKnownLocation(provider, location);
        }
    }

    /** WeChat, installed: signed as the OpenSDK checks, with its pay entry. */
    public static void installWeChat() throws ReflectiveOperationException {
        java.lang.reflect.Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) cert.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** WeChat's answer to a request the app sent it, the way WeChat answers an app: it opens the app's entry screen. */
    public static Intent weChatAnswer(Class<? extends Activity> entry, Intent request, BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + Constant.SX_APP_ID;
        int sdkVersion = request.getIntExtra("_mmessage_sdkVersion", 0);
        return new Intent(App.mContext, entry).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }
}
