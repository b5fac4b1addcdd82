package com.ixvera.lepin.utils;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.ixvera.lepin.App;
import com.ixvera.lepin.LancherActivity;
import com.ixvera.lepin.api.Constant;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.adapter.EMAChatManager;
import com.hyphenate.chat.adapter.EMAConversation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

/**
 * 角标工具类
 */

public class AngleOfTheMessageNumUtils {

    private static AngleOfTheMessageNumUtils angleOfTheMessageNumUtils;

    /**
     * Creates the instance on first use without taking a lock.
     */
    public static AngleOfTheMessageNumUtils getInstans() {
        if (angleOfTheMessageNumUtils == null) {
            angleOfTheMessageNumUtils = new AngleOfTheMessageNumUtils();
        }

        return angleOfTheMessageNumUtils;
    }

    /**
     * Chooses a launcher badge routine by device brand string. The match is exact and
     * case-sensitive, which is why one brand appears under two spellings. Any brand not listed
     * gets no badge update.
     */
    public void updateUnreadLabel(int unreadMessageCount) {
        Log.e("消息数量", MySystemUtils.getDeviceBrand() + "--------------" + unreadMessageCount);
        if ("Xiaomi".equals(MySystemUtils.getDeviceBrand())) {//小米
            setXiaoMiBadge(unreadMessageCount);
        } else if ("Huawei".equals(MySystemUtils.getDeviceBrand())) {//华为
            huaWeiPush(unreadMessageCount);
        } else if ("HUAWEI".equals(MySystemUtils.getDeviceBrand())) {//华为
            huaWeiPush(unreadMessageCount);
        } else if ("HONOR".equals(MySystemUtils.getDeviceBrand())) {//华为荣耀
            huaWeiPush(unreadMessageCount);
        } else if ("samsung".equals(MySystemUtils.getDeviceBrand())) {
            sanXingBadge(unreadMessageCount);
        } else if ("sony".equals(MySystemUtils.getDeviceBrand())) {
            sendToSony("" + unreadMessageCount);
        } else if ("lenovo".equals(MySystemUtils.getDeviceBrand())) {
            badgeZuk(unreadMessageCount);//联想
        }
    }


    /**
     * 联想Zuk角标实现
     */
    public static void badgeZuk(int badgeCount) {
        // Sends the count through a content-provider call. Nothing here catches a failure of
        // call(), so an unknown provider's exception reaches the caller.
        Bundle extra = new Bundle();
        extra.putInt("app_badge_count", badgeCount);
        App.mContext.getContentResolver().call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, extra);
    }


    /**
     * 华为本机
     *
     * @param count 角标数量
     */
    public static void huaWeiPush(int count) {
        // The launcher keys the badge by package name plus launch class name.
        String launchClassName = Constant.APP_START_THE;//启动页类名
        Bundle b = new Bundle();
        b.putString("package", App.mContext.getPackageName());
        b.putString("class", launchClassName);
        b.putInt("badgenumber", count);
        App.mContext.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"), "change_badge", null, b);

    }


    /**
     * 小米手机,设置桌面小图标
     */

    private static void setXiaoMiBadge(int count) {
        try {
            // First tries reflection: the built notification's "extraNotification" field and its
            // setMessageCount(int). If either is absent, reflection throws and the catch falls
            // back to a broadcast.
            Notification notification = new NotificationCompat.Builder(App.mContext, "badge").build();
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(notification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, count);

        } catch (Exception e) {
            e.printStackTrace();
            Intent localIntent = new Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE");
            localIntent.putExtra("android.intent.extra.update_application_component_name", Constant.APP_START_THE);
            // A count of 0 is sent as an empty string rather than "0". For example, 5 becomes "5"
            // and 0 becomes "".
            localIntent.putExtra("android.intent.extra.update_application_message_text", String.valueOf(count == 0 ? "" : (Object) Integer.valueOf(count)));
            App.mContext.sendBroadcast(localIntent);
        }

    }

    private static void notify(Notification notification, int smallIcon) {
    }

    public void sanXingBadge(int count) {
        String launchClassName = Constant.APP_START_THE;//启动页类名
        // The badge broadcast carries the count, package name and launch class name.
        Intent localIntent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        localIntent.putExtra("badge_count", count);//数量
        localIntent.putExtra("badge_count_package_name", App.mContext.getPackageName());//包名
        localIntent.putExtra("badge_count_class_name", launchClassName);//类名
        App.mContext.sendBroadcast(localIntent);
    }

    /**
     * 获取未读单聊消息 数量
     *
     * @return 未读消息数量
     */
    public static int getUnreadSingleMessageCount() {
        // Sums unread counts across all conversations, leaving out any whose latest message ext
        // contains "em_delete_id". Chat-type conversations with a null ext are skipped, and other
        // types need a non-null latest message and ext to be counted.
        int count = 0;
        EMAChatManager chatManager = (EMAChatManager) ExampleUtil.getSpecifiedFieldObject(EMClient.getInstance().chatManager(), "emaObject");
        List<EMAConversation> conversationList = chatManager.getConversations();
        for (EMAConversation emaConversation : conversationList) {
            if (StringUtils.isEmpty(emaConversation.latestMessage() + ""))
                continue;

            if (emaConversation._getType() == EMAConversation.EMAConversationType.CHAT) {
                if (emaConversation.latestMessage().ext() != null) {
                    if (!emaConversation.latestMessage().ext().containsKey("em_delete_id")) {
                        count += emaConversation.unreadMessagesCount();
                    }
                }
            } else if (emaConversation.latestMessage() != null && emaConversation.latestMessage().ext() != null) {
                if (!emaConversation.latestMessage().ext().containsKey("em_delete_id")) {
                    count += emaConversation.unreadMessagesCount();
                }
            }

        }
        return count;
    }


    /**
     * 索尼角标
     *
     * @param count 角标数量
     */
    private static void sendToSony(String count) {
        boolean isShow = true;
        // "0" hides the badge. Any other string is shown as the badge text.
        if ("0".equals(count)) {
            isShow = false;
        }
        Intent localIntent = new Intent();
        localIntent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", isShow);//是否显示
        localIntent.setAction("com.sonyericsson.home.action.UPDATE_BADGE");
        // This routine uses LancherActivity's class name instead of Constant.APP_START_THE.
        localIntent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", LancherActivity.class.getName());//启动页
        localIntent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", count);//数字
        localIntent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", App.mContext.getPackageName());//包名
        App.mContext.sendBroadcast(localIntent);
    }

    /**
     * 根据进程ID获取进程名
     *
     * @param pID 进程ID
     * @return 进程名，未找到时为null
     */
    private String getAppName(int pID) {
        // Returns the process name for pID, or null if no running process has that id.
        String processName = null;
        ActivityManager am = (ActivityManager) App.mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> i = l.iterator();
        PackageManager pm = App.mContext.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;

                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }


}
