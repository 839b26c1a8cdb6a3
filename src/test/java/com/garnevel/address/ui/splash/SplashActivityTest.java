/*
 * Drives SplashActivity under Robolectric with a paused main looper. The tests cover the consent
 * dialog, its policy link, the documents fetched after consent, the five-second countdown and skip
 * paths, and the back key and EventBus close message. Every launch goes through launch(), which
 * records its controller in started so destroy() can tear all activities down after each test;
 * tests that build other activities add them to the same list. The assertions read the state kept
 * in SpUtil preferences and in objects saved through ObjectSaveUtils, and that state carries over
 * from one launch to the next within a test.
 */
package com.garnevel.address.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.bean.AddressEntity;
import com.garnevel.address.bean.AgreementEntity;
import com.garnevel.address.publics.utils.ObjectSaveUtils;
import com.garnevel.address.publics.utils.SpUtil;
import com.garnevel.address.ui.home.HomeActivity;
import com.garnevel.address.ui.info.AgentWebActivity;
import com.garnevel.address.ui.login.LoginActivity;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.DocumentServer;

/**
 * PAUSED keeps posted and delayed messages queued until a test idles the main looper, so the
 * countdown can be stepped by exact amounts of time.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroy() {
        // Each controller was set up, and so resumed, before being added, which is why pause, stop
        // and destroy are called in that order.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    private SplashActivity launch() {
        // setup() runs create through resume and makes the window visible, so a dialog shown on
        // start exists when the test looks for it.
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        started.add(c);
        // Runs the work the activity posted during start-up, which the paused looper would
        // otherwise hold back.
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    private Intent next(SplashActivity splash) {
        // Removes and returns the next intent the activity started, or null; a second call gives
        // the one after, not the same intent.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void consentIsRefusedWithoutTickStoredWithItAndSkippedLater() {
        SplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        // Back on a non-cancelable dialog must leave it showing.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_splash_dialog_agree).performClick();
        assertEquals(app.getString(R.string.must_agree_policy), ShadowToast.getTextOfLatestToast());
        // The default is false when the key is absent, so false here means consent was not
        // written.
        assertFalse((boolean) SpUtil.getParam("is_agree_policy", false));
        assertTrue(dialog.isShowing());

        ((CheckBox) dialog.findViewById(R.id.cb_consent)).setChecked(true);
        dialog.findViewById(R.id.tv_splash_dialog_agree).performClick();
        assertFalse(dialog.isShowing());
        assertTrue((boolean) SpUtil.getParam("is_agree_policy", false));
        // first_time_launch defaults to true, so false proves that agreeing wrote it.
        assertFalse((boolean) SpUtil.getParam("first_time_launch", true));
        assertFalse(splash.isFinishing());

        launch();
        // The latest dialog is still the first one, which proves that the second launch, with
        // consent stored, opened none.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void linksOpenTheirPages() {
        SplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_splash_dialog_privacy_policy_content).performClick();
        Intent intent = next(splash);
        assertEquals(AgentWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(app.getString(R.string.privacy_policy_URL), intent.getStringExtra("url"));
        assertEquals(app.getString(R.string.privacy_policy), intent.getStringExtra("titleName"));
    }

    @Test
    public void agreeingFetchesAndKeepsTheDocuments() throws Exception {
        // The test relies on the app's requests after consent reaching this port.
        HttpServer server = DocumentServer.start(18080);
        try {
            launch();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((CheckBox) dialog.findViewById(R.id.cb_consent)).setChecked(true);
            dialog.findViewById(R.id.tv_splash_dialog_agree).performClick();
            // Polls up to 100 times, 100 ms apart, so about ten seconds, until both objects are
            // stored; if time runs out the assertions below fail.
            for (int i = 0; i < 100 && (ObjectSaveUtils.getObject(app, "address") == null
                    || ObjectSaveUtils.getObject(app, "AddressEntity") == null); i++) {
                Thread.sleep(100);
            }
        } finally {
            // Stopping in finally frees the port even when launching or waiting throws.
            server.stop(0);
        }
        AddressEntity update = (AddressEntity) ObjectSaveUtils.getObject(app, "AddressEntity");
        // The expected values are the ones DocumentServer serves: "AddressEntity" holds the update
        // info and "address" holds the agreement texts.
        assertEquals(2, update.getCode());
        assertEquals("1.1", update.getVersion());
        AgreementEntity agreement = (AgreementEntity) ObjectSaveUtils.getObject(app, "address");
        assertTrue(agreement.getUser().startsWith("欢迎使用APP"));
        assertEquals("3.00", agreement.getUnloadmoney());
    }

    @Test
    public void countdownLeadsToLoginWhenSignedOut() {
        SpUtil.setParam("is_agree_policy", true);
        SplashActivity splash = launch();
        TextView skip = splash.findViewById(R.id.tv_splash_skip);
        assertEquals("5 " + app.getString(R.string.over), skip.getText().toString());
        // Advances the paused clock by four seconds, running every message due by then.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(next(splash));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(app.getString(R.string.jump_over), skip.getText().toString());
        assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void signingInLeadsToHomeOnTheNextSkip() {
        SpUtil.setParam("is_agree_policy", true);
        SplashActivity splash = launch();
        splash.findViewById(R.id.tv_splash_skip).performClick();
        Intent login = next(splash);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // Builds LoginActivity from the very intent the splash started, so any extras it carries
        // arrive.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class, login).setup();
        started.add(c);
        ((CheckBox) c.get().findViewById(R.id.check_box)).setChecked(true);
        c.get().findViewById(R.id.layout_device).performClick();
        assertEquals("成功", SpUtil.getParam("失败", ""));

        SplashActivity again = launch();
        again.findViewById(R.id.tv_splash_skip).performClick();
        assertEquals(HomeActivity.class.getName(), next(again).getComponent().getClassName());
        // Six seconds is longer than the five-second countdown, so null here shows that skipping
        // also stopped the countdown from starting a second activity.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNull(next(again));
    }

    @Test
    public void backIsSwallowedAndMessage5000Closes() {
        SpUtil.setParam("is_agree_policy", true);
        SplashActivity splash = launch();
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(splash.isFinishing());

        Message message = Message.obtain();
        message.what = 5000;
        EventBus.getDefault().post(message);
        assertTrue(splash.isFinishing());
    }
}
