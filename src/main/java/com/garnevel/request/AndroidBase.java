package com.garnevel.request;

import android.content.Context;
import android.os.Environment;
import android.os.HandlerThread;
import android.text.TextUtils;

import b.b.a.a_2;
import b.b.a.b_2;
import b.b.a.d_2;
import b.b.a.h;
import b.b.a.j;

import com.garnevel.request.common.NetworkStatusInfoListener;
import com.garnevel.request.net.OkHttpClientManager;
import com.garnevel.request.net.RetrofitFactory;
import com.garnevel.request.util.CustomDiskLogStrategy;

import d.u;

import java.io.File;

/**
 * 基础框架初始化
 */
public class AndroidBase {

    private static String API_BASE_PATH;
    private static String TAG = "logger";
    private static String PACKAGE_NAME;
    private static Context context;
    private static NetworkStatusInfoListener networkStatusInfoListener;
    private static u DNS;

    public AndroidBase(Context context, String basePath, String packageName, NetworkStatusInfoListener networkStatusInfoListener, u DNS) {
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

    public static u getDNS() {
        return DNS;
    }

    public static NetworkStatusInfoListener getNetworkStatusInfoListener() {
        return networkStatusInfoListener;
    }

    public static String getPackageName() {
        return PACKAGE_NAME;
    }

    private String checkStatus() {
        String message = "";
        if (context == null) {
            message = "context is null";
        } else if (TextUtils.isEmpty(getApiBasePath())) {
            message = "http path is null";
        }
        return message;

    }

    private d_2 makeCustomFormatStrategy() {
        b_2.b_3 formatStrategy = b_2.b();

        String diskPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separatorChar + TAG;
        HandlerThread ht = new HandlerThread("AndroidFileLogger." + diskPath);
        ht.start();
        CustomDiskLogStrategy.WriteHandler handler = new CustomDiskLogStrategy.WriteHandler(ht.getLooper(), diskPath, 500 * 1024);
        formatStrategy.b(new CustomDiskLogStrategy(handler));
        formatStrategy.c(TAG);

        return formatStrategy.a();
    }

    public void init() {
        j logConfig = j.j()
                .b(TAG).a();
        h.a(new a_2(logConfig) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return priority > 3;
            }
        });

        String status = checkStatus();
        if (!TextUtils.isEmpty(status)) {
            h.b(status);
        }

        OkHttpClientManager.init(context);
        RetrofitFactory.init();
    }

    public static class AndroidBaseBuilder {

        private Context context;
        private String API_BASE_PATH;
        private String PACKAGE_NAME;
        private NetworkStatusInfoListener networkStatusInfoListener = null;
        private u DNS = null;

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

        public AndroidBaseBuilder setDns(u DNS) {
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
