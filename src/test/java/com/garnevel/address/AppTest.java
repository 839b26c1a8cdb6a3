/*
 * Robolectric tests of the application object. The first test checks what creating the application
 * leaves in place: the shared instance, config, user, API base path, crash handler and analytics
 * pre-initialisation. The second calls init with a launched activity and checks the callback and
 * the HTTP client. Both rely on the runner creating the Address application before each test.
 */
package com.garnevel.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.garnevel.address.common.utils.crash.CrashHandler;
import com.garnevel.address.ui.info.IntroActivity;
import com.garnevel.request.AndroidBase;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startingTheApplicationSetsUpEveryPart() {
        // The runner creates the application declared in the manifest, so this cast holds only
        // while Address is that class.
        Address app = (Address) RuntimeEnvironment.getApplication();
        assertSame(app, ToolApplication.getInstance());
        assertSame(app, Address.getContext());
        assertNotNull(Contact.getConfig());
        assertNotNull(Contact.getAppUser());
        assertEquals("https://apis.juhe.cn/", AndroidBase.getApiBasePath());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        // first launch: analytics only pre-initialised until the user agrees
        assertTrue(UMConfigure.CALLS.toString(), UMConfigure.CALLS.stream().anyMatch(c -> c.startsWith("preInit")));
    }

    @Test
    public void initBuildsTheHttpClientAndAnswersReady() {
        Address app = (Address) RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        AtomicBoolean ready = new AtomicBoolean();
        // onFailed throws, so any failure path fails the test instead of going unnoticed.
        app.init(activity, new Address.InitCallback() {
            @Override
            public void onReady() {
                ready.set(true);
            }

            @Override
            public void onFailed() {
                throw new AssertionError();
            }
        });
        // Read right after init returns, so this passes only if onReady ran within the init call
        // itself.
        assertTrue(ready.get());
        assertNotNull(Contact.getOkHttpClient());
    }
}
