/*
 * Holds the network layer's configuration in static fields that other classes read through the
 * static getters. Building an instance, usually through AndroidBaseBuilder, writes those statics;
 * init then adds a Logger adapter, logs any missing configuration and initializes
 * OkHttpClientManager and RetrofitFactory in that order. An instance must therefore be constructed
 * before init or any getter is used, and each new instance overwrites what the previous one set.
 */
package com.garnevel.request;

import android.content.Context;
import android.os.Environment;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import com.garnevel.request.common.NetworkStatusInfoListener;
import com.garnevel.request.net.OkHttpClientManager;
import com.garnevel.request.net.RetrofitFactory;
import com.garnevel.request.util.CustomDiskLogStrategy;

import okhttp3.Dns;

import java.io.File;

/**
 * 基础框架初始化
 */
public class AndroidBase {

    /**
     * Static and shared process-wide; each stays null until a constructor runs, and the last
     * instance constructed wins.
     */
    private static String API_BASE_PATH;
    private static String TAG = "logger";
    private static String PACKAGE_NAME;
    private static Context context;
    private static NetworkStatusInfoListener networkStatusInfoListener;
    private static Dns DNS;

    /**
     * Despite the this. prefix, these assignments write the static fields.
     */
    public AndroidBase(Context context, String basePath, String packageName, NetworkStatusInfoListener networkStatusInfoListener, Dns DNS) {
        this.context = context;
        this.API_BASE_PATH = basePath;
        this.PACKAGE_NAME = packageName;
        this.networkStatusInfoListener = networkStatusInfoListener;
        this.DNS = DNS;
    }

    public static String getApiBasePath() {
        return API_BASE_PATH;
    }

    public static Context getContext() {
        return context;
    }

    public static Dns getDNS() {
        return DNS;
    }

    public static NetworkStatusInfoListener getNetworkStatusInfoListener() {
        return networkStatusInfoListener;
    }

    public static String getPackageName() {
        return PACKAGE_NAME;
    }

    /**
     * Returns an empty string when the configuration is usable, otherwise one message; a null
     * context is reported before an empty base path.
     */
    private String checkStatus() {
        String message = "";
        if (context == null) {
            message = "context is null";
        } else if (TextUtils.isEmpty(getApiBasePath())) {
            message = "http path is null";
        }
        return message;

    }

    /**
     * Builds a CSV log format that writes through CustomDiskLogStrategy to a "logger" folder under
     * external storage, with 500 * 1024 = 512000 passed to the write handler; each call starts a
     * new HandlerThread for the writes.
     */
    private FormatStrategy makeCustomFormatStrategy() {
        CsvFormatStrategy.Builder formatStrategy = CsvFormatStrategy.newBuilder();

        String diskPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separatorChar + TAG;
        HandlerThread ht = new HandlerThread("AndroidFileLogger." + diskPath);
        ht.start();
        CustomDiskLogStrategy.WriteHandler handler = new CustomDiskLogStrategy.WriteHandler(ht.getLooper(), diskPath, 500 * 1024);
        formatStrategy.logStrategy(new CustomDiskLogStrategy(handler));
        formatStrategy.tag(TAG);

        return formatStrategy.build();
    }

    public void init() {
        PrettyFormatStrategy logConfig = PrettyFormatStrategy.newBuilder()
                .tag(TAG).build();
        Logger.addLogAdapter(new AndroidLogAdapter(logConfig) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                // Android log priorities put DEBUG at 3, so only INFO and above reach logcat.
                return priority > 3;
            }
        });

        // A bad configuration is only logged; initialization continues anyway.
        String status = checkStatus();
        if (!TextUtils.isEmpty(status)) {
            Logger.e(status);
        }

        // The HTTP client manager gets the context before the Retrofit factory is initialized.
        OkHttpClientManager.init(context);
        RetrofitFactory.init();
    }

    /**
     * The constructor takes the context and base path; the listener, DNS and package name stay
     * null unless set. createAndroidBase does not call init.
     */
    public static class AndroidBaseBuilder {

        private Context context;
        private String API_BASE_PATH;
        private String PACKAGE_NAME;
        private NetworkStatusInfoListener networkStatusInfoListener = null;
        private Dns DNS = null;

        public AndroidBaseBuilder(Context context, String apibase) {
            this.context = context;
            this.API_BASE_PATH = apibase;
        }

        public AndroidBase createAndroidBase() {
            return new AndroidBase(context, API_BASE_PATH, PACKAGE_NAME, networkStatusInfoListener, DNS);
        }


        //=============================公共属性 setter====================================

        public AndroidBaseBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        public AndroidBaseBuilder setDns(Dns DNS) {
            this.DNS = DNS;
            return this;
        }


        public AndroidBaseBuilder setHTTPPath(String basePath) {
            this.API_BASE_PATH = basePath;
            return this;
        }

        public AndroidBaseBuilder setNetworkStatusInfoListener(NetworkStatusInfoListener networkStatusInfoListener) {
            this.networkStatusInfoListener = networkStatusInfoListener;
            return this;
        }

        public AndroidBaseBuilder setPackageName(String packageName) {
            this.PACKAGE_NAME = packageName;
            return this;
        }
    }


}
