/*
 * Holds the Umeng app key, channel id and message secret plus the WeChat app id and secret as
 * mutable public static strings.
 */
package com.ixvera.lepin.utils;

public class UMengHelper {

    public static String APP_KEY = "YOUR_UMENG_APP_KEY";

    public static String CHANNEL_ID = "umeng";

    public static String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    public static String WEIXIN_APP_KEY = "YOUR_WEIXIN_APP_ID";

    public static String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";
}
