/*
 * Robolectric tests of the simple information screens: describe, write-off result, intro, policy
 * and the ui.info AgentWebActivity. Each test goes through open, which launches the screen with
 * the given intent, checks its title view and presses its back view. The returned activity is then
 * inspected further, for the policy text and link or the loaded URL.
 */
package com.garnevel.address.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.ui.describe.ContactDescribeActivity;
import com.garnevel.address.ui.describe.DescribeActivity;
import com.garnevel.address.ui.info.AgentWebActivity;
import com.garnevel.address.ui.info.IntroActivity;
import com.garnevel.address.ui.info.PolicyActivity;
import com.garnevel.address.ui.login.ContactWriteOffResultActivity;
import com.garnevel.address.ui.login.WriteOffResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    private static Activity open(Class<? extends Activity> screen, Intent intent, int title, String expected, int back) {
        // setClass points the caller's intent, with its extras, at the screen under test, so
        // callers pass only extras.
        Activity activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        assertEquals(expected, ((TextView) activity.findViewById(title)).getText().toString());
        // Every screen here must finish on its back view; the title id, back id and expected text
        // differ per screen, hence the parameters.
        activity.findViewById(back).performClick();
        assertTrue(activity.isFinishing());
        return activity;
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void describeAndWriteOffResultScreensShowTheirTitleAndGoBack() {
        // Plain and add variants use different view ids: title_name with img_back, against
        // title_add_name with img_add_back.
        open(DescribeActivity.class, new Intent(), R.id.title_name, text(R.string.index_describe), R.id.img_back);
        open(ContactDescribeActivity.class, new Intent(), R.id.title_add_name, text(R.string.add_index_describe), R.id.img_add_back);
        open(WriteOffResultActivity.class, new Intent(), R.id.title_name, text(R.string.write_off_title), R.id.img_back);
        open(ContactWriteOffResultActivity.class, new Intent(), R.id.title_add_name, text(R.string.add_write_off_title), R.id.img_add_back);
    }

    @Test
    public void introShowsItsHelpText() {
        Activity intro = open(IntroActivity.class, new Intent(), R.id.tv, "软件介绍", R.id.ll_back_btn);
        assertTrue(((TextView) intro.findViewById(R.id.tv_centerTxt)).getText().toString().contains("归属地查询功能"));
    }

    @Test
    public void policyHidesTheSdkLinksOnlyForThePrivacyType() {
        Intent privacy = new Intent().putExtra("type", text(R.string.privacy)).putExtra("protocol", "正文");
        // The tv_url links are hidden only when type equals the privacy string; any other type,
        // such as 用户协议, shows them with text starting with policy_privacy_three.
        Activity page = open(PolicyActivity.class, privacy, R.id.tv_policy_title, text(R.string.privacy), R.id.ll_back_btn);
        assertEquals("正文", ((TextView) page.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.tv_url).getVisibility());

        Intent agreement = new Intent().putExtra("type", "用户协议").putExtra("protocol", "协议");
        page = open(PolicyActivity.class, agreement, R.id.tv_policy_title, "用户协议", R.id.ll_back_btn);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_url).getVisibility());
        assertTrue(((TextView) page.findViewById(R.id.tv_url)).getText().toString().startsWith(text(R.string.policy_privacy_three)));
    }

    @Test
    public void agentWebLoadsTheUrlUnderItsTitle() {
        String url = "file:///android_asset/privacy/terms.html";
        Intent intent = new Intent().putExtra("url", url).putExtra("titleName", "服务条款");
        // This AgentWebActivity uses tv as its title and adds its WebView as the first child of
        // frame; the asset URL is only recorded by the shadow, not read.
        Activity page = open(AgentWebActivity.class, intent, R.id.tv, "服务条款", R.id.ll_back_btn);
        WebView web = (WebView) ((FrameLayout) page.findViewById(R.id.frame)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }
}
