/*
 * Reports whether the user allows this app to post notifications, asking NotificationManagerCompat
 * so the same call serves every supported API level.
 */
package com.example.x.hotelmanagement.utils.JPushManager;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * 通知权限工具类
 */
public class NotificationsUtils {

    private NotificationsUtils() {
    }

    /**
     * 应用是否允许发送通知
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
