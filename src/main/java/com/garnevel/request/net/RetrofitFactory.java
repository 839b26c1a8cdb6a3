package com.garnevel.request.net;

import com.garnevel.request.AndroidBase;
import com.squareup.moshi.q;

import retrofit2.adapter.rxjava2.g;
import retrofit2.t;
import retrofit2.y.a.a_2;
import retrofit2.y.b.k;

public class RetrofitFactory {

    private static t retrofitInstance;
    private static t longTimeRetrofitInstance;

    /**
     * Must run after OkHttpClientManager.init, since both instances read its client; create
     * methods fail before this runs.
     */
    public static void init(){
        q moshi = MoshiFactor.create();
        // Order matters: the scalars converter is registered before Moshi, so it is tried first
        // for each type.
        retrofitInstance = new t.b_2()
                .c(AndroidBase.getApiBasePath())
                .g(OkHttpClientManager.getOkHttpClient())
                .a(g.d()) //注册RxJava2CallAdapterFactory
                .b(k.f()) //注册ScalarsConverterFactory
                .b(a_2.f(moshi)) //注册MoshiConverterFactory
                .e();
        // Differs only in using the 60-second clone; one Moshi instance is shared by both.
        longTimeRetrofitInstance = new t.b_2()
                .c(AndroidBase.getApiBasePath())
                .g(OkHttpClientManager.getLongTimeOutOkHttpClientClone())
                .a(g.d()) //注册RxJava2CallAdapterFactory
                .b(k.f()) //注册ScalarsConverterFactory
                .b(a_2.f(moshi)) //注册MoshiConverterFactory
                .e();
    }

    public static <T> T createRestService(Class<T> restService) {
        return retrofitInstance.b(restService);
    }

    public static <T> T createLongTimeRestService(Class<T> restService) {
        return longTimeRetrofitInstance.b(restService);
    }
}
