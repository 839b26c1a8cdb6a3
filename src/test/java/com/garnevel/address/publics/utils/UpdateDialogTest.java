/*
 * Robolectric tests of UpdateDialog.show on a bare Activity. The dialog shows the entity's version
 * and message, and its close icon dismisses it. Its update button either toasts an error or opens
 * a chooser for the download URL.
 */
package com.garnevel.address.publics.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.bean.AddressEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UpdateDialogTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Only version, message and URL are set; code and update stay unset, because show displays the
     * dialog without checking them.
     */
    private Dialog show(String url) {
        AddressEntity entity = new AddressEntity();
        entity.setVersion("1.1");
        entity.setMessage("修复问题");
        entity.setUrl(url);
        UpdateDialog.show(activity, entity);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void showsVersionAndMessageAndTheCloseIconCloses() {
        Dialog dialog = show("http://localhost/app");
        // The version is shown as 发现新版本 V followed by the entity's version.
        assertEquals("发现新版本 V1.1", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("修复问题", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.iv_clear).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateOpensTheLinkOrToasts() {
        // Three cases: an empty URL toasts error_update_none, and a URL that no installed app
        // resolves toasts error_update_resolve and keeps the dialog. Once a browsable VIEW handler
        // is registered, the same button starts a chooser wrapping that VIEW intent.
        show("").findViewById(R.id.tv_update).performClick();
        assertEquals(activity.getString(R.string.error_update_none), ShadowToast.getTextOfLatestToast());

        Dialog dialog = show("http://localhost/app");
        dialog.findViewById(R.id.tv_update).performClick();
        assertEquals(activity.getString(R.string.error_update_resolve), ShadowToast.getTextOfLatestToast());

        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost/app")).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Registered for the exact intent the dialog builds, ACTION_VIEW with CATEGORY_BROWSABLE
        // on the URL, so resolution succeeds only for that match.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, browser);
        dialog.findViewById(R.id.tv_update).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("http://localhost/app", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }
}
