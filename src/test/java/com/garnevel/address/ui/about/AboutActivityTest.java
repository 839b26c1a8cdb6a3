/*
 * Robolectric tests for the about screen, launched either with a newer-version `AddressEntity` in
 * its intent or with none. The first test checks the version texts, the stored phone text, the
 * update dot, the link colour and the update dialog. The second test checks the no-update toast,
 * the user-agreement web page and the back row. Both tests go through `launch`, which idles the
 * paused main looper before any assertion runs.
 */
package com.garnevel.address.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.address.bean.AddressEntity;
import com.garnevel.address.common.utils.NoUnderlineSpan;
import com.garnevel.address.ui.info.AgentWebActivity;
import com.garnevel.address.publics.utils.SpUtil;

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
public class AboutActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Leaving `latest` null omits the "AddressEntity" extra, which is how the second test reaches
     * the no-update branch. In PAUSED looper mode, work posted during setup runs only when the
     * main looper is idled, so the idle must come before the views are read.
     */
    private AboutActivity launch(AddressEntity latest) {
        Intent intent = new Intent(app, AboutActivity.class);
        if (latest != null) intent.putExtra("AddressEntity", latest);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return about;
    }

    private static String text(AboutActivity about, int id) {
        return ((TextView) about.findViewById(id)).getText().toString();
    }

    @Test
    public void newerVersionShowsTheDotAndTheUpdateDialog() {
        // The value stored here is the text that the phone row is expected to show after launch.
        SpUtil.setParam("", "QQ群 123");
        AddressEntity latest = new AddressEntity();
        // Code 2 together with update flag "1" is the combination the screen treats as newer, as
        // the visible dot and the showing dialog below confirm.
        latest.setCode(2);
        latest.setUpdate("1");
        latest.setVersion("1.1");
        AboutActivity about = launch(latest);
        assertEquals("版本号：1.0", text(about, R.id.tv_version_name));
        assertEquals("当前应用版本号：1.0", text(about, R.id.tv_current_version));
        assertEquals("QQ群 123", text(about, R.id.tv_phone_mobile));
        assertEquals(View.VISIBLE, about.findViewById(R.id.v_update).getVisibility());
        // Calling the span's `updateDrawState` on a fresh `TextPaint` writes the span's colour
        // into that paint, so the test reads the colour the link draws with. The span is found
        // over the first character.
        TextPaint paint = new TextPaint();
        ((Spanned) ((TextView) about.findViewById(R.id.search_text)).getText())
                .getSpans(0, 1, NoUnderlineSpan.class)[0].updateDrawState(paint);
        assertEquals(about.getColor(R.color.purple), paint.getColor());
        // With a newer version, a click on this row opens the update dialog; without one, the same
        // click shows a toast instead.
        about.findViewById(R.id.ll_current_version).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutNewerVersionTheRowToastsAndAgreementsOpenTheWebPages() {
        AboutActivity about = launch(null);
        assertEquals(View.GONE, about.findViewById(R.id.v_update).getVisibility());
        about.findViewById(R.id.ll_current_version).performClick();
        assertEquals(app.getString(R.string.toast_update_no), ShadowToast.getTextOfLatestToast());

        about.findViewById(R.id.ll_user_agreement).performClick();
        // `getNextStartedActivity` returns the intent recorded by the shadow, so no real activity
        // is started.
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(app.getString(R.string.agreement4), web.getStringExtra("url"));
        // The back row finishes the about screen rather than navigating anywhere.
        about.findViewById(R.id.ll_title_back).performClick();
        assertTrue(about.isFinishing());
    }
}
