/*
 * Drives LogOutActivity and LogOutResultActivity through Robolectric with the main looper paused,
 * so every click is followed by explicit looper idling before anything is asserted. The tests open
 * two dialogs from the log-out screen: a one-button information list and a two-button
 * confirmation. When the confirmation is accepted while preferences are seeded, the activity must
 * clear them, start the result screen and finish. Without seeding it must only toast. The test
 * instance also subscribes to EventBus, which lets it record what the result screen posts when the
 * back key is pressed.
 */
package com.garnevel.address.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.publics.utils.SpUtil;
import com.garnevel.address.publics.utils.TxtReader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LogOutActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the what of the last Message delivered to onMessage; it only changes while this
     * instance is registered, which happens in resultScreenGoesBackToLoginAndPosts6000 alone.
     */
    private int posted;

    @Subscribe
    public void onMessage(Message message) {
        posted = message.what;
    }

    /**
     * setup() runs create, start and resume, but under PAUSED looper mode the work those steps
     * post stays queued until the main looper is idled here.
     */
    private LogOutActivity launch() {
        LogOutActivity activity = Robolectric.buildActivity(LogOutActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Button button(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void personalInformationListInAOneButtonDialog() {
        LogOutActivity activity = launch();
        activity.findViewById(R.id.tv_logout_privacy_policy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.personal_information_collection_list),
                ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // The list dialog fills its text field with a fixed list whose first entry must start with
        // this literal.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_contact)).getText().toString().startsWith("1. 手机号码"));
        // The right button is hidden, so the left button, labelled i_know, is the only way to
        // close the dialog.
        assertEquals(View.GONE, button(dialog, R.id.btn_dialog_right).getVisibility());
        assertEquals(app.getString(R.string.i_know), button(dialog, R.id.btn_dialog_left).getText().toString());
        button(dialog, R.id.btn_dialog_left).performClick();
        assertFalse(dialog.isShowing());
        // Reading a path that does not exist yields an empty string rather than throwing.
        assertEquals("", TxtReader.getString(app.getCacheDir() + "/missing.txt"));
    }

    @Test
    public void logOutNowClearsTheSignedInAndPaidStateAndOpensTheResult() {
        // Both stores are seeded with values that differ from their keys, so the assertions after
        // confirming can tell that log-out rewrote them.
        SpUtil.setParam("失败", "成功");
        SpUtil.putString(app, "no", "yes");
        LogOutActivity activity = launch();
        activity.findViewById(R.id.tv_logout_now).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.cancel), button(dialog, R.id.btn_dialog_left).getText().toString());
        assertEquals(app.getString(R.string.yes_logout_now), button(dialog, R.id.btn_dialog_right).getText().toString());
        button(dialog, R.id.btn_dialog_right).performClick();
        assertFalse(dialog.isShowing());
        // After confirming, each seeded key reads back as its own name instead of the seeded
        // value.
        assertEquals("失败", SpUtil.getParam("失败", ""));
        assertEquals("no", SpUtil.getString(app, "no", ""));
        assertEquals(LogOutResultActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logOutNowWhenSignedOutToasts() {
        LogOutActivity activity = launch();
        activity.findViewById(R.id.tv_logout_now).performClick();
        // With nothing seeded the same confirm path only toasts: no activity starts and the screen
        // stays open.
        button(ShadowDialog.getLatestDialog(), R.id.btn_dialog_right).performClick();
        assertEquals("您暂未登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void resultScreenGoesBackToLoginAndPosts6000() {
        EventBus.getDefault().register(this);
        try {
            LogOutResultActivity result = Robolectric.buildActivity(LogOutResultActivity.class).setup().get();
            // A single ACTION_DOWN back key event is enough for the result screen to start
            // LoginActivity, post 6000 and finish.
            result.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals(LoginActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
            assertEquals(6000, posted);
            assertTrue(result.isFinishing());
        } finally {
            // Unregistering in finally keeps this instance off the shared default bus even when an
            // assertion fails.
            EventBus.getDefault().unregister(this);
        }
    }
}
