/*
 * Robolectric tests of ContactRearService's foreground notification. With the notification
 * permission granted, creating the service posts it on a channel named after the package, and
 * tapping it opens BeginActivity. Starting play through the binder reposts it every
 * SHOW_SERVICE_NOTIFY_TIME milliseconds until the service is destroyed. Without the permission
 * nothing is posted.
 */
package com.garnevel.address.publics.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.garnevel.address.R;
import com.garnevel.address.ui.begin.BeginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ContactRearServiceTest {

    @Test
    public void postsNotificationAndRefreshesItThroughBinder() {
        // Granted before create, since the service posts only when it holds the permission, as the
        // second test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ServiceController<ContactRearService> controller = Robolectric.buildService(ContactRearService.class).create();
        ContactRearService service = controller.get();
        Notification first = shadowOf(service).getLastForegroundNotification();
        assertEquals(service.getString(R.string.add_service_push_title), first.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertEquals(service.getPackageName(), first.getChannelId());
        assertEquals(service.getString(R.string.add_service_channel_name),
                service.getSystemService(NotificationManager.class).getNotificationChannel(first.getChannelId()).getName());
        Intent open = shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(BeginActivity.class.getName(), open.getComponent().getClassName());

        ((ContactRearService.PlayBinder) service.onBind(new Intent())).startPlay();
        // Runs what startPlay posted to the main looper, which replaces the first notification.
        ShadowLooper.idleMainLooper();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotSame(first, shown);
        // One millisecond short of the period keeps the same notification; the last millisecond
        // reaches the period and a new one is posted, so the refresh fires at exactly
        // SHOW_SERVICE_NOTIFY_TIME.
        ShadowLooper.idleMainLooper(ContactRearService.SHOW_SERVICE_NOTIFY_TIME - 1, TimeUnit.MILLISECONDS);
        assertSame(shown, shadowOf(service).getLastForegroundNotification());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertNotSame(shown, shadowOf(service).getLastForegroundNotification());
        controller.destroy();
        // After destroy a full period passes and no foreground notification remains, so destroying
        // stops both the refresh and the foreground state.
        ShadowLooper.idleMainLooper(ContactRearService.SHOW_SERVICE_NOTIFY_TIME, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void postsNothingWithoutPermission() {
        ContactRearService service = Robolectric.buildService(ContactRearService.class).create().get();
        assertNull(shadowOf(service).getLastForegroundNotification());
    }
}
