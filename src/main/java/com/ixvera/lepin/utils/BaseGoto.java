/*
 * Launches system screens for the caller.
 */
package com.ixvera.lepin.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 跳转系统页面
 */
public class BaseGoto {

    /**
     * 打开拨号界面并填好号码
     */
    public static void toDialMobile(Context context, String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        // A context that is not an Activity has no task to start the dialer in, so
        // FLAG_ACTIVITY_NEW_TASK is required or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
