package com.garnevel.address.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class WriteOffActivityTest {

    @After
    public void signOut() {
        ContactTestKit.signOut();
    }

    @Test
    public void signedInUserIsWrittenOff() throws Exception {
        ContactTestKit.signIn("u1");
        SpUtil.setParam("no", "yes");
        try (ActivityController<WriteOffActivity> controller = Robolectric.buildActivity(WriteOffActivity.class).setup()) {
            WriteOffActivity activity = controller.get();
            activity.findViewById(R.id.tv_write_off).performClick();
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertEquals(activity.getString(R.string.log_out_dialog_info), ((TextView) confirm.findViewById(R.id.tv_confirm_message)).getText().toString());
            confirm.findViewById(R.id.btn_confirm).performClick();
            assertFalse(confirm.isShowing());
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof LoadingDialog && loading.isShowing());
            Intent[] next = new Intent[1];
            ContactTestKit.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
            assertEquals(WriteOffResultActivity.class.getName(), next[0].getComponent().getClassName());
            assertTrue(activity.isFinishing());
            assertFalse(loading.isShowing());
            assertFalse(Contact.getAppUser().login());
            assertEquals("", PrefsHelper.getString("app", ""));
            assertEquals("", SpUtil.getParam("no", ""));
        }
    }

    @Test
    public void signedOutUserIsToldSo() {
        ContactTestKit.signOut();
        try (ActivityController<WriteOffActivity> controller = Robolectric.buildActivity(WriteOffActivity.class).setup()) {
            WriteOffActivity activity = controller.get();
            activity.findViewById(R.id.tv_remind).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
            assertFalse(activity.confirmDialog.isShowing());
            activity.findViewById(R.id.tv_write_off).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
            assertEquals(activity.getString(R.string.not_logged_in), ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        }
    }
}
