package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The start: plays the host's part under Robolectric. It creates the manifest's application,
 * launches the launcher (or the screen named by -Dscreen=...), runs the steps of -Dsteps=...
 * ("click:ID", "type:ID=TEXT", "check:ID", "wait:SECONDS", "back", separated by ';'),
 * prints the texts the screen shows and writes a PNG of it (-Dpng=..., default screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Start {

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
        String screen = System.getProperty("screen", "");
        Intent intent;
        if (screen.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent().setClassName(app, screen.startsWith(".") ? app.getPackageName() + screen : screen);
        }
        Activity activity = open(intent);
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.isBlank()) continue;
            activity = current(activity);
            String[] kv = step.trim().split(":", 2);
            System.out.println("> " + step.trim());
            switch (kv[0]) {
                case "click": find(activity, kv[1]).performClick(); break;
                case "check": ((CompoundButton) find(activity, kv[1])).setChecked(true); break;
                case "type": {
                    String[] it = kv[1].split("=", 2);
                    ((TextView) find(activity, it[0])).setText(it[1]);
                    break;
                }
                case "wait": idle(Integer.parseInt(kv[1])); break;
                case "back": activity.onBackPressed(); break;
                default: throw new IllegalArgumentException(step);
            }
            idle(1);
        }
        activity = current(activity);
        System.out.println("screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        texts(root);
        Dialog dialog = dialog(activity);
        if (dialog != null) {
            System.out.println("dialog:");
            root = dialog.getWindow().getDecorView();
            texts(root);
        }
        if (ShadowToast.getLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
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

    private static void idle(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
        }
    }

    private static final Set<String> services = new HashSet<>();

    private static final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    private static Activity open(Intent intent) throws ClassNotFoundException {
        screens.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup());
        idle(1);
        return screens.peek().get();
    }

    /**
     * The screen in front: the last activity started from this one, if any; once it finishes, the
     * one below it comes back. Runs started services.
     */
    private static Activity current(Activity activity) {
        Intent next;
        while ((next = Shadows.shadowOf(activity.getApplication()).getNextStartedService()) != null) {
            String name = next.getComponent().getClassName();
            if (!services.add(name)) continue;
            try {
                Service service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), next)
                        .create().startCommand(0, 1).get();
                Notification notification = Shadows.shadowOf(service).getLastForegroundNotification();
                System.out.println("service: " + name + (notification == null ? ""
                        : ", notification: " + notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        while ((next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("started: " + next);
                continue;
            }
            System.out.println("opens: " + next.getComponent().getClassName());
            if (activity.isFinishing()) screens.pop().pause().stop().destroy();
            else screens.peek().pause().stop();
            try {
                activity = open(next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        if (activity.isFinishing() && screens.size() > 1) {
            screens.pop().pause().stop().destroy();
            activity = screens.peek().restart().resume().get();
            System.out.println("back to: " + activity.getClass().getName());
            idle(1);
            return current(activity);
        }
        return activity;
    }

    private static View find(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        Dialog dialog = dialog(activity);
        View view = dialog != null ? dialog.findViewById(id) : null;
        if (view == null) view = activity.findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view " + name);
        return view;
    }

    /** The dialog showing over this screen, if any. */
    private static Dialog dialog(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        Context owner = dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        return owner == activity ? dialog : null;
    }

    private static void texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println("  " + text.toString().replace("\n", " / "));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i));
        }
    }
}
