package com.taltavel.adwarecleaner.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import unnamed.LocalizedStrings;

/** Keeps the app in the foreground while a scan runs; SERVICE_ID is its notification id. */
public final class ScanForegroundService extends Service {
    public static final int SERVICE_ID = 4101;
    public static final String CHANNEL_ID = "scan_service_channel";

    /**
     * Shows the ongoing scan notification on its channel (created on first use) and enters the
     * foreground. The service is not restarted if the process dies; it ends when stopService is
     * called.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(
                CHANNEL_ID, LocalizedStrings.getString("scan_service_channel"), NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_sync)
                .setContentTitle(LocalizedStrings.getString("app_title"))
                .setContentText(LocalizedStrings.getString("scan_service_text"))
                .setOngoing(true)
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(SERVICE_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            startForeground(SERVICE_ID, notification);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
