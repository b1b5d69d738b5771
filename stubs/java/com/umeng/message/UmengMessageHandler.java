// Stand-in for Umeng push's message handler (com.umeng.message, not served): a message handed to
// handleMessage is shown as the notification that getNotification builds.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    private static final String CHANNEL = "umeng_push";
    private int nextId;

    public void handleMessage(Context context, UMessage msg) {
        Notification notification = getNotification(context, msg);
        if (notification == null) {
            Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                    ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
            int icon = context.getApplicationInfo().icon;
            notification = builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                    .setContentTitle(msg.title).setContentText(msg.text).setAutoCancel(true).build();
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // At most the display number of notifications stay: ids go round.
        int max = Math.max(1, PushAgent.getInstance(context).getDisplayNotificationNumber());
        manager.notify(CHANNEL, nextId++ % max, notification);
    }

    /** Builds the notification shown for msg; null gives a plain one. */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
