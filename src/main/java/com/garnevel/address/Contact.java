/*
 * Sets up process-wide state when the application is created. onCreate opens the "app"
 * preferences, builds the AppUser singleton from a value stored there, and then configures
 * analytics, the HTTP client and crash handling, in that order. The preferences, the user and the
 * client live in static fields that other code reads through the static getters, so they stay null
 * until onCreate has assigned them. initUmeng and initOkHttp both read the preferences, which is
 * why config must be assigned before either of them runs.
 */
package com.garnevel.address;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.garnevel.address.bean.AppUser;
import com.garnevel.address.common.utils.LogUtils;
import com.garnevel.address.common.utils.crash.CrashHandler;
import com.garnevel.address.common.utils.crash.CrashListener;
import com.garnevel.address.publics.view.ToastUtils;
import com.mob.MobSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.concurrent.TimeUnit;

import util.PrefsHelper;

import okhttp3.OkHttpClient;

import reporting.CrashReporter;

public class Contact extends ToolApplication {
    public static AppUser appUser;
    public static SharedPreferences config;
    public static OkHttpClient okHttpClient;

    public static AppUser getAppUser() {
        return appUser;
    }

    public static SharedPreferences getConfig() {
        return config;
    }

    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }


    public final void initUmeng() {
        // A missing first_time_launch key counts as true. On a fresh install the analytics SDK is
        // therefore only pre-initialized, and the policy grant is reported as false. Full
        // initialization happens only once the stored flag is false.
        if (getConfig().getBoolean("first_time_launch", true)) {
            UMConfigure.preInit(getInstance(), "", "");
            MobSDK.submitPolicyGrantResult(false);
        } else {
            UMConfigure.init(getInstance(), UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setCatchUncaughtExceptions(false);
            UMConfigure.setLogEnabled(false);
            UMConfigure.setEncryptEnabled(false);
        }
    }

    public final void initCrashHandler() {
        // 注册异常捕获
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

        CrashHandler.install(getInstance(), new CrashListener() {
            @Override
            public void onBandageException(Throwable throwable) {
                LogUtils.e("onBandageExceptionHappened-->" + throwable);
                ToastUtils.showToast(getInstance(), getString(R.string.app_name) + getString(R.string.crash_error));
            }

            @Override
            public void onCrashNotice() {
                ToastUtils.showToast(getInstance(), getString(R.string.app_name) + getString(R.string.crash_error));
            }

            @Override
            public void onBlackScreenRisk(Throwable throwable) {
                Thread t = Looper.getMainLooper().getThread();
                LogUtils.e("AndroidRuntime-->onUncaughtExceptionHappened-->" + t + "<---" + throwable);

                ToastUtils.showToast(getInstance(), getString(R.string.app_name) + getString(R.string.crash_error));

                CrashReporter.getInstance().log("--->onUncaughtExceptionHappened:" + t + "<---" + throwable);
                CrashReporter.getInstance().recordException(throwable);

                // The original throwable has already been recorded above. The previous handler
                // receives a new RuntimeException with the message "black screen" instead,
                // reported against the main looper's thread.
                if (defaultUncaughtExceptionHandler != null) {
                    defaultUncaughtExceptionHandler.uncaughtException(t, new RuntimeException("black screen"));
                }

            }

            @Override
            public void onUncaughtException(Thread t, Throwable throwable) {

                LogUtils.e("AndroidRuntime-->onUncaughtExceptionHappened-->" + t + "<---" + throwable);
                CrashReporter.getInstance().recordException(throwable);
                // Posting to the main looper shows the toast on the main thread, whichever thread
                // threw.
                new Handler(Looper.getMainLooper()).post(() -> showCrashToast());

            }

            public final void showCrashToast() {
                ToastUtils.showToast(getInstance(), getString(R.string.app_name) + getString(R.string.crash_error));
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // config is assigned inside the argument expression, so it is already set when the AppUser
        // lookup and the init calls below run.
        appUser = AppUser.get(PrefsHelper.getString(config = PrefsHelper.getSharedPreferences("app"), ""));
        initUmeng();
        initOkHttp();
        initCrashHandler();
    }

    public static void initOkHttp() {
        // The client is built only when is_agree_policy is stored as false. An absent key defaults
        // to true, which leaves okHttpClient null unless initOkHttpClient is called directly.
        if (!getConfig().getBoolean("is_agree_policy", true)) {
            initOkHttpClient();
        }
    }

    public static void initOkHttpClient() {
        // The connect, write and read timeouts are each 20 seconds. Calling this again replaces
        // the shared client.
        OkHttpClient.Builder b = new OkHttpClient.Builder();
        b.connectTimeout(20, TimeUnit.SECONDS);
        b.writeTimeout(20, TimeUnit.SECONDS);
        b.readTimeout(20, TimeUnit.SECONDS);
        okHttpClient = b.build();
    }

}
