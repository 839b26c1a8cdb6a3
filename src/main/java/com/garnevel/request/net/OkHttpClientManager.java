/*
 * Holds one shared OkHttpClient, built by init with a 5 MiB disk cache in the app cache directory,
 * the header and logging interceptor, connection retry, a 30 s read timeout and an optional custom
 * DNS. getLongTimeOutOkHttpClientClone derives a copy that also waits 60 s on writes.
 */
package com.garnevel.request.net;

import android.content.Context;

import com.garnevel.request.AndroidBase;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class OkHttpClientManager {
    private static OkHttpClient okHttpClient;

    public static void init(Context context) {
        int cacheSize = 5 * 1024 * 1024; // 5 MiB
        Cache cache = new Cache(context.getCacheDir(), cacheSize);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(new RequestInterceptor(context))
                .retryOnConnectionFailure(true)
                .readTimeout(30L, TimeUnit.SECONDS);

        // API注入本地DNS解析库
        if (AndroidBase.getDNS() != null) {
            builder.dns(AndroidBase.getDNS());
        }

        okHttpClient = builder.build();
    }

    /**
     * Returns null until init has run.
     */
    public static OkHttpClient getOkHttpClient(){
        return okHttpClient;
    }

    public static OkHttpClient getLongTimeOutOkHttpClientClone(){
        return getOkHttpClient().newBuilder()
                .writeTimeout(60L, TimeUnit.SECONDS)
                .build();
    }
}
