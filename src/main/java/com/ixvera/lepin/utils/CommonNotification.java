/*
 * Posts a notification that opens a given Intent and mirrors an unread count on the app badge. The
 * NotificationManager and, on Android O and later, channel "1" are created on the first send and
 * kept in static fields. cancelAll therefore has an effect only after a send has run.
 */
package com.ixvera.lepin.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

/**
 * 通知管理
 */
public class CommonNotification {

    private static NotificationChannel channel;

    private static NotificationManager manager;

    /**
     * Throwing here means that even reflection cannot produce an instance.
     */
    private CommonNotification() throws InstantiationException {
        throw new InstantiationException("This class is not for instantiation");
    }

    /**
     * context supplies the system service, the PendingIntent and the badge's application context,
     * while context2 builds the notification. id is both the PendingIntent request code and the
     * notification id, so a repeated id replaces the earlier notification and, through
     * FLAG_UPDATE_CURRENT, updates its intent's extras.
     */
    public static void sendNotification(Intent intent, String title, String text, int unReadCount, int id,Context context,Context context2) {
        if (manager == null) {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // Built and registered once per process; later calls reuse the static channel.
        if (channel == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel("1", "Channel1", NotificationManager.IMPORTANCE_HIGH);
            //指示灯
            channel.enableLights(true);
            //绕过免打扰模式
            channel.setBypassDnd(true);
            channel.enableVibration(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
        // setFlags replaces any flags already on the intent before the others are added.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder;
        // On O and later the builder needs a channel id, and it matches the channel created above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            builder = new Notification.Builder(context2,"1");
        }else {
            builder = new Notification.Builder(context2);
        }
        builder.setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(android.R.drawable.stat_notify_chat) //小图标必须设置
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setNumber(unReadCount);
        Notification notification = builder.build();
        // A badge failure is printed and does not stop the notification from being posted.
        try {
            BadgeUtil.setBadgeCount(context.getApplicationContext(),unReadCount, notification);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (manager != null) {
            manager.notify(id, notification);
        }
    }

    public static void cancelAll() {
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
