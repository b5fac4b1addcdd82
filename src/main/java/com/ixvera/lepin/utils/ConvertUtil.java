/*
 * Parses strings to float, double or int. Null, empty or unparseable input returns the default the
 * caller passes in.
 */
package com.ixvera.lepin.utils;

import android.text.TextUtils;

public class ConvertUtil {
    /**
     * Float.parseFloat tolerates leading and trailing whitespace, unlike the int version.
     */
    public static float convertToFloat(String str, float defaultVal){
        if (TextUtils.isEmpty(str))
            return defaultVal;

        try {
            return Float.parseFloat(str);
        }
        catch (Exception e) {
            return defaultVal;
        }
    }

    public static double convertToDouble(String str, double defaultVal){
        if (TextUtils.isEmpty(str))
            return defaultVal;

        try {
            return Double.parseDouble(str);
        }
        catch (Exception e) {
            return defaultVal;
        }
    }

    /**
     * Integer.parseInt rejects decimals and surrounding spaces, so "12.5" and " 3" both return
     * defaultVal. Values beyond int range return it too.
     */
    public static int convertToInt(String str, int defaultVal){
        if (TextUtils.isEmpty(str))
            return defaultVal;

        try {
            return Integer.parseInt(str);
        }
        catch (Exception e) {
            return defaultVal;
        }
    }
}
