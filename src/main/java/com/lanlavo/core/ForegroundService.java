/*
 * Base for services that move themselves to the foreground on create and on each start command. On
 * Android 8.0 and later it registers a low-importance notification channel, shows notification 102
 * on it, and schedules a DelayedStopRunnable on the main thread after the delay a subclass gives
 * through getDelayMillis(). On older versions startForegroundNotification does nothing. The two
 * static helpers remove the notification again.
 */
package com.lanlavo.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import support.DelayedStopRunnable;
import cui.StringDecoder;

public abstract class ForegroundService extends ForegroundServiceBase {
    public final int notificationId = 102;
    public final String channelId = StringDecoder.decode("");

    /**
     * Passing true to stopForeground also removes the notification, not just the foreground state.
     */
    public static final void stopForegroundOf(ForegroundService foregroundService) {
        foregroundService.stopForeground(true);
    }

    private void stopForegroundNotification() {
        stopForeground(true);
    }

    private void idleLoopA() {
        for (int i = 0; i < 93; i++) {
        }
        doubledSimpleName();
    }

    private void idleLoopB() {
        for (int i = 0; i < 27; i++) {
        }
        doubledSimpleName();
    }

    private String doubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public final void startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The builder is tied to channelId, and the channel itself is registered further down,
            // before startForeground uses this notification.
            Notification.Builder builder = new Notification.Builder(this, this.channelId);
            try {
                builder.setContentTitle(StringDecoder.decode("")).setContentText(StringDecoder.decode("")).setSmallIcon(getApplicationContext().getApplicationInfo().icon);
            } catch (Exception e) {
                idleLoopA();
                e.printStackTrace();
                idleSpin();
                idleSpin();
            }
            NotificationChannel notificationChannel = new NotificationChannel(this.channelId, StringDecoder.decode(""), NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(""));
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
                startForeground(this.notificationId, builder.build());
                doubledSimpleName();
                // This runs on every call, so each onStartCommand queues another delayed runnable
                // alongside any still pending.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedStopRunnable(this), getDelayMillis());
                return;
            }
            // Without a NotificationManager the notification cannot be posted, so the method fails
            // here instead of continuing.
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return new ForegroundServiceBase.ServiceBinder();
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        startForegroundNotification();
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if it is killed, and that
        // recreation runs onCreate, which shows the notification again.
        startForegroundNotification();
        return Service.START_STICKY;
    }

    public static void stopForegroundService(ForegroundService foregroundService) {
        foregroundService.stopForegroundNotification();
    }

    public abstract long getDelayMillis();

    public void idleSpin() {
        for (int i = 0; i < 84; i++) {
        }
    }
}
