/*
 * Sets the launcher badge to count by handing it to AngleOfTheMessageNumUtils.updateUnreadLabel.
 */
package com.ixvera.lepin.utils;

import android.app.Notification;
import android.content.Context;

/**
 * 桌面角标：按机型设角标的做法都在 AngleOfTheMessageNumUtils 里，这里转给它
 */
public class BadgeUtil {

    public static void setBadgeCount(Context context, int count, Notification notification) {
        AngleOfTheMessageNumUtils.getInstans().updateUnreadLabel(count);
    }
}
