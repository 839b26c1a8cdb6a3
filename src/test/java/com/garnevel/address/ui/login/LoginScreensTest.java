/*
 * Runs every test twice through the parameterized runner: once against LoginActivity and once
 * against ContactLoginActivity, whose view ids and string names carry an "add_" marker. The
 * helpers view, string and type convert a base name into the right resource for the current
 * screen, so the same test body can drive either screen. Clicks and waits idle the paused main
 * looper. SMS results come back on another thread, so waitFor polls a condition until it holds.
 * Sign-in is checked through the toast, the stored preferences, Contact.getAppUser, the
 * MobclickAgent call log and the EventBus messages caught by Bus.
 */
package com.garnevel.address.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.garnevel.address.Contact;
import com.garnevel.address.bean.AppUser;
import com.garnevel.address.publics.utils.SpUtil;
import com.garnevel.address.ui.info.AgentWebActivity;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

/** Both login screens, LoginActivity and ContactLoginActivity (its ids and strings with "add_"). */
@RunWith(ParameterizedRobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginScreensTest {

    /**
     * Each row is a screen class plus its prefix; name "{1}" labels the two runs by that prefix,
     * so one run has an empty label and the other "add_".
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{1}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[] {LoginActivity.class, ""}, new Object[] {ContactLoginActivity.class, "add_"});
    }

    /**
     * Set from a parameter row through the constructor and kept for the whole run.
     */
    private final Class<? extends Activity> screen;
    private final String add;
    /**
     * Built fresh in setUp for every test and destroyed in tearDown, so no activity carries state
     * into the next test.
     */
    private ActivityController<? extends Activity> controller;
    private Activity activity;
    /**
     * A new Bus for each test instance, so whats only holds messages posted during the current
     * test.
     */
    private final Bus bus = new Bus();

    public LoginScreensTest(Class<? extends Activity> screen, String add) {
        this.screen = screen;
        this.add = add;
    }

    /**
     * A plain subscriber separate from the test class. Registering it on the default EventBus
     * collects every Message what in arrival order, and assertSignedIn compares that list with
     * exactly [1001].
     */
    public static class Bus {
        public final List<Integer> whats = new ArrayList<>();

        @Subscribe
        public void on(Message message) {
            whats.add(message.what);
        }
    }

    @Before
    public void setUp() {
        // The call log is cleared before the activity starts, so assertSignedIn's exact list
        // comparison only sees calls from this test.
        MobclickAgent.CALLS.clear();
        EventBus.getDefault().register(bus);
        controller = Robolectric.buildActivity(screen).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(bus);
        controller.destroy();
    }

    /** The view of the ids LoginActivity uses, in ContactLoginActivity "add_" after the first part. */
    private View view(String name) {
        // Only the first underscore gains the marker, for example "et_phone" becomes
        // "et_add_phone" and "check_box" becomes "check_add_box".
        String id = add.isEmpty() ? name : name.replaceFirst("_", "_add_");
        // getIdentifier looks the id up by name at run time; a name missing from the screen's
        // layout gives no view, and the caller fails with a NullPointerException.
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    private String string(String name) {
        // String names take the marker as a plain prefix, for example "login_success" becomes
        // "add_login_success".
        return activity.getString(activity.getResources().getIdentifier(add + name, "string", activity.getPackageName()));
    }

    /** A number of its own for each screen: the SMS stand-in keeps its codes for the whole run. */
    private String phone(String start) {
        // Start "138" gives "13812345678" on LoginActivity and "13822345678" on
        // ContactLoginActivity; both mask to "138****5678".
        return start + (add.isEmpty() ? "1" : "2") + "2345678";
    }

    private void type(String name, String text) {
        ((TextView) view(name)).setText(text);
    }

    private void click(String name) {
        view(name).performClick();
        // Idling runs whatever the click posted to the main looper, so the assertion after a click
        // sees its toast or dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The SMS service answers on its own thread: wait for it, bounded. */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 10 ms, roughly three seconds, and the main looper is idled each
        // round so callbacks posted from the SMS thread run.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so running out of rounds fails the test instead of
        // passing silently.
        assertTrue(done.getAsBoolean());
    }

    private void assertSignedIn(String account, String phone, String uidType) {
        assertEquals(string("login_success"), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The app preferences keep the signed-in account; the per-user file is named "user"
        // followed by that account.
        assertEquals(account, RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE).getString("", null));
        SharedPreferences user = RuntimeEnvironment.getApplication().getSharedPreferences("user" + account, Context.MODE_PRIVATE);
        assertEquals(phone, user.getString("phone", null));
        assertEquals(account, user.getString("account", null));
        assertFalse(user.getBoolean("isVisitor", true));
        AppUser appUser = Contact.getAppUser();
        assertEquals(account, appUser.uid);
        assertEquals(phone, appUser.phone);
        assertFalse(appUser.isVisitor);
        // Exactly two analytics calls in this order: the profile sign-in and then an event named
        // by uidType, each carrying the account.
        assertEquals(Arrays.asList("onProfileSignIn " + account, "onEvent " + uidType + " " + account), MobclickAgent.CALLS);
        assertEquals(Arrays.asList(1001), bus.whats);
        // the signed-in key of the ui/* screens: LoginActivity is the login they open
        assertEquals(screen == LoginActivity.class ? "成功" : "", SpUtil.getParam("失败", ""));
    }

    @Test
    public void builtInAccountSignsInWithoutSmsService() {
        type("et_phone", "13000000000");
        type("et_check_code", "654321");
        click("check_box");
        click("layout_sms");
        // The stored account is the masked number "130****0000", while the phone field keeps the
        // full eleven digits.
        assertSignedIn("130****0000", "13000000000", "phone_uid");
        assertNull(SMSSDK.getLastCode("13000000000"));
    }

    @Test
    public void sentCodeSignsInAndAnotherIsRefused() throws Exception {
        type("et_phone", phone("138"));
        click("btn_code");
        // Both halves are required: the code has to exist and the countdown has to have disabled
        // the button.
        waitFor(() -> SMSSDK.getLastCode(phone("138")) != null && !view("btn_code").isEnabled());
        assertEquals(string("smssdk_get_code") + "(60s)", ((TextView) view("btn_code")).getText().toString());
        String code = SMSSDK.getLastCode(phone("138"));
        click("check_box");
        // Picks a wrong code that always differs from the sent one: "111111" when the real code is
        // "000000", otherwise "000000".
        type("et_check_code", code.equals("000000") ? "111111" : "000000");
        click("layout_sms");
        // Verification answers asynchronously, so the test waits for the toast before it reads it.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(string("smssdk_code_error"), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        type("et_check_code", code);
        click("layout_sms");
        waitFor(activity::isFinishing);
        assertSignedIn("138****5678", phone("138"), "phone_uid");
    }

    @Test
    public void sendingNeedsNetworkAndWaitsSixtySeconds() throws Exception {
        type("et_phone", phone("139"));
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the send button toast the network error without asking for a
        // code.
        shadowOf(cm).setActiveNetworkInfo(null);
        click("btn_code");
        assertEquals(string("smssdk_network_error"), ShadowToast.getTextOfLatestToast());
        assertNull(SMSSDK.getLastCode(phone("139")));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        click("btn_code");
        waitFor(() -> !view("btn_code").isEnabled());
        String code = SMSSDK.getLastCode(phone("139"));
        // A second click during the countdown toasts the busy hint and leaves the stored code as
        // it was.
        click("btn_code");
        assertEquals(string("smssdk_busy_hint"), ShadowToast.getTextOfLatestToast());
        assertEquals(code, SMSSDK.getLastCode(phone("139")));
        // the countdown gives the button back after 60 s
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertTrue(view("btn_code").isEnabled());
        assertEquals(string("smssdk_get_code"), ((TextView) view("btn_code")).getText().toString());
    }

    @Test
    public void buttonsFollowTheInput() {
        // With empty fields neither action is enabled; each field enables its button only at six
        // characters, since five stay disabled.
        assertFalse(view("btn_code").isEnabled());
        type("et_phone", "12345");
        assertFalse(view("btn_code").isEnabled());
        type("et_phone", "123456");
        assertTrue(view("btn_code").isEnabled());
        type("et_check_code", "12345");
        assertFalse(view("layout_sms").isEnabled());
        type("et_check_code", "123456");
        assertTrue(view("layout_sms").isEnabled());
    }

    @Test
    public void everySignInNeedsTheAgreement() {
        // The agreement box is never ticked here, so each of the three ways must stop at the
        // agreement toast.
        type("et_phone", "13000000000");
        type("et_check_code", "654321");
        for (String way : new String[] {"layout_sms", "layout_device", "layout_google"}) {
            // Reset before each click, so the toast checked is the one from this way and not one
            // left by the previous loop pass.
            ShadowToast.reset();
            click(way);
            assertEquals(way, string("first_install_agree"), ShadowToast.getTextOfLatestToast());
        }
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Nothing reached the bus, which confirms that no sign-in happened by any way.
        assertTrue(bus.whats.isEmpty());
    }

    @Test
    public void deviceSignsIn() {
        click("check_box");
        click("layout_device");
        String model = util.CommonUtils.getSystemModel();
        String account = RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE).getString("", "");
        // A device account is the system model, then "☛", then five digits; the phone field holds
        // that same value.
        assertTrue(account, account.startsWith(model + "☛"));
        assertTrue(Contact.getAppUser().phone.matches(java.util.regex.Pattern.quote(model + "☛") + "\\d{5}"));
        assertSignedIn(account, Contact.getAppUser().phone, "system_uid");
    }

    @Test
    public void googleWithoutItsServiceEndsInFailureToast() {
        click("check_box");
        click("layout_google");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), started.intent.getComponent().getClassName());
        // the real sign-in screen answers as it does with no Google service on the device
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, started.intent).setup().get();
        assertTrue(hub.isFinishing());
        shadowOf(activity).receiveResult(started.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        assertEquals(string("login_fail"), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void verifyErrorsHaveTheirToasts() throws Exception {
        // The handler is read by reflection from a public field named smsEventHandler, which both
        // screen classes must declare.
        EventHandler handler = (EventHandler) screen.getField("smsEventHandler").get(activity);
        String[][] cases = {{"467", "smssdk_code_error_3"}, {"468", "smssdk_code_error"}, {"489", "smssdk_code_error_md5"}};
        for (String[] c : cases) {
            handler.afterEvent(SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE, SMSSDK.RESULT_ERROR,
                    new Throwable("{\"status\":" + c[0] + ",\"detail\":\"x\"}"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(c[0], string(c[1]), ShadowToast.getTextOfLatestToast());
        }
        handler.afterEvent(SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE, SMSSDK.RESULT_ERROR, new Throwable("offline"));
        shadowOf(Looper.getMainLooper()).idle();
        // A message that is not JSON falls back to the throwable's toString, which is class name,
        // colon and message.
        assertEquals("java.lang.Throwable: offline", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void linksOpenTheirPagesAndBackCloses() throws Exception {
        click("tv_agreement");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/privacy/terms.html", page.getStringExtra("url"));
        assertEquals(string("terms_of_service"), page.getStringExtra("titleName"));
        click("tv_policy");
        page = shadowOf(activity).getNextStartedActivity();
        assertEquals("file:///android_asset/privacy/address.html", page.getStringExtra("url"));
        assertEquals(string("privacy_policy"), page.getStringExtra("titleName"));
        // the "oppo" channel has its own privacy page on ContactLoginActivity
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "oppo");
        click("tv_policy");
        page = shadowOf(activity).getNextStartedActivity();
        assertEquals("file:///android_asset/privacy/" + (add.isEmpty() ? "address.html" : "address_helper.html"),
                page.getStringExtra("url"));
        for (String url : new String[] {"terms.html", "address.html", "address_helper.html"}) {
            // Opening each asset throws IOException when the file is absent from assets, so the
            // loop proves every linked page ships.
            activity.getAssets().open("privacy/" + url).close();
        }
        click("img_go_back");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void touchOutsideTheFieldsHidesTheKeyboard() {
        View phone = view("et_phone");
        phone.requestFocus();
        shadowOf(activity).setCurrentFocus(phone);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(phone, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // A down event at x 1, y 5000, dispatched through the activity with the phone field
        // focused, must hide the soft keyboard.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 5000, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
