package com.ixvera.lepin.utils;

/**
 * 字符串判空：isEmpty / isBlank 沿用 commoncore 的 StringUtils，这里只加 isNullOrEmpty
 */
public class StringUtils extends com.ixvera.commoncore.utils.StringUtils {

    /**
     * null、空白串或字符串 "null"（如 "" + null）都算空
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str.trim());
    }
}
