/*
 * Converts between Date and the yyyy-MM-dd HH:mm:ss text form and counts whole days between two
 * dates; each call builds its own SimpleDateFormat, so no formatter is shared between threads.
 */
package com.ixvera.commoncore.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具，格式 yyyy-MM-dd HH:mm:ss
 */
public class DateUtils {

    private static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * "yyyy-MM-dd HH:mm:ss" 转 Date，解析不了返回 null
     */
    public static Date YmdHmsToDate(String time) {
        if (time == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(YMD_HMS, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Date 转 "yyyy-MM-dd HH:mm:ss"
     */
    public static String parseYmdHms(Date date) {
        return new SimpleDateFormat(YMD_HMS, Locale.CHINA).format(date);
    }

    /**
     * 两个日期相差的整天数（end - start），有一个为空时为 0
     */
    public static long daysBetween(Date start, Date end) {
        if (start == null || end == null) {
            return 0;
        }
        // Integer division truncates toward zero: 36 hours gives 1, and minus 36 hours gives -1.
        return (end.getTime() - start.getTime()) / (24L * 60 * 60 * 1000);
    }
}
