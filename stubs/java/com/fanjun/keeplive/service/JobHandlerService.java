// Stand-in for KeepLive's JobHandlerService: shows KeepAliveConfig's notification in the foreground and starts LocalService.
package com.fanjun.keeplive.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import lib.keepalive.core.KeepAliveConfig;
import lib.keepalive.core.config.NotificationInfo;

/**
 * A plain Service here, unlike KeepLive's, which is a JobService that schedules jobs.
 */
public class JobHandlerService extends Service {
    private static final String ACTION_CLICK = "keeplive.NOTIFICATION_CLICK";
    private static final String CHANNEL = "keeplive";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationInfo info = KeepAliveConfig.notification;
        if (intent != null && ACTION_CLICK.equals(intent.getAction())) {
            if (info != null && info.clickListener != null) {
                info.clickListener.onNotificationClick(this, intent);
            }
            return START_STICKY;
        }
        if (info != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                        new NotificationChannel(CHANNEL, info.title, NotificationManager.IMPORTANCE_LOW));
            }
            PendingIntent click = PendingIntent.getService(this, 0,
                    new Intent(this, JobHandlerService.class).setAction(ACTION_CLICK), PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = new NotificationCompat.Builder(this, CHANNEL)
                    .setContentTitle(info.title).setContentText(info.description)
                    .setSmallIcon(info.iconRes).setContentIntent(click).build();
            startForeground(1, notification);
        }
        startService(new Intent(this, LocalService.class));
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
