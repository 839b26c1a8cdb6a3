/*
 * Tests MineActivity and ContactMineActivity, using shared helpers that take each screen's ids,
 * for sign-out, the version row and row navigation. A class rule from ContactTestKit stays up for
 * all tests, and an @After sign-out resets the shared user state. Background work such as sign-out
 * and the version check is awaited with ContactTestKit.waitFor, and EventBus messages 1001 and
 * 1003 are posted directly to check how the screen switches between its signed-in and signed-out
 * views. Some tests read the activity's fields such as updateEntity, redDot, infoLayout, loginText
 * and settingsDialog directly.
 */
package com.garnevel.address.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.garnevel.address.Contact;
import com.garnevel.address.ContactTestKit;
import com.garnevel.address.R;
import com.garnevel.address.ui.info.AgentWebActivity;
import com.garnevel.address.ui.login.ContactLoginActivity;
import com.garnevel.address.ui.login.ContactWriteOffActivity;
import com.garnevel.address.ui.login.LoginActivity;
import com.garnevel.address.ui.login.WriteOffActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import dialog.LoadingDialog;
import util.PrefsHelper;

/**
 * The mine screen and its add_ twin (ContactMineActivity) on their own ids.
 */
@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {
    /**
     * As a ClassRule, the ExternalResource starts once before the first test and stops after the
     * last, rather than around each test.
     */
    @ClassRule
    public static final ExternalResource SERVER = ContactTestKit.server();

    /**
     * Every test ends signed out, so the Contact user and stored preferences never carry into the
     * next test.
     */
    @After
    public void signOut() {
        ContactTestKit.signOut();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a row and returns the class of the activity it started; a row that starts nothing
     * ends the test with a NullPointerException.
     */
    private static String opened(Activity activity, int row) {
        activity.findViewById(row).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void signsOut(Class<? extends Activity> screen, int signOut, int login, int name, int toast) throws Exception {
        ContactTestKit.signIn("u1");
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup()) {
            Activity activity = controller.get();
            // The name view shows "Pixel 8" for the user signed in through
            // ContactTestKit.signIn("u1").
            assertEquals("Pixel 8", text(activity, name));
            activity.findViewById(signOut).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof LoadingDialog && loading.isShowing());
            // Sign-out finishes off the main thread, so the test waits until the login entry
            // becomes visible before checking the name, loading dialog and toast.
            ContactTestKit.waitFor(() -> activity.findViewById(login).getVisibility() == View.VISIBLE);
            assertEquals("", text(activity, name));
            assertFalse(loading.isShowing());
            assertEquals(activity.getString(toast), ShadowToast.getTextOfLatestToast());
            // SignOutThread clears the stored sign-in after it posts 1002.
            ContactTestKit.waitFor(() -> !Contact.getAppUser().login() && PrefsHelper.getString("app", "").isEmpty());
            assertFalse(Contact.getAppUser().login());
            assertEquals("", PrefsHelper.getString("app", ""));
        }
    }

    private static void offersUpdate(Class<? extends Activity> screen, int row, int dot, int label, int upgrade) throws Exception {
        // ContactTestKit.agree runs before launch so the screen's version check can take place at
        // startup.
        ContactTestKit.agree();
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup()) {
            Activity activity = controller.get();
            // The label changes to the upgrade text only after the check answers, so the test
            // polls for it before looking at the dot.
            ContactTestKit.waitFor(() -> text(activity, label).equals(activity.getString(upgrade)));
            assertEquals(View.VISIBLE, activity.findViewById(dot).getVisibility());
            activity.findViewById(row).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The update dialog formats text_update_version with "1.1", which is the version the
            // check reports as newer.
            assertEquals(activity.getString(R.string.text_update_version, "1.1"), ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        }
    }

    @Test
    public void signedInUserSignsOut() throws Exception {
        signsOut(MineActivity.class, R.id.tv_sign_out, R.id.tv_login, R.id.tv_user_name, R.string.has_sign_out);
    }

    @Test
    public void signedInUserSignsOutOnAddScreen() throws Exception {
        signsOut(ContactMineActivity.class, R.id.tv_add_sign_out, R.id.tv_add_login, R.id.tv_add_user_name, R.string.add_has_sign_out);
    }

    @Test
    public void newerVersionOnServerMarksTheRowAndOffersUpdate() throws Exception {
        offersUpdate(MineActivity.class, R.id.layout_version, R.id.v_red_dot, R.id.tv_version_name, R.string.tv_version_upgrade);
    }

    @Test
    public void newerVersionOnServerMarksTheRowOnAddScreen() throws Exception {
        offersUpdate(ContactMineActivity.class, R.id.layout_add_version, R.id.v_add_red_dot, R.id.tv_add_version, R.string.add_tv_version_upgrade);
    }

    @Test
    public void currentVersionSaysSo() throws Exception {
        ContactTestKit.agree();
        Application app = RuntimeEnvironment.getApplication();
        // Setting the installed version code to 2 leaves the reported version no newer, so the row
        // shows the newest label and no red dot.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(2);
        try (ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class).setup()) {
            MineActivity activity = controller.get();
            // updateEntity becomes non-null once the check has answered, so the assertions below
            // only run after the screen has handled the answer.
            ContactTestKit.waitFor(() -> activity.updateEntity != null);
            assertEquals(View.GONE, activity.redDot.getVisibility());
            assertEquals(activity.getString(R.string.tv_version_newest), text(activity, R.id.tv_version_name));
            activity.findViewById(R.id.layout_version).performClick();
            assertEquals(activity.getString(R.string.mine_current_version_hint), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void loginAndWriteOffEventsSwitchTheView() {
        ContactTestKit.signOut();
        try (ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class).setup()) {
            MineActivity activity = controller.get();
            // The user is signed in after launch, so only the 1001 event can bring the signed-in
            // view onto the screen.
            ContactTestKit.signIn("u2");
            EventBus.getDefault().post(Message.obtain(null, 1001));
            // Idling the main looper delivers the posted event and runs what the subscriber
            // scheduled before the views are read.
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, activity.infoLayout.getVisibility());
            assertEquals("Pixel 8", text(activity, R.id.tv_user_name));
            // Posting 1003 switches back to the login text and empties the name, while the test
            // itself signs no one out.
            EventBus.getDefault().post(Message.obtain(null, 1003));
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, activity.loginText.getVisibility());
            assertEquals("", text(activity, R.id.tv_user_name));
        }
    }

    @Test
    public void rowsOpenTheirScreens() {
        ContactTestKit.signOut();
        try (ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class).setup()) {
            MineActivity activity = controller.get();
            activity.findViewById(R.id.tv_sign_out).performClick();
            assertEquals(activity.getString(R.string.not_logged_in), ShadowToast.getTextOfLatestToast());
            // A signed-out sign-out click toasts and shows no dialog at all, unlike the signed-in
            // path that shows a LoadingDialog.
            assertNull(ShadowDialog.getLatestDialog());
            assertEquals(LoginActivity.class.getName(), opened(activity, R.id.layout_user));
            assertEquals(AgentWebActivity.class.getName(), opened(activity, R.id.layout_terms_of_service));
            assertEquals(WriteOffActivity.class.getName(), opened(activity, R.id.tv_write_off));
            activity.findViewById(R.id.layout_notify).performClick();
            // The notification row opens settingsDialog, and its settings entry starts the system
            // notification settings action.
            activity.settingsDialog.findViewById(R.id.tv_settings).performClick();
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        }
    }

    @Test
    public void addScreenRowsOpenTheirScreens() {
        ContactTestKit.signOut();
        Application app = RuntimeEnvironment.getApplication();
        try (ActivityController<ContactMineActivity> controller = Robolectric.buildActivity(ContactMineActivity.class).setup()) {
            ContactMineActivity activity = controller.get();
            activity.findViewById(R.id.tv_add_sign_out).performClick();
            assertEquals(activity.getString(R.string.add_not_logged_in), ShadowToast.getTextOfLatestToast());
            assertEquals(ContactLoginActivity.class.getName(), opened(activity, R.id.layout_add_user));
            assertEquals(ContactWriteOffActivity.class.getName(), opened(activity, R.id.tv_add_write_off));
            // The "oppo" channel has its own privacy page.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                    .applicationInfo.metaData.putString("UMENG_CHANNEL", "oppo");
            // The privacy row reads the channel when it is clicked, so the metadata changed just
            // before leads to the separate helper page.
            activity.findViewById(R.id.layout_add_privacy_policy).performClick();
            assertEquals("file:///android_asset/privacy/address_helper.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
            activity.findViewById(R.id.layout_add_notify).performClick();
            activity.settingsDialog.findViewById(R.id.tv_add_settings).performClick();
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        }
    }
}
