/*
 * Tests the number-lookup screen against a `LocationServer` running on a free local port. `setUp`
 * starts the server and points `AndroidBase` at it before building the activity, and `tearDown`
 * stops it again. The static `await` helper is also used by `BackupActivityTest` to wait for
 * asynchronous responses. `search` resets the toasts, types a number, presses search and idles the
 * main looper.
 */
package com.garnevel.address.ui.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.garnevel.address.R;
import com.garnevel.request.AndroidBase;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.LocationServer;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LocationActivityTest {
    private HttpServer server;
    private LocationActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, which is then read back for the base URL.
        server = LocationServer.start(0);
        new AndroidBase.AndroidBaseBuilder(RuntimeEnvironment.getApplication(),
                "http://localhost:" + server.getAddress().getPort() + "/").createAndroidBase();
        activity = Robolectric.buildActivity(LocationActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Idles the main looper until the condition holds, for at most 10 seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms each gives 10 seconds. Each round sleeps so the background
        // request can progress, then idles the main looper so its callbacks update the views.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the condition still fails after the last round, this assertion reports the timeout as
        // a test failure.
        assertEquals(true, condition.getAsBoolean());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void search(String number) {
        // Resetting the toasts keeps an earlier search's toast from satisfying a later check.
        ShadowToast.reset();
        ((TextView) activity.findViewById(R.id.et_phone)).setText(number);
        activity.findViewById(R.id.btn_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void locatesKnownNumberAndResetClearsIt() throws Exception {
        search("13905711234");
        await(() -> !text(R.id.tv_zip).isEmpty());
        assertEquals("13905711234", text(R.id.tv_phone));
        assertEquals("浙江杭州", text(R.id.tv_location));
        assertEquals("移动", text(R.id.tv_company));
        assertEquals("0571", text(R.id.tv_areacode));
        assertEquals("310000", text(R.id.tv_zip));

        // Reset empties the input field and all five result fields.
        activity.findViewById(R.id.btn_reset).performClick();
        assertEquals("", text(R.id.et_phone) + text(R.id.tv_phone) + text(R.id.tv_location)
                + text(R.id.tv_company) + text(R.id.tv_areacode) + text(R.id.tv_zip));
    }

    @Test
    public void unknownNumberAndUnreachableServerToastFailure() throws Exception {
        search("13700000000");
        await(() -> "查询失败，请检查手机号码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(R.id.tv_location));

        // With the server stopped, even a known number fails, and it produces the same toast as an
        // unknown one.
        server.stop(0);
        search("13800138000");
        await(() -> "查询失败，请检查手机号码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(R.id.tv_location));
    }

    @Test
    public void refusesEmptyAndNonMobileInput() {
        // Both input checks answer synchronously, without waiting. An empty input gets the
        // empty-number toast, and "12800138000" has 11 digits but is still refused as incorrect.
        search("");
        assertEquals("亲，手机号不能为空", ShadowToast.getTextOfLatestToast());
        search("12800138000");
        assertEquals("亲，手机号码不正确", ShadowToast.getTextOfLatestToast());
    }
}
