/*
 * Builds two Retrofit instances that share the API base URL, one Moshi instance, the RxJava2 call
 * adapter and the same converters, differing only in client: the shared OkHttpClient or its
 * 60-second-write clone. init must run after OkHttpClientManager.init, since it reads those
 * clients, and before either create method, whose fields stay null until then.
 */
package com.garnevel.request.net;

import com.garnevel.request.AndroidBase;
import com.squareup.moshi.Moshi;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitFactory {

    private static Retrofit retrofitInstance;
    private static Retrofit longTimeRetrofitInstance;

    public static void init(){
        Moshi moshi = MoshiFactor.create();
        retrofitInstance = new Retrofit.Builder()
                .baseUrl(AndroidBase.getApiBasePath())
                .client(OkHttpClientManager.getOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //注册RxJava2CallAdapterFactory
                .addConverterFactory(ScalarsConverterFactory.create()) //注册ScalarsConverterFactory
                .addConverterFactory(MoshiConverterFactory.create(moshi)) //注册MoshiConverterFactory
                .build();
        longTimeRetrofitInstance = new Retrofit.Builder()
                .baseUrl(AndroidBase.getApiBasePath())
                .client(OkHttpClientManager.getLongTimeOutOkHttpClientClone())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //注册RxJava2CallAdapterFactory
                .addConverterFactory(ScalarsConverterFactory.create()) //注册ScalarsConverterFactory
                .addConverterFactory(MoshiConverterFactory.create(moshi)) //注册MoshiConverterFactory
                .build();
    }

    public static <T> T createRestService(Class<T> restService) {
        return retrofitInstance.create(restService);
    }

    public static <T> T createLongTimeRestService(Class<T> restService) {
        return longTimeRetrofitInstance.create(restService);
    }
}
