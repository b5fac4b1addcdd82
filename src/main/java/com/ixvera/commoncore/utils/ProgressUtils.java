/*
 * Keeps one static progress dialog: showing a new one first dismisses and drops the previous, so
 * at most one is on screen through this class.
 */
package com.ixvera.commoncore.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局加载框，同一时间只显示一个
 */
public class ProgressUtils {

    private static ProgressDialog dialog;

    public static void showDialog(Context context) {
        dissDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
