/*
 * Registers a notification channel with default importance, no vibration and full lockscreen
 * visibility, then returns the given id so callers can pass it straight to a notification builder.
 */
package com.teldatec.universe.kiya.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationKiyaChannelId {
    public static String createNotificationChannelIdKiya(Context context, String channelID, String channelNAME, String description){
        NotificationManager notificationManager;
        // Channels exist only from API 26; on older versions nothing is registered, but the id is
        // still returned.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            int importance=NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel=new NotificationChannel(
                    channelID,
                    channelNAME,
                    importance
            );
            channel.setDescription(description);
            channel.enableVibration(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager=
                    (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
        return channelID;
    }
}
