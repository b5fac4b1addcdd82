/*
 * Colors the status bar by darkening a color under a black overlay of the given strength. setColor
 * switches the window to drawing its own status bar background, then applies the color computed by
 * calculateStatusColor.
 */
package com.ixvera.lepin.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

import com.ixvera.commoncore.utils.StatusBarUtils;

/**
 * 状态栏工具：高度等沿用 commoncore 的 StatusBarUtils，这里加上带透明度的着色
 */
public class StatusBarUtil extends StatusBarUtils {

    /**
     * 给状态栏着色
     *
     * @param color          颜色值
     * @param statusBarAlpha 叠加的黑色透明度 0 - 255
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        // The translucent flag has to be off and the system-bar-background flag on for
        // setStatusBarColor to take effect.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(calculateStatusColor(color, statusBarAlpha));
    }

    private static int calculateStatusColor(int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        // Each channel is scaled by 1 - alpha/255 and rounded. For example, rgb(200,100,50) with
        // alpha 51 gives a factor of 0.8 and rgb(160,80,40), while alpha 255 gives black. The
        // result is always opaque, whereas alpha 0 returns the color untouched, including its own
        // alpha.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.rgb(red, green, blue);
    }
}
