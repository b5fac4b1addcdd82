/*
 * Converts dp to pixels through one shared instance.
 */
package com.ixvera.video.utils;

import android.content.Context;

/**
 * 尺寸换算（单例，调用方写 DisplayUtils.INSTANCE.dp2px）
 */
public final class DisplayUtils {

    public static final DisplayUtils INSTANCE = new DisplayUtils();

    private DisplayUtils() {
    }

    public int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
