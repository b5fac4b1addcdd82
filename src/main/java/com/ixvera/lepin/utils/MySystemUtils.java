/*
 * Reports device details from android.os.Build, here the brand string.
 */
package com.ixvera.lepin.utils;

import android.os.Build;

/**
 * 系统信息
 */
public class MySystemUtils {

    /**
     * 手机厂商，如 "Xiaomi"、"HUAWEI"
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
