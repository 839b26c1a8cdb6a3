/*
 * Tests the first-launch consent flow of `BeginActivity`. In the first test, the consent dialog's
 * agreement link opens the terms page. Pressing agree without the checkbox only toasts and keeps
 * the dialog open. With the checkbox ticked, agreeing stores both config flags as false, creates
 * the shared HTTP client, starts `IndexActivity` and finishes. In the second test,
 * "is_agree_policy" is already stored as false, so no dialog is created and the index opens
 * directly.
 */
package com.garnevel.address.ui.begin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.garnevel.address.Contact;
import com.garnevel.address.R;
import com.garnevel.address.ui.index.IndexActivity;
import com.garnevel.address.ui.info.AgentWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import util.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class BeginActivityTest {

    @Test
    public void consentStoredThenIndexOpens() {
        // Clearing the client first means the later `assertNotNull` proves that agreeing creates
        // it.
        Contact.okHttpClient = null;
        try (ActivityController<BeginActivity> controller = Robolectric.buildActivity(BeginActivity.class).setup()) {
            BeginActivity activity = controller.get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.tv_agreement).performClick();
            Intent terms = shadowOf(activity).getNextStartedActivity();
            assertEquals(AgentWebActivity.class.getName(), terms.getComponent().getClassName());
            assertEquals("file:///android_asset/privacy/terms.html", terms.getStringExtra("url"));
            dialog.findViewById(R.id.tv_agree).performClick();
            assertEquals(activity.getString(R.string.first_install_agree), ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());

            ((CheckBox) dialog.findViewById(R.id.cb_consent)).setChecked(true);
            dialog.findViewById(R.id.tv_agree).performClick();
            assertFalse(dialog.isShowing());
            // Both reads default to true, so a false result proves that the agreement wrote the
            // flag.
            assertFalse(Contact.getConfig().getBoolean("is_agree_policy", true));
            assertFalse(Contact.getConfig().getBoolean("first_time_launch", true));
            assertNotNull(Contact.getOkHttpClient());
            assertEquals(IndexActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void laterStartGoesStraightToIndex() {
        // False is the value that agreeing stores, so this simulates a start after consent has
        // been given.
        PrefsHelper.putBoolean(Contact.getConfig(), "is_agree_policy", false);
        try (ActivityController<BeginActivity> controller = Robolectric.buildActivity(BeginActivity.class).setup()) {
            // The `dialog` field stays null when consent is already stored.
            assertNull(controller.get().dialog);
            assertEquals(IndexActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
