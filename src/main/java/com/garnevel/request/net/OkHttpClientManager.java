package com.garnevel.request.net;

import android.content.Context;

import com.garnevel.request.AndroidBase;

import d.d0;
import d.h;

import java.util.concurrent.TimeUnit;

public class OkHttpClientManager {
    private static d0 okHttpClient;

    /**
     * Must run before getOkHttpClient or RetrofitFactory.init is used; until then the shared
     * client is null.
     */
    public static void init(Context context) {
        int cacheSize = 5 * 1024 * 1024; // 5 MiB
        h cache = new h(context.getCacheDir(), cacheSize);
        d0.b_2 builder = new d0.b_2()
                .c(cache)
                .a(new RequestInterceptor(context))
                .f(true)
                .e(30L, TimeUnit.SECONDS);

        // API注入本地DNS解析库
        if (AndroidBase.getDNS() != null) {
            builder.d(AndroidBase.getDNS());
        }

        okHttpClient = builder.b();
    }

    public static d0 getOkHttpClient(){
        return okHttpClient;
    }

    /**
     * Starts from the shared client, so init must have run first, then applies a 60-second
     * setting.
     */
    public static d0 getLongTimeOutOkHttpClientClone(){
        return getOkHttpClient().r()
                .g(60L, TimeUnit.SECONDS)
                .b();
    }
}
