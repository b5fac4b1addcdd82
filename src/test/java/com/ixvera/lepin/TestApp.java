package com.ixvera.lepin;

import com.luck.picture.lib.tools.DoubleUtils;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

/**
 * The Application Robolectric creates for each test in place of {@link App} (its "Test" + name
 * rule): App's set-up, and the statics a device would start afresh: a new EventBus, so screens and
 * sticky events of earlier tests in the same JVM receive and leave nothing, and PictureSelector's
 * double-tap guard, which counts real time across tests.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        try {
            Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
            defaultInstance.setAccessible(true);
            defaultInstance.set(null, null);
            Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
