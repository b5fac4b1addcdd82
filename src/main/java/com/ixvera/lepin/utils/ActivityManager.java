/*
 * Registry of open activities, used to finish every screen of one class or all screens at once;
 * BaseActivity adds each screen in onCreate and removes it in onDestroy.
 */
package com.ixvera.lepin.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 打开着的 Activity 的登记表，用来按类关闭或全部关闭
 */
public class ActivityManager {

    private static ActivityManager instance;

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭该类的所有 Activity
     */
    public void killActivity(Class<?> cls) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Only an exact class match counts, so subclasses of cls stay open; removing through
            // the iterator avoids a ConcurrentModificationException.
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 关闭所有 Activity
     */
    public void killAllActivity() {
        // Copy, then clear, so the loop never walks the list while a finishing screen's
        // removeActivity changes it.
        List<Activity> all = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : all) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
