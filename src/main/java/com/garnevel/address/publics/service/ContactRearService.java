/*
 * Runs a bound service that keeps itself in the foreground with one low-importance notification
 * and can re-post that notification every 30 seconds. onCreate posts it once, if notification
 * permission is granted. A bound client calling startPlay on the returned binder starts a
 * self-rescheduling loop on a static main-thread handler, and onDestroy clears that handler. Every
 * post goes through showForegroundNotification, which creates the channel again on Android O and
 * later and calls startForeground with the same id, so each refresh replaces the previous
 * notification.
 */
package com.garnevel.address.publics.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.garnevel.address.R;
import com.garnevel.address.ui.begin.BeginActivity;

import utils.AppUtils;

public class ContactRearService extends Service {

    /**
     * Refresh period in milliseconds: 1000 * 30 = 30000, so one re-post every 30 seconds.
     */
    public static final long SHOW_SERVICE_NOTIFY_TIME = 1000 * 30;
    /**
     * Static, so it is shared by every instance; onDestroy removes all of its pending callbacks
     * and messages, not only the refresh loop.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final PlayBinder binder = new PlayBinder();

    /**
     * The same binder instance is handed to every client by onBind.
     */
    public class PlayBinder extends Binder {
        public void startPlay() {
            // The runnable reposts itself after each run, so the loop lasts until onDestroy clears
            // the handler; each startPlay call starts another independent loop.
            Runnable refreshRunnable = new Runnable() {
                @Override
                public void run() {
                    // show notify
                    refreshForeground(ContactRearService.this);
                    getMainHandler().postDelayed(this, SHOW_SERVICE_NOTIFY_TIME);
                }
            };
            // With zero delay the first refresh runs on the next main-loop pass, then every 30
            // seconds after that.
            getMainHandler().postDelayed(refreshRunnable, 0);
        }
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public final String createChannel(String channelId, String channelName) {
        // Lowest importance level for the channel that carries the foreground notification.
        int importance = NotificationManager.IMPORTANCE_NONE;
        NotificationChannel chan = new NotificationChannel(channelId, channelName,
                importance);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        service.createNotificationChannel(chan);
        return channelId;
    }

    public final void showForegroundNotification() {
        Intent intent = new Intent(this, BeginActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        String channelId = getPackageName();
        String channelName = getString(R.string.add_service_channel_name);
        // Channels exist only from O; on earlier versions the id is left empty and
        // NotificationCompat ignores it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createChannel(channelId, channelName);
        } else {
            channelId = "";
        }

        String marketChannel = AppUtils.getChannelName(this);
        // Only the icon and accent color depend on the market channel name; both branches use
        // notification id 1, so they replace one another.
        if (!TextUtils.isEmpty(marketChannel) && "华为".equals(marketChannel)) {
            startForeground(1, new NotificationCompat
                    .Builder(this, channelId)
                    .setSmallIcon(R.mipmap.icon_add_notify_huawei)
                    .setColor(ContextCompat.getColor(this, R.color.color_404040))
                    .setCategory(NotificationCompat.CATEGORY_SERVICE)
                    .setWhen(System.currentTimeMillis())
                    .setContentText(getString(R.string.add_service_push_title))
                    .setContentIntent(pendingIntent).build());
        } else {
            startForeground(1, new NotificationCompat
                    .Builder(this, channelId)
                    .setSmallIcon(R.mipmap.icon_add_notify_contact)
                    .setColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
                    .setCategory(NotificationCompat.CATEGORY_SERVICE)
                    .setWhen(System.currentTimeMillis())
                    .setContentText(getString(R.string.add_service_push_title))
                    .setContentIntent(pendingIntent).build());
        }
    }

    public static void refreshForeground(ContactRearService service) {
        service.showForegroundNotification();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Without notification permission the service keeps running without startForeground here,
        // though a later startPlay still calls it every 30 seconds.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        showForegroundNotification();
    }


    @Override
    public void onDestroy() {
        // Passing null removes every callback and message, which stops all refresh loops started
        // by startPlay.
        getMainHandler().removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
