package com.ixdelin.unionint.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.ixdelin.unionint.R;

/**
 * Runs in the foreground while the emergency messaging is on (started and stopped by
 * HomeFragment). Texting itself goes through the SMS app, so the service only keeps the state.
 */
public class AutoMessagingService extends Service {
    private static final String CHANNEL_ID = "auto_messaging";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Emergency messaging", NotificationManager.IMPORTANCE_LOW));
        }
        startForeground(1, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Emergency messaging is on")
                .setSmallIcon(R.mipmap.ic_launcher).build());
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
