/*
 * Exercises WriteOffActivity and ContactWriteOffActivity, which run the same flow on different
 * ids, by passing each screen's resource ids into two shared scenarios. Signed in, the reminder
 * dialog closes on confirm. The write-off confirmation then shows a LoadingDialog until the result
 * screen starts and the activity finishes, and afterwards a background step clears the stored
 * sign-in and the paid flag. Signed out, the confirmation only toasts the screen's not-logged-in
 * string. ContactTestKit supplies sign-in, sign-out and the bounded wait.
 */
package com.garnevel.address.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.garnevel.address.Contact;
import com.garnevel.address.ContactTestKit;
import com.garnevel.address.R;
import com.garnevel.address.publics.utils.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dialog.LoadingDialog;
import util.PrefsHelper;

/**
 * The write-off screen and its add_ twin (ContactWriteOffActivity) on their own ids.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteOffActivityTest {

    /**
     * Sign-in state is shared through Contact and preferences, so every test resets it to keep its
     * user out of the next test.
     */
    @After
    public void signOut() {
        ContactTestKit.signOut();
    }

    private static void writesOff(Class<? extends Activity> screen, int remind, int writeOff, int confirm, Class<?> result) throws Exception {
        ContactTestKit.signIn("u1");
        // Seeds the "no" parameter, so the final wait can see it cleared to "".
        SpUtil.setParam("no", "yes");
        // Try-with-resources closes the controller when the block ends, so the activity does not
        // outlive the scenario.
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup()) {
            Activity activity = controller.get();
            activity.findViewById(remind).performClick();
            Dialog reminder = ShadowDialog.getLatestDialog();
            reminder.findViewById(confirm).performClick();
            assertFalse(reminder.isShowing());
            // Confirming the reminder only dismisses it; no loading dialog appears before
            // write-off is confirmed.
            assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
            activity.findViewById(writeOff).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(confirm).performClick();
            assertFalse(dialog.isShowing());
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof LoadingDialog && loading.isShowing());
            // A one-element array lets the lambda store the started intent, since a local captured
            // by a lambda must be effectively final.
            Intent[] next = new Intent[1];
            // The result screen starts from another thread's outcome, so the test polls until an
            // intent appears and keeps it.
            ContactTestKit.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
            assertEquals(result.getName(), next[0].getComponent().getClassName());
            assertTrue(activity.isFinishing());
            assertFalse(loading.isShowing());
            // LogoutThread clears the stored sign-in and then the paid state after it posts 1003.
            ContactTestKit.waitFor(() -> !Contact.getAppUser().login() && PrefsHelper.getString("app", "").isEmpty()
                    && "".equals(SpUtil.getParam("no", "")));
            // Rechecked directly, so a failure names the exact condition that did not hold.
            assertFalse(Contact.getAppUser().login());
            assertEquals("", PrefsHelper.getString("app", ""));
            assertEquals("", SpUtil.getParam("no", ""));
        }
    }

    /**
     * The remind dialog is closed with its cancel button here, while writesOff confirms it; either
     * way it must close.
     */
    private static void refusesSignedOut(Class<? extends Activity> screen, int remind, int cancel, int writeOff, int confirm, int toast) {
        ContactTestKit.signOut();
        try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup()) {
            Activity activity = controller.get();
            activity.findViewById(remind).performClick();
            Dialog reminder = ShadowDialog.getLatestDialog();
            reminder.findViewById(cancel).performClick();
            assertFalse(reminder.isShowing());
            activity.findViewById(writeOff).performClick();
            ShadowDialog.getLatestDialog().findViewById(confirm).performClick();
            assertEquals(activity.getString(toast), ShadowToast.getTextOfLatestToast());
            // No loading dialog follows a refusal, because the flow never reaches the write-off
            // request.
            assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        }
    }

    @Test
    public void signedInUserIsWrittenOff() throws Exception {
        writesOff(WriteOffActivity.class, R.id.tv_remind, R.id.tv_write_off, R.id.btn_confirm, WriteOffResultActivity.class);
    }

    @Test
    public void signedInUserIsWrittenOffFromAddScreen() throws Exception {
        writesOff(ContactWriteOffActivity.class, R.id.tv_add_remind, R.id.tv_add_write_off, R.id.btn_add_confirm, ContactWriteOffResultActivity.class);
    }

    @Test
    public void signedOutUserIsToldSo() {
        refusesSignedOut(WriteOffActivity.class, R.id.tv_remind, R.id.btn_cancel, R.id.tv_write_off, R.id.btn_confirm, R.string.not_logged_in);
    }

    @Test
    public void signedOutUserIsToldSoOnAddScreen() {
        refusesSignedOut(ContactWriteOffActivity.class, R.id.tv_add_remind, R.id.btn_add_cancel, R.id.tv_add_write_off, R.id.btn_add_confirm, R.string.add_not_logged_in);
    }
}
