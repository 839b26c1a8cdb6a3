/*
 * Tests `IndexActivity` against the server provided by `ContactTestKit.server()`, which the class
 * rule shares across all tests. Entry clicks open their screens, and the unload entry needs a
 * signed-in user who is not a visitor. On start the screen fetches the version, which drives the
 * dot and the dialog. It also fetches the price and pay state, starts `ContactRearService` and
 * creates the "Helper" notification channel. Further tests cover the notifications-off dialog and
 * moving the task back after two back presses.
 */
package com.garnevel.address.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garnevel.address.Contact;
import com.garnevel.address.ContactTestKit;
import com.garnevel.address.R;
import com.garnevel.address.bean.MoneyEntity;
import com.garnevel.address.publics.service.ContactRearService;
import com.garnevel.address.publics.utils.ObjectSaveUtils;
import com.garnevel.address.publics.utils.SpUtil;
import com.garnevel.address.ui.backup.BackupActivity;
import com.garnevel.address.ui.describe.DescribeActivity;
import com.garnevel.address.ui.login.LoginActivity;
import com.garnevel.address.ui.mine.MineActivity;
import com.garnevel.address.ui.unload.UninstallActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import util.ConfigKeys;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    /**
     * As a class rule, the server is set up once for the whole class rather than once per test.
     */
    @ClassRule
    public static final ExternalResource SERVER = ContactTestKit.server();

    /**
     * Clicks an entry and returns the class name of the activity that the click started.
     */
    private static String opened(IndexActivity activity, int entry) {
        activity.findViewById(entry).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void entriesOpenTheirScreensUnloadOnlyWhenSignedIn() {
        try (ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup()) {
            IndexActivity activity = controller.get();
            assertEquals(BackupActivity.class.getName(), opened(activity, R.id.layout_export));
            assertEquals(DescribeActivity.class.getName(), opened(activity, R.id.layout_describe));
            assertEquals(MineActivity.class.getName(), opened(activity, R.id.layout_mine));
            // Signed out goes to login, and a signed-in visitor also goes to login. Signing in
            // again as "u1" yields a user who is not a visitor, and only then does unload open its
            // own screen.
            ContactTestKit.signOut();
            assertEquals(LoginActivity.class.getName(), opened(activity, R.id.layout_unload));
            ContactTestKit.signIn("u1");
            Contact.getAppUser().isVisitor = true;
            assertEquals(LoginActivity.class.getName(), opened(activity, R.id.layout_unload));
            ContactTestKit.signIn("u1");
            assertEquals(UninstallActivity.class.getName(), opened(activity, R.id.layout_unload));
        }
    }

    @Test
    public void newerVersionOnServerShowsDotAndDialog() throws Exception {
        try (ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup()) {
            IndexActivity activity = controller.get();
            // The dot becomes visible only after the server's version response arrives, and that
            // response carries version "1.1".
            ContactTestKit.waitFor(() -> activity.redDot.getVisibility() == View.VISIBLE);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(activity.getString(R.string.text_update_version, "1.1"),
                    ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        }
    }

    @Test
    public void asksServerForPriceAndPayStateAndStartsService() throws Exception {
        ContactTestKit.signIn("u1");
        try (ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup()) {
            // Three conditions are awaited together: the price is saved, no OkHttp call is still
            // running and the service has been started. The assertions therefore see the finished
            // pay-state request as well as the price.
            ContactTestKit.waitFor(() -> ObjectSaveUtils.getObject(controller.get(), "MoneyEntity") != null
                    && Contact.getOkHttpClient().dispatcher().runningCallsCount() == 0
                    && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
            // The server's price is "6.00", and its pay state leaves the paid flag not set to
            // "yes".
            assertEquals("6.00", ((MoneyEntity) ObjectSaveUtils.getObject(controller.get(), "MoneyEntity")).pay_money);
            assertNotEquals("yes", SpUtil.getParam("no", ""));
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(ContactRearService.class.getName(), service.getComponent().getClassName());
            assertNotNull(controller.get().getSystemService(NotificationManager.class).getNotificationChannel("Helper"));
        }
    }

    @Test
    public void notifyDialogWhenNotificationsOffLeadsToSettings() {
        // Notifications are switched off before setup so that the dialog is shown while the
        // activity is created.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        try (ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup()) {
            IndexActivity activity = controller.get();
            assertTrue(activity.notifyDialog.isShowing());
            activity.notifyDialog.findViewById(R.id.tv_settings).performClick();
            Intent settings = shadowOf(activity).getNextStartedActivity();
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
            assertEquals(activity.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
            // Opening the settings page stores `FIRST_NOTIFY_ACCESS` as false; the read defaults
            // to true.
            assertFalse(Contact.getConfig().getBoolean(ConfigKeys.FIRST_NOTIFY_ACCESS, true));
        }
    }

    @Test
    public void backTwiceSendsAppToBackground() {
        try (ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup()) {
            IndexActivity activity = controller.get();
            // The same key event is reused for both presses. The first press shows `exit_tip`, and
            // the second moves the task to the back instead of finishing.
            KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertEquals(activity.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
            assertFalse(shadowOf(activity).isTaskMovedToBack());
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertTrue(shadowOf(activity).isTaskMovedToBack());
        }
    }
}
