package com.garnevel.request.net;

import android.content.Context;
import android.text.TextUtils;

import b.b.a.h;

import com.garnevel.request.AndroidBase;
import com.garnevel.request.util.BaseDeviceConfig;

import d.a0;
import d.g0;
import d.i0;

import java.io.IOException;

public class RequestInterceptor implements a0 {

    private final Context context;

    public RequestInterceptor(Context context){
        this.context = context;
    }

    @Override
    public i0 intercept(a0.a_2 chain) throws IOException {
        // Each device header is added only when its value is non-empty, so no blank header is
        // sent.
        g0.a_2 builder = chain.S().h();

        String operatorId = BaseDeviceConfig.getRegisteredOperator(context);
        if (!TextUtils.isEmpty(operatorId)){
            builder.b("X-Device-Isp", operatorId); //运营商
        }

        String accessMode = BaseDeviceConfig.getNetworkAccessMode(context);
        if(!TextUtils.isEmpty(accessMode)) {
            builder.b("X-Device-Net", accessMode); //联网方式
        }

        //请求渠道包标识
        if (!TextUtils.isEmpty(AndroidBase.getPackageName())){
            builder.b("X-Package-Name", AndroidBase.getPackageName());
        }

        // 记录请求发送
        g0 request = builder.a();
        // Timing starts just before the request is passed down the chain, so the logged duration
        // covers the whole call.
        long t1 = System.nanoTime();
        h.c("API").e(String.format("Sending request %s on %s%n%s",
                request.j(), chain.a(), request.e()));

        // 开始执行请求
        i0 response = chain.c(request);

        if (response.K()) {
            String url = response.R().g() + " " + response.R().j().toString();
            String msg = response.F() + " on " + url;
            h.c("API").e(msg);
        }

        // 记录获取到请求响应
        long t2 = System.nanoTime();
        // The nanosecond difference divided by 1e6 gives milliseconds, e.g. 12,345,678 ns is
        // logged as 12.3ms.
        h.c("API").e(String.format("Received response for %s in %.1fms%n%s",
                response.R().j(), (t2 - t1) / 1e6d, response.J()));

        return response;
    }
}
