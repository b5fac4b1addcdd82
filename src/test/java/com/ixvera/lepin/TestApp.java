package com.ixvera.lepin;

import com.ixvera.lepin.view.fragment.message.GroupListFragment;
import com.luck.picture.lib.tools.DoubleUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

/**
 * The Application Robolectric creates for each test in place of {@link App} (its "Test" + name
 * rule): the API stand-in (started once per JVM), App's set-up, and the statics a device would start afresh: a new EventBus, so screens and
 * sticky events of earlier tests in the same JVM receive and leave nothing, PictureSelector's
 * double-tap guard, which counts real time across tests, ButterKnife's click debounce (a test that
 * ends right after a click leaves it shut: its re-enabling post is dropped with the looper's queue)
 * and the tab GroupListFragment keeps in a static.
 * <p>
 * After each test it also lets the calls the test's screens made to the API finish, so that their
 * answers land in this test's main looper, which Robolectric then empties, and not in the next
 * test's, where they would run the old screens' code (a process that ended gets no answers).
 */
public class TestApp extends App implements TestLifecycleApplication {

    @Override
    public void onCreate() {
        TestApi.server();
        try {
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
            Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.set(null, 0L);
            Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        GroupListFragment.type = 0;
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /** Runs after the test, before Robolectric resets the main looper: waits out the calls still in flight. */
    @Override
    public void afterTest(Method method) {
        okhttp3.Dispatcher dispatcher = TestApi.dispatcher();
        if (!idle(dispatcher, 10)) {
            dispatcher.cancelAll(); // a call the stand-in never answers: end it like a process that dies
            idle(dispatcher, 5);
        }
    }

    private static boolean idle(okhttp3.Dispatcher dispatcher, int seconds) {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
            if (System.nanoTime() > deadline) {
                return false;
            }
            java.util.concurrent.locks.LockSupport.parkNanos(TimeUnit.MILLISECONDS.toNanos(1));
        }
        return true;
    }
}
