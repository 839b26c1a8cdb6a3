/*
 * Application interceptor that copies each outgoing request and adds operator, network type and
 * package-name headers only when their values are non-empty. It then logs the request, forwards it
 * down the chain, and logs the status line for successful responses and the elapsed time; the
 * response itself is returned untouched.
 */
package com.garnevel.request.net;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import com.garnevel.request.AndroidBase;
import com.garnevel.request.util.BaseDeviceConfig;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class RequestInterceptor implements Interceptor {

    private final Context context;

    public RequestInterceptor(Context context){
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The original request is immutable, so headers go on a new builder; header() replaces any
        // value already set under the same name.
        Request.Builder builder = chain.request().newBuilder();

        String operatorId = BaseDeviceConfig.getRegisteredOperator(context);
        if (!TextUtils.isEmpty(operatorId)){
            builder.header("X-Device-Isp", operatorId); //运营商
        }

        String accessMode = BaseDeviceConfig.getNetworkAccessMode(context);
        if(!TextUtils.isEmpty(accessMode)) {
            builder.header("X-Device-Net", accessMode); //联网方式
        }

        //请求渠道包标识
        if (!TextUtils.isEmpty(AndroidBase.getPackageName())){
            builder.header("X-Package-Name", AndroidBase.getPackageName());
        }

        // 记录请求发送
        Request request = builder.build();
        // Timing starts after the header setup and before proceed, so the figure covers the rest
        // of the chain; a difference of 12,500,000 ns prints as 12.5ms.
        long t1 = System.nanoTime();
        Logger.t("API").v(String.format("Sending request %s on %s%n%s",
                request.url(), chain.connection(), request.headers()));

        // 开始执行请求
        Response response = chain.proceed(request);

        if (response.isSuccessful()) {
            String url = response.request().method() + " " + response.request().url().toString();
            String msg = response.code() + " on " + url;
            Logger.t("API").v(msg);
        }

        // 记录获取到请求响应
        long t2 = System.nanoTime();
        Logger.t("API").v(String.format("Received response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers()));

        return response;
    }
}
