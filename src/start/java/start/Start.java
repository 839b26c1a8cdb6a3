package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

/**
 * The start: plays the host's part under Robolectric. It creates the manifest's application,
 * launches the launcher (or the screen named by -Dscreen=...), runs the steps of -Dsteps=...
 * ("click:ID", "type:ID=TEXT", "check:ID", "wait:SECONDS", "back", separated by ';'; "sms:ID=PHONE"
 * types the last code the SMS stand-in sent to PHONE),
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
        String screen = System.getProperty("screen", "");
        Intent intent;
        if (screen.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent().setClassName(app, screen.startsWith(".") ? app.getPackageName() + screen : screen);
        }
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        idle(1);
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
                case "sms": {
                    String[] it = kv[1].split("=", 2);
                    ((TextView) find(activity, it[0])).setText(cn.smssdk.SMSSDK.getLastCode(it[1]));
                    break;
                }
                case "wait": idle(Integer.parseInt(kv[1])); break;
                case "back": activity.onBackPressed(); break;
                default: throw new IllegalArgumentException(step);
            }
            idle(1);
        }
        activity = current(activity);
        System.out.println("screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (closed)" : ""));
        View root = activity.getWindow().getDecorView();
        texts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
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

    /** The screens behind the one in front, each with the intent that opened the next one. */
    private static final Deque<Object[]> behind = new ArrayDeque<>();

    /**
     * The screen in front: the last activity started from this one, if any; when it has finished,
     * the one behind it, which gets its result if it asked for one.
     */
    private static Activity current(Activity activity) {
        while (true) {
            ShadowActivity.IntentForResult started = Shadows.shadowOf(activity).getNextStartedActivityForResult();
            if (started != null && started.intent.getComponent() == null) {
                System.out.println("started: " + started.intent);
            } else if (started != null) {
                Intent next = started.intent;
                System.out.println("opens: " + next.getComponent().getClassName());
                behind.push(new Object[] {activity, started});
                try {
                    activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                idle(1);
            } else if (activity.isFinishing() && !behind.isEmpty()) {
                System.out.println("closes: " + activity.getClass().getName());
                Object[] back = behind.pop();
                ShadowActivity.IntentForResult opened = (ShadowActivity.IntentForResult) back[1];
                ShadowActivity closed = Shadows.shadowOf(activity);
                activity = (Activity) back[0];
                if (opened.requestCode >= 0) {
                    Shadows.shadowOf(activity).receiveResult(opened.intent, closed.getResultCode(), closed.getResultIntent());
                }
                idle(1);
            } else {
                return activity;
            }
        }
    }

    private static View find(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) view = activity.findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view " + name);
        return view;
    }

    private static void texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println("  " + text.toString().replace("\n", " / "));
        }
        if (view instanceof android.webkit.WebView) System.out.println("  page: " + ((android.webkit.WebView) view).getUrl());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i));
        }
    }
}
