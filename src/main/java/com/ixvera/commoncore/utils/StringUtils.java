/*
 * Emptiness checks for strings; isEmpty also treats the literal text null as empty, while isBlank
 * ignores whitespace but not that text.
 */
package com.ixvera.commoncore.utils;

/**
 * 字符串判空工具
 */
public class StringUtils {

    /**
     * null、空串或字符串 "null"（拼接 null 得到的文本）都算空。
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }

    /**
     * null 或只含空白字符算空。
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
