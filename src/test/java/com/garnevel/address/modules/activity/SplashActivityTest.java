/*
 * Robolectric tests of SplashActivity's consent flow with a paused main looper. A first launch
 * shows a consent dialog whose title changes through three stages as the user refuses. Agreeing
 * needs the checkbox, stores the consent and first-launch flags through SpUtil, initialises
 * analytics and starts a seven-second countdown to LoginActivity. A later launch with consent
 * stored skips the dialog and counts down to HomeActivity.
 */
package com.garnevel.address.modules.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.publics.utils.SpUtil;
import com.garnevel.address.ui.login.LoginActivity;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashActivityTest {

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_consent_title)).getText().toString();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /** The screen the 7-second countdown opens, waited for in real time (bounded). */
    private static Intent afterCountdown(Activity activity) throws InterruptedException {
        // Sleeps in real time between idles because the countdown advances in real time, not with
        // the paused looper; 150 rounds of 100 ms allow 15 s for the 7-second countdown.
        Intent next = null;
        for (int i = 0; i < 150 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("countdown ended", next);
        return next;
    }

    @Test
    public void refusingGoesThroughThreeStagesThenLeaves() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("用户协议与隐私政策", title(dialog));
        // Agreeing with the box unchecked only toasts and leaves the dialog open.
        click(dialog, R.id.tv_agreement_result);
        assertEquals("请先勾选同意隐私政策", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // Stage trace: cancel goes to the warning stage, and confirm there returns to the first.
        // Two more cancels reach the final warning, and cancel there asks to exit with status 0.
        click(dialog, R.id.tv_cancel);
        assertEquals("温馨提示", title(dialog));
        click(dialog, R.id.tv_confirm);
        assertEquals("用户协议与隐私政策", title(dialog));
        click(dialog, R.id.tv_cancel);
        click(dialog, R.id.tv_cancel);
        assertEquals("再次提示（不同意将无法使用）", title(dialog));
        assertEquals(0, SystemExit.status(() -> click(dialog, R.id.tv_cancel)));
        assertTrue(splash.isFinishing());
        // Refusing never stores consent, so the default false comes back.
        assertFalse((Boolean) SpUtil.getParam("is_agree_policy", false));
    }

    @Test
    public void linksOpenTheirPages() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, R.id.tv_user);
        Intent user = shadowOf(splash).getNextStartedActivity();
        // Both links start AgentWebActivity with a title and an http URL, and the dialog stays
        // open so the user can still choose.
        click(dialog, R.id.tv_policy);
        Intent policy = shadowOf(splash).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("用户协议", user.getStringExtra("titleName"));
        assertTrue(user.getStringExtra("url").startsWith("http"));
        assertEquals("隐私政策", policy.getStringExtra("titleName"));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void agreeingStoresConsentSetsUpAndCountsDownToLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cleared after launch, so the init call asserted below can only come from agreeing, not
        // from start-up.
        UMConfigure.CALLS.clear();
        ((CheckBox) dialog.findViewById(R.id.cb_consent)).setChecked(true);
        click(dialog, R.id.tv_agreement_result);

        assertFalse(dialog.isShowing());
        assertTrue((Boolean) SpUtil.getParam("is_agree_policy", false));
        assertFalse((Boolean) SpUtil.getParam("first_time_launch", true));
        assertTrue(UMConfigure.CALLS.contains("init 1"));
        assertEquals(LoginActivity.class.getName(), afterCountdown(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchSkipsTheDialogAndOpensHomeWhenSignedIn() throws Exception {
        SpUtil.setParam("is_agree_policy", true);
        SpUtil.setParam("first_time_launch", false);
        // Seeds the same stored value HomeActivityTest uses for a sign-in, which the countdown
        // needs to open HomeActivity instead of LoginActivity.
        SpUtil.setParam("失败", "成功");
        UMConfigure.CALLS.clear();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(null, ShadowDialog.getLatestDialog());
        // With consent already stored, launch does not run the full analytics init.
        assertFalse(UMConfigure.CALLS.contains("init 1"));
        assertEquals(HomeActivity.class.getName(), afterCountdown(splash).getComponent().getClassName());
    }
}
