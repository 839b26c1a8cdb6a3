package com.garnevel.address.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.garnevel.address.Contact;
import com.garnevel.address.ContactTestKit;
import com.garnevel.address.R;
import com.garnevel.address.ui.info.AgentWebActivity;
import com.garnevel.address.ui.login.LoginActivity;
import com.garnevel.address.ui.login.WriteOffActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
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

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {
    @ClassRule
    public static final ExternalResource SERVER = ContactTestKit.server();

    @Before
    public void agree() {
        ContactTestKit.agree();
    }

    @After
    public void signOut() {
        ContactTestKit.signOut();
    }

    private static String text(MineActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signedInUserSignsOut() throws Exception {
        ContactTestKit.signIn("u1");
        try (ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class).setup()) {
            MineActivity activity = controller.get();
            assertEquals("Pixel 8", text(activity, R.id.tv_user_name));
            assertEquals("138****8000", text(activity, R.id.tv_account));
            activity.findViewById(R.id.tv_sign_out).performClick();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof LoadingDialog && loading.isShowing());
            ContactTestKit.waitFor(() -> activity.loginText.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, activity.signOutLayout.getVisibility());
            assertFalse(loading.isShowing());
            assertEquals(activity.getString(R.string.has_sign_out), ShadowToast.getTextOfLatestToast());
            assertFalse(Contact.getAppUser().login());
            assertEquals("", PrefsHelper.getString("app", ""));
        }
    }

    @Test
    public void signedOutUserIsSentToLogin() {
        ContactTestKit.signOut();
        try (ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class).setup()) {
            MineActivity activity = controller.get();
            assertEquals(View.VISIBLE, activity.loginText.getVisibility());
            activity.findViewById(R.id.tv_sign_out).performClick();
            assertEquals(activity.getString(R.string.not_logged_in), ShadowToast.getTextOfLatestToast());
            assertNull(ShadowDialog.getLatestDialog());
            activity.findViewById(R.id.layout_user).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void loginAndWriteOffEventsSwitchTheView() {
        ContactTestKit.signOut();
        try (ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class).setup()) {
            MineActivity activity = controller.get();
            ContactTestKit.signIn("u2");
            EventBus.getDefault().post(Message.obtain(null, 1001));
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, activity.infoLayout.getVisibility());
            assertEquals("Pixel 8", text(activity, R.id.tv_user_name));
            EventBus.getDefault().post(Message.obtain(null, 1003));
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, activity.loginText.getVisibility());
            assertEquals("", text(activity, R.id.tv_user_name));
        }
    }

    @Test
    public void newerVersionOnServerMarksTheRowAndOffersUpdate() throws Exception {
        try (ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class).setup()) {
            MineActivity activity = controller.get();
            ContactTestKit.waitFor(() -> activity.updateEntity != null);
            assertEquals(View.VISIBLE, activity.redDot.getVisibility());
            assertEquals(activity.getString(R.string.tv_version_upgrade), text(activity, R.id.tv_version_name));
            activity.findViewById(R.id.layout_version).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(activity.getString(R.string.text_update_version, "1.1"), ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        }
    }

    @Test
    public void currentVersionSaysSo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).setLongVersionCode(2);
        try (ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class).setup()) {
            MineActivity activity = controller.get();
            ContactTestKit.waitFor(() -> activity.updateEntity != null);
            assertEquals(View.GONE, activity.redDot.getVisibility());
            assertEquals(activity.getString(R.string.tv_version_newest), text(activity, R.id.tv_version_name));
            activity.findViewById(R.id.layout_version).performClick();
            assertEquals(activity.getString(R.string.mine_current_version_hint), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void rowsOpenTheirScreens() {
        try (ActivityController<MineActivity> controller = Robolectric.buildActivity(MineActivity.class).setup()) {
            MineActivity activity = controller.get();
            activity.findViewById(R.id.layout_terms_of_service).performClick();
            Intent terms = shadowOf(activity).getNextStartedActivity();
            assertEquals(AgentWebActivity.class.getName(), terms.getComponent().getClassName());
            assertEquals("file:///android_asset/privacy/terms.html", terms.getStringExtra("url"));
            activity.findViewById(R.id.layout_privacy_policy).performClick();
            assertEquals("file:///android_asset/privacy/address.html", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
            activity.findViewById(R.id.tv_write_off).performClick();
            assertEquals(WriteOffActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            activity.findViewById(R.id.layout_notify).performClick();
            activity.settingsDialog.findViewById(R.id.tv_settings).performClick();
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        }
    }
}
