package com.ixvera.lepin.common;

import android.os.Environment;

/**
 * 应用使用的存储目录
 */
public class SystemDir {

    /**
     * 保存分享图片的目录（外部存储下的 share_code）
     */
    public static final String DIR_IMAGE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/share_code";
}
