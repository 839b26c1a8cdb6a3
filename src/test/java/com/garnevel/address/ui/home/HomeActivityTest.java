/*
 * Robolectric tests for the home menu. Each row must start its screen. The agreement rows open
 * `PolicyActivity` when an `AgreementEntity` is saved under "address", and the web pages
 * otherwise. The update dot and dialog follow the saved `AddressEntity`. Sign-out behaviour
 * depends on a stored flag, two back presses are needed to leave, and the screen reacts to
 * EventBus messages. The test class subscribes itself to `Message` events so it can record the
 * `what` values the screen posts. `launch` keeps the controller so that `destroy` can end the
 * activity's lifecycle after each test.
 */
package com.garnevel.address.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.bean.AddressEntity;
import com.garnevel.address.bean.AgreementEntity;
import com.garnevel.address.publics.utils.ObjectSaveUtils;
import com.garnevel.address.publics.utils.SpUtil;
import com.garnevel.address.ui.about.AboutActivity;
import com.garnevel.address.ui.backup.BackupActivity;
import com.garnevel.address.ui.info.AgentWebActivity;
import com.garnevel.address.ui.info.IntroActivity;
import com.garnevel.address.ui.info.PolicyActivity;
import com.garnevel.address.ui.location.LocationActivity;
import com.garnevel.address.ui.login.LogOutActivity;
import com.garnevel.address.ui.login.LoginActivity;
import com.garnevel.address.ui.unload.UninstallActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<HomeActivity> controller;
    /**
     * Holds the `what` of every `Message` posted on the default EventBus while this test is
     * registered.
     */
    private final List<Integer> posted = new ArrayList<>();

    @Subscribe
    public void onMessage(Message message) {
        posted.add(message.what);
    }

    @After
    public void destroy() {
        // The lifecycle is ended only for a controller that still exists, and the EventBus
        // unregistration is guarded because only one test registers.
        if (controller != null) controller.pause().stop().destroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a saved update entity with version "2.0" and a message. Only the code and the update
     * flag vary between cases.
     */
    static AddressEntity update(int code, String update) {
        AddressEntity entity = new AddressEntity();
        entity.setCode(code);
        entity.setUpdate(update);
        entity.setVersion("2.0");
        entity.setMessage("新功能");
        return entity;
    }

    private HomeActivity launch() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Returns the next started intent, or null when the click started nothing, which the sign-out
     * test uses.
     */
    private Intent click(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsScreen() {
        AgreementEntity agreement = new AgreementEntity();
        agreement.setUser("APP协议");
        agreement.setPolicy("APP政策");
        // Both objects are saved before launch so that the home screen finds them during setup.
        ObjectSaveUtils.saveObject(app, "address", agreement);
        ObjectSaveUtils.saveObject(app, "AddressEntity", update(1, "1"));
        HomeActivity home = launch();
        assertEquals(app.getString(R.string.home_txt_home_title), ((TextView) home.findViewById(R.id.tv_title)).getText().toString());
        int[] rows = {R.id.ll_home_backup, R.id.ll_home_location, R.id.ll_home_uninstall, R.id.ll_home_intro,
                R.id.ll_home_about, R.id.ll_home_log_out};
        Class<?>[] screens = {BackupActivity.class, LocationActivity.class, UninstallActivity.class, IntroActivity.class,
                AboutActivity.class, LogOutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), click(home, rows[i]).getComponent().getClassName());
        }
        // The about row is clicked again to check that its intent carries the saved entity, with
        // code 1.
        Intent about = click(home, R.id.ll_home_about);
        assertEquals(1, ((AddressEntity) about.getSerializableExtra("AddressEntity")).getCode());

        Intent user = click(home, R.id.ll_home_user_agreement);
        assertEquals(PolicyActivity.class.getName(), user.getComponent().getClassName());
        // The protocol extra is "号码归属地" followed by the stored agreement text, so "APP协议" becomes
        // "号码归属地APP协议".
        assertEquals("号码归属地APP协议", user.getStringExtra("protocol"));
        Intent policy = click(home, R.id.ll_home_privacy_policy);
        assertEquals(app.getString(R.string.about_privacy_policy), policy.getStringExtra("type"));
        assertEquals("号码归属地APP政策", policy.getStringExtra("protocol"));
    }

    @Test
    public void agreementRowsOpenTheWebPagesWithoutAKeptAgreement() {
        HomeActivity home = launch();
        Intent user = click(home, R.id.ll_home_user_agreement);
        assertEquals(AgentWebActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(app.getString(R.string.agreement4), user.getStringExtra("url"));
        assertEquals(app.getString(R.string.agreement2), click(home, R.id.ll_home_privacy_policy).getStringExtra("url"));
    }

    @Test
    public void updateDotAndDialogOnlyForANewerVersionNotSwitchedOff() {
        // Each case is code, update flag and whether the dot and dialog should show. Code 2 with
        // flag "1" shows them. Code 2 with flag "0" does not, and neither does code 1 with flag
        // "1".
        Object[][] cases = {{2, "1", true}, {2, "0", false}, {1, "1", false}};
        for (Object[] c : cases) {
            ObjectSaveUtils.saveObject(app, "AddressEntity", update((int) c[0], (String) c[1]));
            HomeActivity home = launch();
            boolean shown = (boolean) c[2];
            assertEquals(shown ? View.VISIBLE : View.GONE, home.findViewById(R.id.v_update).getVisibility());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog can come from an earlier case. Dismissing it ensures that such a
            // dialog reports not showing in a later case.
            assertEquals(shown, dialog != null && dialog.isShowing());
            if (dialog != null) dialog.dismiss();
            // The controller is nulled after the teardown so the `@After` method does not destroy
            // it a second time.
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    @Test
    public void signOutWhenSignedInElseToast() {
        HomeActivity home = launch();
        assertNull(click(home, R.id.ll_home_sign_out));
        assertEquals("您暂未登录", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // Storing "成功" under the key "失败" makes sign-out proceed. Signing out overwrites that key
        // with the `account_un_login` string, opens login and finishes home.
        SpUtil.setParam("失败", "成功");
        assertEquals(LoginActivity.class.getName(), click(home, R.id.ll_home_sign_out).getComponent().getClassName());
        assertEquals(app.getString(R.string.account_un_login), SpUtil.getParam("失败", ""));
        assertTrue(home.isFinishing());
    }

    @Test
    public void backTwiceLeavesOnceToasts() {
        HomeActivity home = launch();
        // The first back press only shows the exit toast; the second finishes the activity.
        home.onBackPressed();
        assertEquals("再按一次退出号码归属地", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void posts5000WhenOpenedAndClosesOn6000() {
        // Registering before launch is required, because message 5000 is posted during setup.
        // Posting 6000 afterwards makes the screen finish.
        EventBus.getDefault().register(this);
        HomeActivity home = launch();
        assertTrue(posted.contains(5000));
        Message message = Message.obtain();
        message.what = 6000;
        EventBus.getDefault().post(message);
        assertTrue(home.isFinishing());
    }
}
