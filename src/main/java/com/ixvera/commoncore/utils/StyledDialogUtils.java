/*
 * Lazily creates one shared instance that holds a loading dialog; dismissLoading closes the dialog
 * only if it is showing, and always clears the reference.
 */
package com.ixvera.commoncore.utils;

import android.app.Dialog;

/**
 * 加载框管理（单例）
 */
public class StyledDialogUtils {

    private static StyledDialogUtils instance;

    private Dialog loadingDialog;

    public static StyledDialogUtils getInstance() {
        if (instance == null) {
            instance = new StyledDialogUtils();
        }
        return instance;
    }

    /**
     * 关闭正在显示的加载框
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
