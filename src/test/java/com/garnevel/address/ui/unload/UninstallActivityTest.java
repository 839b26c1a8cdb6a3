/*
 * Checks UninstallActivity's list of installed apps and what tapping a row does. install()
 * registers fake packages with Robolectric's package manager, and launch() waits until the
 * screen's loading dialog closes. list() lays out the RecyclerView so its rows exist as children,
 * and titles() and tap() read and click those rows. Tests set the stored AddressEntity paystate or
 * the SpUtil key "no" to reach the paths the test names call free, paid and unpaid.
 */
package com.garnevel.address.ui.unload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnevel.address.R;
import com.garnevel.address.bean.AddressEntity;
import com.garnevel.address.publics.utils.ObjectSaveUtils;
import com.garnevel.address.publics.utils.PayDialog;
import com.garnevel.address.publics.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import dialog.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UninstallActivityTest {

    /**
     * The label is set as nonLocalizedLabel, so no resources are needed to name the app. installed
     * becomes firstInstallTime, which orders the list, and system sets FLAG_SYSTEM.
     */
    private static void install(String pkg, String name, long installed, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.firstInstallTime = installed;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = name;
        if (system) info.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Launches the screen and waits (bounded) until its loading dialog is gone. */
    private static ActivityController<UninstallActivity> launch() throws InterruptedException {
        ActivityController<UninstallActivity> controller = Robolectric.buildActivity(UninstallActivity.class).setup();
        // The loading dialog must be the latest dialog right after setup.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        // Each round sleeps 10 ms so work on other threads can progress, then idles the paused
        // looper so anything they posted runs. With 500 rounds the wait is capped at about five
        // seconds.
        for (int i = 0; i < 500 && loading.isShowing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Fails here if the dialog still shows after the cap, rather than going on with an empty
        // list.
        assertFalse(loading.isShowing());
        return controller;
    }

    private static RecyclerView list(UninstallActivity activity) {
        RecyclerView view = activity.findViewById(R.id.recyclerView);
        // An explicit measure and a layout over 1080 by 5000 pixels make the RecyclerView bind
        // rows as children; the height only has to fit the few rows these tests install.
        view.measure(0, 0);
        view.layout(0, 0, 1080, 5000);
        return view;
    }

    private static List<String> titles(UninstallActivity activity) {
        RecyclerView view = list(activity);
        List<String> titles = new ArrayList<>();
        // Children come in display order, and only rows inside the laid-out area are present.
        for (int i = 0; i < view.getChildCount(); i++) {
            titles.add(((TextView) view.getChildAt(i).findViewById(R.id.tv_app_title)).getText().toString());
        }
        return titles;
    }

    private static void tap(UninstallActivity activity, int row) {
        // Lays the list out again, clicks that row's card_view, then idles so the work it posts
        // runs before the checks.
        list(activity).getChildAt(row).findViewById(R.id.card_view).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsUserAppsNewestFirstWithLongNamesCutAndBackCloses() throws Exception {
        install("com.example.old", "Old", 1000, false);
        install("com.example.newest", "ABCDEFGHIJKLMNOPQRSTUVWXYZ", 5000, false);
        install("com.example.middle", "Middle", 3000, false);
        install("com.vendor.system", "System", 6000, true);
        install("com.android.chrome", "Chrome", 7000, false);
        install("com.garnevel.music", "Music", 8000, false);
        UninstallActivity activity = launch().get();

        // The 26-letter name A to Z comes back as its first 24 letters, ending at X.
        assertEquals(List.of("ABCDEFGHIJKLMNOPQRSTUVWX", "Middle", "Old"), titles(activity));

        activity.findViewById(R.id.ll_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapWhenFreeStartsUninstallOfThatAppAndListsAgainOnReturn() throws Exception {
        // With paystate "0" stored, tapping row 1 (the older app, since rows are newest first)
        // starts ACTION_DELETE for com.example.old. After pause and resume the list no longer
        // holds that app, so resuming reads the packages again.
        AddressEntity address = new AddressEntity();
        address.setPaystate("0");
        ObjectSaveUtils.saveObject(RuntimeEnvironment.getApplication(), "AddressEntity", address);
        install("com.example.old", "Old", 1000, false);
        install("com.example.new", "New", 2000, false);
        ActivityController<UninstallActivity> controller = launch();
        UninstallActivity activity = controller.get();

        tap(activity, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, intent.getAction());
        assertEquals("package:com.example.old", intent.getDataString());

        // Removes the package as a finished uninstall would before the screen resumes.
        shadowOf(activity.getPackageManager()).deletePackage("com.example.old");
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("New"), titles(activity));
    }

    @Test
    public void tapWhenPaidStartsUninstall() throws Exception {
        // The SpUtil pair no=yes puts the screen on the paid path, so a tap starts the uninstall
        // at once.
        SpUtil.setParam("no", "yes");
        install("com.example.app", "App", 1000, false);
        UninstallActivity activity = launch().get();

        tap(activity, 0);
        assertEquals("package:com.example.app", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void tapWhenUnpaidAsksForPaymentWhichWarnsOfTheMissingMerchantKeys() throws Exception {
        install("com.example.app", "App", 1000, false);
        UninstallActivity activity = launch().get();

        tap(activity, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay instanceof PayDialog && pay.isShowing());

        pay.findViewById(R.id.btn_pay).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(pay.isShowing());
        // The warning is a framework android.app.AlertDialog, so its text sits in
        // android.R.id.message and its button comes from getButton.
        android.app.AlertDialog warning = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("需要配置PARTNER | RSA_PRIVATE| SELLER",
                ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        warning.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
