package com.taltavel.adwarecleaner.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Keeps the app in the foreground while a scan runs; SERVICE_ID is its notification id. */
public final class ScanForegroundService extends Service {
    public static final int SERVICE_ID = 4101;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
