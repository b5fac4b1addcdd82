/*
 * Reads screen width and height from the display metrics and looks up the status and navigation
 * bar heights from the platform's dimension resources by name.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtils {

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The value follows the current orientation, as the display metrics do.
        return dm.widthPixels;
    }

    /**
     * 屏幕高度（px，不含状态栏和导航栏以外的系统装饰）
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusHeight(Context context) {
        return getDimenByName(context, "status_bar_height");
    }

    /**
     * 导航栏高度（px）
     */
    public static int getNavigationBarHeight(Context context) {
        return getDimenByName(context, "navigation_bar_height");
    }

    private static int getDimenByName(Context context, String name) {
        int resourceId = context.getResources().getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, in which case the height is
        // reported as 0.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
