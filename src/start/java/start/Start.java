/*
 * Drives the app inside Robolectric as one JUnit test, and main lets it run as a plain program.
 * start() works in a fixed order: permissions and packages, -Dsetup items, the first screen, each
 * step, then the report and picture. This way, setup is in place before any screen exists. open
 * and current share the static screens stack and services set. current must run before each step,
 * so queued services start, newly started screens open and finished ones return to the screen
 * below.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garnevel.request.AndroidBase;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The start: plays the host's part under Robolectric. It creates the manifest's application,
 * launches the launcher (or the screen named by -Dscreen=...), runs the steps of -Dsteps=...
 * ("click:ID", "type:ID=TEXT", "check:ID", "wait:SECONDS", "back", "relaunch" (starts the launcher
 * again in the same run, as a user starting the app again with its stored state), "sms:ID=PHONE"
 * (types the last code the SMS stand-in sent to PHONE), separated by ';';
 * where ID names no id, the view showing that text; a click goes to the nearest clickable view holding it),
 * prints the texts the screen shows and writes a PNG of it (-Dpng=..., default screen.png).
 * A screen that finishes hands its result to the one below, which comes back; started services run.
 * -Dextras="key=value;..." gives the launched screen string extras.
 * -Dapps=PKG:NAME[:system],... installs those apps first, each one later than the one before.
 * -Dsetup=... does the host's part first ("provider:AUTHORITY=CLASS", "base:URL" for AndroidBase's
 * API base path, "sdcard:DIR" for the external storage, "grant:PERMISSION", separated by ';').
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Start {

    /**
     * Runs this class through JUnitCore, prints each failure's trace and exits with 0 only when
     * the test passed.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // As on Android 13+, notifications allowed means the notification permission is granted.
        if (app.getSystemService(NotificationManager.class).areNotificationsEnabled()) {
            Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        }
        // Each app adds one minute before use, so with two apps the first is stamped 59 and the
        // second 58 minutes before now, which keeps their install order.
        long installed = System.currentTimeMillis() - 3600_000;
        for (String apps : System.getProperty("apps", "").split(",")) {
            if (apps.isBlank()) continue;
            // The parts are the package, an optional label defaulting to the package, and an
            // optional system flag.
            String[] it = apps.trim().split(":");
            PackageInfo info = new PackageInfo();
            info.packageName = it[0];
            info.versionName = "1.0";
            info.firstInstallTime = installed += 60_000;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = it[0];
            // sourceDir points at an empty temporary file that exists and is removed when the JVM
            // exits.
            java.io.File apk = java.io.File.createTempFile(it[0], ".apk");
            apk.deleteOnExit();
            info.applicationInfo.sourceDir = apk.getPath();
            info.applicationInfo.nonLocalizedLabel = it.length > 1 ? it[1] : it[0];
            if (it.length > 2 && it[2].equals("system")) info.applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
            Shadows.shadowOf(app.getPackageManager()).installPackage(info);
        }
        for (String item : System.getProperty("setup", "").split(";")) {
            if (item.isBlank()) continue;
            String[] kv = item.trim().split(":", 2);
            String[] it = kv[1].split("=", 2);
            switch (kv[0]) {
                // For provider, it[0] is the authority and it[1] is the ContentProvider class
                // name.
                case "provider": Robolectric.setupContentProvider(Class.forName(it[1]).asSubclass(ContentProvider.class), it[0]); break;
                // This runs before any screen is created, so the first screen already sees the
                // configured base path.
                case "base": new AndroidBase.AndroidBaseBuilder(app, kv[1]).createAndroidBase().init(); break;
                case "sdcard": ShadowEnvironment.setExternalStorageDirectory(Paths.get(kv[1])); break;
                case "grant": Shadows.shadowOf(app).grantPermissions(kv[1]); break;
                default: throw new IllegalArgumentException(item);
            }
        }
        String screen = System.getProperty("screen", "");
        Intent intent;
        if (screen.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            // A leading dot is relative to the app's package, so .ui.Main becomes the package name
            // followed by .ui.Main.
            intent = new Intent().setClassName(app, screen.startsWith(".") ? app.getPackageName() + screen : screen);
        }
        for (String extra : System.getProperty("extras", "").split(";")) {
            // Each entry is split at the first '=' so values may hold '='. For example, id=7;q=a=b
            // gives id 7 and q a=b. Entries without '=' are skipped.
            if (extra.contains("=")) intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
        }
        // Request code -1 marks the first screen as having no result to hand back.
        Activity activity = open(intent, -1);
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isBlank()) continue;
            // The front screen is refreshed before every step, because the last step may have
            // started a service or opened or finished a screen.
            activity = current(activity);
            String[] kv = step.trim().split(":", 2);
            System.out.println("> " + step.trim());
            switch (kv[0]) {
                case "click": {
                    View view = find(activity, kv[1]);
                    while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                    view.performClick();
                    break;
                }
                case "check": ((CompoundButton) find(activity, kv[1])).setChecked(true); break;
                case "type": {
                    String[] it = kv[1].split("=", 2);
                    ((TextView) find(activity, it[0])).setText(it[1]);
                    break;
                }
                case "sms": {
                    String[] it = kv[1].split("=", 2);
                    ((TextView) find(activity, it[0])).setText(cn.smssdk.SMSSDK.getLastCode(it[1]));
                    break;
                }
                // wait:3 advances the main looper 3 seconds in 30 steps, which takes about 0.3 s
                // of real time, then sleeps 2.7 s, so about 3 real seconds pass as well.
                case "wait": idle(Integer.parseInt(kv[1])); Thread.sleep(Integer.parseInt(kv[1]) * 900L); break;
                case "back": {
                    // the BACK key as a device sends it, to the dialog in front or the screen
                    Dialog dialog = dialog(activity);
                    Window.Callback target = dialog != null ? dialog : activity;
                    target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    // Both down and up are sent, so handlers acting on either half of the press
                    // respond.
                    target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    break;
                }
                case "relaunch": {
                    // The new launcher screen is pushed on top of those already open, while the
                    // application and its stored state stay the same.
                    activity = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
                    break;
                }
                default: throw new IllegalArgumentException(step);
            }
            idle(1);
        }
        activity = current(activity);
        // A finishing screen is left in front only when nothing is below it to return to, and it
        // is then marked closed.
        System.out.println("screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (closed)" : ""));
        View root = activity.getWindow().getDecorView();
        texts(root);
        // When a dialog is showing over the final screen, its texts are printed too and the
        // picture is taken of the dialog's window instead of the screen.
        Dialog dialog = dialog(activity);
        if (dialog != null) {
            System.out.println("dialog:");
            root = dialog.getWindow().getDecorView();
            texts(root);
        }
        if (ShadowToast.getLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        // The width is fixed at 1080 px and the height is offered at most 1920. A view measuring
        // under 200 px, such as an empty one, is drawn 200 px tall.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        int height = Math.max(root.getMeasuredHeight(), 200);
        root.layout(0, 0, 1080, height);
        Bitmap bitmap = Bitmap.createBitmap(1080, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xffffffff);
        root.draw(new android.graphics.Canvas(bitmap));
        String png = System.getProperty("png", "screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png);
    }

    /**
     * Each iteration advances the paused main looper by 100 ms and sleeps 10 ms, so idle(1) covers
     * 1 s of looper time in about 0.1 s.
     */
    private static void idle(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /**
     * Holds the class names of services already started; a service started again is not created a
     * second time.
     */
    private static final Set<String> services = new HashSet<>();

    /** The screens from the front one down, each with the request code it was opened with. */
    private static final Deque<Object[]> screens = new ArrayDeque<>();

    /**
     * setup() takes the screen through create, start and resume and makes it visible. The intent
     * must name a component class.
     */
    private static Activity open(Intent intent, int requestCode) throws ClassNotFoundException {
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        // Each entry holds the controller, its request code and the intent it was opened with.
        screens.push(new Object[] {screen.setup(), requestCode, intent});
        idle(1);
        return screen.get();
    }

    /**
     * The screen in front: the last activity started from this one, if any; once it finishes, the
     * one below it comes back with its result. Runs started services.
     */
    @SuppressWarnings("unchecked")
    private static Activity current(Activity activity) throws ClassNotFoundException {
        Intent next;
        // Each new service is created and given one start command with flags 0 and start id 1. Its
        // foreground notification text is printed if it set one.
        while ((next = Shadows.shadowOf(activity.getApplication()).getNextStartedService()) != null) {
            String name = next.getComponent().getClassName();
            if (!services.add(name)) continue;
            Service service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), next)
                    .create().startCommand(0, 1).get();
            Notification notification = Shadows.shadowOf(service).getLastForegroundNotification();
            System.out.println("service: " + name + (notification == null ? ""
                    : ", notification: " + notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        }
        ShadowActivity.IntentForResult started;
        while ((started = Shadows.shadowOf(activity).getNextStartedActivityForResult()) != null) {
            // Intents naming no component, such as a page to view, cannot be built as a screen
            // here, so they are only printed.
            if (started.intent.getComponent() == null) {
                System.out.println("started: " + started.intent.toUri(0));
                continue;
            }
            System.out.println("opens: " + started.intent.getComponent().getClassName());
            // The stack head is the screen that made the request. If it is finishing, it is
            // dropped and destroyed; otherwise it is paused and stopped and stays underneath.
            ActivityController<? extends Activity> below = (ActivityController<? extends Activity>) screens.peek()[0];
            if (activity.isFinishing()) screens.pop();
            below.pause().stop();
            if (activity.isFinishing()) below.destroy();
            activity = open(started.intent, started.requestCode);
        }
        if (activity.isFinishing() && screens.size() > 1) {
            Object[] closed = screens.pop();
            ((ActivityController<? extends Activity>) closed[0]).pause().stop().destroy();
            ShadowActivity result = Shadows.shadowOf(activity);
            activity = ((ActivityController<? extends Activity>) screens.peek()[0]).restart().resume().get();
            // Only a screen opened with a request code of 0 or more hands its result, with the
            // intent it was opened with, back to the screen below.
            if ((int) closed[1] >= 0) {
                Shadows.shadowOf(activity).receiveResult((Intent) closed[2], result.getResultCode(), result.getResultIntent());
            }
            System.out.println("back to: " + activity.getClass().getName());
            idle(1);
            // This recurses because the returning screen may start or finish another screen while
            // handling the result.
            return current(activity);
        }
        return activity;
    }

    private static View find(Activity activity, String name) {
        // The name is looked up as an id in the app's package, and 0 means there is no such id.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        Dialog dialog = dialog(activity);
        View view = dialog != null ? dialog.findViewById(id) : null;
        if (view == null) view = activity.findViewById(id);
        // Text search runs only when the name is not an id, so an id whose view is not shown fails
        // instead of matching text. For example, click:OK finds the view showing OK.
        if (view == null && id == 0) view = withText(dialog != null
                ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView(), name);
        if (view == null) throw new IllegalArgumentException("no view " + name);
        return view;
    }

    /** The dialog showing over this screen, if any. */
    private static Dialog dialog(Activity activity) {
        // Only the latest dialog is considered, so an older dialog still showing beneath it is
        // never found.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        Context owner = dialog.getContext();
        // Context wrappers, such as a theme wrapper, are unwrapped until the Activity that owns
        // the dialog is reached.
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        return owner == activity ? dialog : null;
    }

    private static View withText(View view, String text) {
        // contentEquals compares the whole text exactly, and the depth-first search returns the
        // first match in child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        View found = null;
        for (int i = 0; i < group.getChildCount() && found == null; i++) found = withText(group.getChildAt(i), text);
        return found;
    }

    private static void texts(View view) {
        // INVISIBLE and GONE views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof android.webkit.WebView) {
            System.out.println("  web page: " + Shadows.shadowOf((android.webkit.WebView) view).getLastLoadedUrl());
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Line breaks print as " / " so each view's text stays on one output line.
            if (text != null && text.length() > 0) System.out.println("  " + text.toString().replace("\n", " / "));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i));
        }
    }
}
