/*
 * Sends one request through an OkHttpClient whose first interceptor is RequestInterceptor and
 * whose second records the request and answers with a fixed 200, so nothing goes over the network.
 * Building AndroidBase first supplies the package name expected in X-Package-Name. X-Device-Net
 * must equal what BaseDeviceConfig.getNetworkAccessMode reports for the same application.
 */
package com.garnevel.request;

import static org.junit.Assert.assertEquals;

import com.garnevel.request.net.RequestInterceptor;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestInterceptorTest {

    @Test
    public void addsThePackageAndNetworkHeaders() throws Exception {
        new AndroidBase.AndroidBaseBuilder(RuntimeEnvironment.getApplication(), "http://localhost/")
                .setPackageName("com.garnevel.address").createAndroidBase();
        List<Request> sent = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(RuntimeEnvironment.getApplication()))
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(MediaType.get("text/plain"), "ok")).build();
                }).build();
        // close() releases the response body.
        client.newCall(new Request.Builder().url("http://localhost/mobile/get").build()).execute().close();
        assertEquals("com.garnevel.address", sent.get(0).header("X-Package-Name"));
        assertEquals(com.garnevel.request.util.BaseDeviceConfig.getNetworkAccessMode(RuntimeEnvironment.getApplication()),
                sent.get(0).header("X-Device-Net"));
    }
}
