/*
 * Static helpers shared by the Contact screen tests. A class rule runs the API server replacement,
 * two helpers store or clear a sign-in through PrefsHelper and notify the shared AppUser, and a
 * polling wait drives the main looper.
 */
package com.garnevel.address;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garnevel.address.bean.AppUser;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.ApiServer;
import util.PrefsHelper;

/**
 * What the Contact screens' tests share: the API server replacement on the port of the app's URLs,
 * the stored sign-in, and a bounded wait for background threads.
 */
public final class ContactTestKit {

    /** A class rule running the API server replacement for the tests of a class. */
    public static ExternalResource server() {
        return new ExternalResource() {
            private HttpServer server;

            @Override
            protected void before() throws IOException {
                server = ApiServer.start(18081);
            }

            @Override
            protected void after() {
                // Stops at once: 0 is the number of seconds the JDK server waits for open
                // exchanges to finish.
                server.stop(0);
            }
        };
    }

    /** The user has agreed to the policy, so the app has its HTTP client. */
    public static void agree() {
        PrefsHelper.putBoolean(Contact.getConfig(), "is_agree_policy", false);
        Contact.initOkHttp();
    }

    /** Stores a sign-in as the login screens do; the user object outlives a test, so it is reset. */
    public static void signIn(String uid) {
        PrefsHelper.putString("app", "", uid);
        PrefsHelper.putBoolean("user" + uid, "isVisitor", false);
        AppUser user = Contact.getAppUser();
        // Called after the prefs are written, so the user is notified with the new uid stored; the
        // fields set next replace values an earlier test may have left on the same object.
        user.notifyWhenLogin();
        user.name = "Pixel 8";
        user.phone = "138****8000";
        user.head = "";
    }

    public static void signOut() {
        PrefsHelper.putString("app", "", "");
        Contact.getAppUser().notifyWhenLogin();
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked once before any sleep, so one that already holds returns at
        // once. Otherwise 400 rounds of 25 ms give the ten seconds, and each round idles the main
        // looper so callbacks posted from background threads run before the next check.
        boolean held = done.getAsBoolean();
        for (int i = 0; i < 400 && !held; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            held = done.getAsBoolean();
        }
        assertTrue(held);
    }
}
