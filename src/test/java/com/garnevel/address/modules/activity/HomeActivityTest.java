/*
 * Robolectric tests of HomeActivity with a paused main looper. Each test seeds stored state
 * through ObjectSaveUtils or SpUtil, launches the screen with launch, and drives it through tap or
 * the back key. The tests check which screen each grid item starts and with what extras, the
 * sign-out path, and when the update dialog shows. They also check the press-back-twice exit,
 * which is caught through SystemExit so the JVM keeps running.
 */
package com.garnevel.address.modules.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.bean.AddressEntity;
import com.garnevel.address.bean.AgreementEntity;
import com.garnevel.address.common.view.MyGridView;
import com.garnevel.address.publics.utils.ObjectSaveUtils;
import com.garnevel.address.publics.utils.SpUtil;
import com.garnevel.address.ui.backup.BackupActivity;
import com.garnevel.address.ui.info.IntroActivity;
import com.garnevel.address.ui.info.PolicyActivity;
import com.garnevel.address.ui.location.LocationActivity;
import com.garnevel.address.ui.login.LoginActivity;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private HomeActivity home;

    private void launch() {
        // Builds and fully sets up a fresh activity on each call; later calls replace home, so
        // assertions after a relaunch see only the newest screen.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Taps the grid item showing name and returns the screen it opens, or null. */
    private Intent tap(String name) {
        MyGridView grid = home.findViewById(R.id.mgv_home);
        // Matches on the label text rather than the position, so item order can change; a label
        // that no item shows fails with an AssertionError.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (name.contentEquals(((TextView) item.findViewById(R.id.tv_home_name)).getText())) {
                item.performClick();
                // Null when the click started nothing, as for sign-out while nobody is logged in.
                return shadowOf(home).getNextStartedActivity();
            }
        }
        throw new AssertionError("no item " + name);
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private void back() {
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static AddressEntity update(int code, String update) {
        AddressEntity entity = new AddressEntity();
        entity.setCode(code);
        entity.setUpdate(update);
        entity.setVersion("2.0");
        entity.setMessage("新版本");
        return entity;
    }

    @Test
    public void eachGridItemOpensItsScreen() {
        launch();
        assertEquals(7, ((MyGridView) home.findViewById(R.id.mgv_home)).getChildCount());
        assertEquals(BackupActivity.class.getName(), target(tap("导入导出")));
        assertEquals(LocationActivity.class.getName(), target(tap("归属地查询")));
        assertEquals(IntroActivity.class.getName(), target(tap("软件介绍")));
        Intent user = tap("用户协议");
        assertEquals(AgentWebActivity.class.getName(), target(user));
        assertEquals("用户协议", user.getStringExtra("titleName"));
        assertEquals("隐私政策", tap("隐私政策").getStringExtra("titleName"));
        Intent about = tap("关于我们");
        assertEquals(AboutActivity.class.getName(), target(about));
        assertTrue(about.getSerializableExtra("AddressEntity") instanceof AddressEntity);
        // Sign-out with no stored login starts no screen and only shows a toast.
        assertNull(tap("账号注销"));
        assertEquals("您暂未登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keptAgreementOpensThePolicyScreen() {
        AgreementEntity agreement = new AgreementEntity();
        agreement.setUser("本APP的协议");
        // Saved under the key address before launch, so the screen can read it when created. The
        // protocol extra asserted below differs from the stored text, so the screen changes that
        // text before passing it on.
        ObjectSaveUtils.saveObject(app, "address", agreement);
        launch();
        Intent user = tap("用户协议");
        assertEquals(PolicyActivity.class.getName(), target(user));
        assertEquals("用户协议", user.getStringExtra("type"));
        assertEquals("本号码归属地APP的协议", user.getStringExtra("protocol"));
        assertEquals(AgentWebActivity.class.getName(), target(tap("隐私政策")));
    }

    @Test
    public void signOutClearsTheLoginAndOpensLogin() {
        // Seeds the key 失败 with 成功 before launch; after sign-out the test expects that key to read
        // 失败.
        SpUtil.setParam("失败", "成功");
        launch();
        assertEquals(LoginActivity.class.getName(), target(tap("账号注销")));
        assertEquals("失败", SpUtil.getParam("失败", ""));
        assertTrue(MobclickAgent.CALLS.contains("onProfileSignOff"));
        assertTrue(home.isFinishing());
    }

    @Test
    public void updateDialogOnlyForANewerCodeNotSwitchedOff() {
        // Three launches trace the rule. Code 1 with update 1 shows nothing, and so does code 2
        // with update 0. Only code 2 with update 1 shows the dialog and the dot on the sixth grid
        // item (index 5).
        ObjectSaveUtils.saveObject(app, "AddressEntity", update(1, "1"));
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        ObjectSaveUtils.saveObject(app, "AddressEntity", update(2, "0"));
        launch();
        assertNull(ShadowDialog.getLatestDialog());

        ObjectSaveUtils.saveObject(app, "AddressEntity", update(2, "1"));
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("新版本", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(View.VISIBLE, ((MyGridView) home.findViewById(R.id.mgv_home)).getChildAt(5)
                .findViewById(R.id.v_home_dot).getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsEndsTheApp() {
        launch();
        back();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Advances the paused clock 2.1 s, past the two-second window, so the next press counts as
        // a first press again: no exit (-1), a second toast and the activity kept.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(-1, SystemExit.status(this::back));
        assertFalse(home.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());

        // Pressed again at once, inside the window, so the activity finishes and asks to exit with
        // status 0.
        assertEquals(0, SystemExit.status(this::back));
        assertTrue(home.isFinishing());
        // Runs delayed main-looper work past the window before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }
}
