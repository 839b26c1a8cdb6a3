/*
 * Robolectric tests, with a paused main looper, of three screens in this package. They cover
 * AboutActivity's update check and privacy link, AgentWebActivity loading its URL under the given
 * title, and AgreementActivity choosing its title, text and link from the type extra. Each test
 * builds the activity from an intent and reads results from views, toasts, dialogs and the next
 * started activity.
 */
package com.garnevel.address.modules.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.bean.AddressEntity;
import com.garnevel.address.common.utils.AppInfoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** AboutActivity, AgentWebActivity and AgreementActivity. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OtherScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutChecksForUpdateAndOpensPages() {
        // Launched with no AddressEntity extra, so there is no newer version: the red dot is
        // hidden and the check only toasts.
        AboutActivity current = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(View.GONE, current.findViewById(R.id.iv_update_redrot).getVisibility());
        current.findViewById(R.id.ll_contat).performClick();
        assertEquals("当前版本已是最新版", ShadowToast.getTextOfLatestToast());
        current.findViewById(R.id.ll_privacy).performClick();
        Intent web = shadowOf(current).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("titleName"));

        AddressEntity newer = new AddressEntity();
        newer.setCode(2);
        newer.setUpdate("1");
        // Code 2 with update 1 counts as newer here: the red dot shows, and the check opens the
        // update dialog and sets the static AppInfoUtils.updatePending.
        AboutActivity old = Robolectric.buildActivity(AboutActivity.class,
                new Intent(app, AboutActivity.class).putExtra("AddressEntity", newer)).setup().get();
        assertEquals(View.VISIBLE, old.findViewById(R.id.iv_update_redrot).getVisibility());
        old.findViewById(R.id.ll_contat).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppInfoUtils.updatePending);
    }

    @Test
    public void webPageLoadsTheUrlUnderItsTitle() {
        Intent intent = new Intent(app, AgentWebActivity.class)
                .putExtra("url", "http://localhost/page").putExtra("titleName", "页面");
        AgentWebActivity page = Robolectric.buildActivity(AgentWebActivity.class, intent).setup().get();
        assertEquals("页面", text(page, R.id.base_toolbar_text));
        // The page adds its WebView at runtime as the first child of frame_layout; loading is
        // checked through the shadow's last loaded URL, since Robolectric fetches nothing.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.frame_layout)).getChildAt(0);
        assertEquals("http://localhost/page", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.base_toolbar_left).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void agreementShowsTheChosenTextAndTheUmengLink() {
        AgreementActivity user = Robolectric.buildActivity(AgreementActivity.class,
                new Intent(app, AgreementActivity.class).putExtra("type", "用户服务协议")).setup().get();
        assertEquals("用户服务协议", text(user, R.id.title_name));
        // With type 用户服务协议 the link to the analytics SDK policy is hidden.
        assertEquals(View.GONE, user.findViewById(R.id.um_policy).getVisibility());

        // No type extra falls back to the privacy policy title and text, and the link is shown.
        AgreementActivity privacy = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        assertEquals("隐私保护政策", text(privacy, R.id.title_name));
        assertTrue(text(privacy, R.id.tv_agreement).startsWith("序言"));
        privacy.findViewById(R.id.um_policy).performClick();
        Intent web = shadowOf(privacy).getNextStartedActivity();
        // The link opens the AgentWebActivity in the ui.info package, not the one in this package,
        // with a fixed URL extra.
        assertEquals(com.garnevel.address.ui.info.AgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.umeng.com/policy", web.getStringExtra("url"));
    }
}
