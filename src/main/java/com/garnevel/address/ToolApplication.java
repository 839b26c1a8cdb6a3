/*
 * Sets up process-wide state when the application starts and provides an exit path that finishes
 * every registered activity. onCreate first stores the singleton and switches LogUtils off. It
 * starts DebugTool only in a process whose name contains "Debug", initializes the AndroidBase
 * request layer with its base address, and registers lifecycle callbacks that record the most
 * recently resumed activity in ActivityStack. It then picks the analytics and MobSDK consent path
 * from the stored first-launch flag and installs the crash handler last. The crash callbacks and
 * NoUnderlineSpan read the static instance, so they depend on onCreate having assigned it.
 */
package com.garnevel.address;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.garnevel.address.common.utils.ActivityStack;
import com.garnevel.address.common.utils.LogUtils;
import com.garnevel.address.common.utils.ProcessUtils;
import com.garnevel.address.common.utils.crash.CrashCallback;
import com.garnevel.address.common.utils.crash.CrashHandler;
import com.garnevel.address.common.utils.debug.DebugTool;
import com.garnevel.address.publics.utils.SpUtil;
import com.garnevel.address.publics.view.ToastUtils;
import com.garnevel.request.AndroidBase;
import com.mob.MobSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePalApplication;

public class ToolApplication extends LitePalApplication {
    /**
     * Assigned in onCreate and null before it; getInstance returns it without any check.
     */
    @SuppressLint("StaticFieldLeak")
    private static ToolApplication instance;
    /**
     * Filled only through addActivity and read only by exitApp; nothing in this class removes
     * entries.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ToolApplication getInstance() {
        return instance;
    }

    /**
     * Runs before the debug tool and SDK setup in onCreate, so the flag is already false while
     * they initialize.
     */
    private void resetLogFlag() {
        LogUtils.enabled = false;
    }

    public void addActivity(Activity activity) {
        this.activities.add(activity);
    }

    /**
     * Every branch of the callback shows the runtime_exception toast. Only the main-thread branch
     * also hands the crash to the handler that was the default before installation, and it passes
     * a new RuntimeException rather than the original throwable.
     */
    public void setupCrashHandler() {
        // Read before CrashHandler.install runs, so it holds whatever default handler existed at
        // that moment; onMainThreadCrash forwards to it.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        CrashHandler.install(getInstance(),
                new CrashCallback() {
                    @Override
                    protected void onCaughtException(Throwable th) {
                        th.printStackTrace();
                        ToastUtils.show(ToolApplication.instance, LitePalApplication.getContext().getString(R.string.runtime_exception));
                    }

                    @Override
                    protected void onFinished() {
                        ToastUtils.show(ToolApplication.instance, LitePalApplication.getContext().getString(R.string.runtime_exception));
                    }

                    @Override
                    protected void onMainThreadCrash(Throwable th) {
                        // The main looper's thread is what gets logged and forwarded.
                        Thread thread = Looper.getMainLooper().getThread();
                        LogUtils.logError("AndroidRuntime", "--->onUncaughtExceptionHappened:" + thread + "<---", th);
                        ToastUtils.show(ToolApplication.instance, LitePalApplication.getContext().getString(R.string.runtime_exception));
                        // Hand the main-thread crash over to the previous default handler
                        previous.uncaughtException(thread, new RuntimeException("black screen"));
                    }

                    @Override
                    protected void onOtherThreadCrash(Thread thread, Throwable th) {
                        LogUtils.logError("AndroidRuntime", "--->onUncaughtExceptionHappened:" + thread + "<---", th);
                        // The toast is posted to the main looper instead of being shown on the
                        // failing thread, so it runs on the UI thread.
                        new Handler(Looper.getMainLooper()).post(() -> ToastUtils.show(ToolApplication.instance, LitePalApplication.getContext().getString(R.string.runtime_exception)));
                    }
                });
    }

    /**
     * Finishes each non-null registered activity in list order. System.exit(0) then ends the
     * process whether or not any activity was registered.
     */
    public void exitApp() {
        for (int i = 0; i < this.activities.size(); i++) {
            Activity activity = this.activities.get(i);
            if (activity != null) {
                activity.finish();
            }
        }
        System.exit(0);
    }

    /**
     * Only onActivityResumed has a body, so ActivityStack holds the activity resumed last and the
     * other callbacks do nothing.
     */
    void registerActivityCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityStack.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything that may call getInstance, including setupCrashHandler at the end.
        instance = this;
        resetLogFlag();
        String processName = ProcessUtils.getProcessName(this);
        // A null process name skips the debug tool, as does any name without "Debug"; contains is
        // case-sensitive.
        if (processName != null) {
            if (processName.contains("Debug")) {
                DebugTool.getInstance().init(this);
            }
        }
        new AndroidBase.AndroidBaseBuilder(this, "https://apis.juhe.cn/").createAndroidBase().init();
        registerActivityCallbacks();
        // The default is TRUE, so with no stored value the else branch runs: the analytics SDK is
        // only pre-initialized and MobSDK receives a refused consent. Only a stored false takes
        // the full path with consent granted.
        boolean firstTime = (Boolean) SpUtil.getParam("first_time_launch", Boolean.TRUE);
        if (!firstTime) {
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setCatchUncaughtExceptions(false);
            UMConfigure.setLogEnabled(true);
            UMConfigure.setEncryptEnabled(false);
            MobSDK.submitPolicyGrantResult(true, null);
        } else {
            UMConfigure.preInit(this, "", "");
            MobSDK.submitPolicyGrantResult(false, null);
        }
        // Comes last, after instance is assigned, because setupCrashHandler passes getInstance()
        // to CrashHandler.install.
        setupCrashHandler();
    }
}
