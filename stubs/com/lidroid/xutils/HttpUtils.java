// Stand-in for xUtils 2 HttpUtils: a real GET on a background thread, callbacks on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtils {
    /** A GET of url with the params appended (the url ends in "?"). */
    @SuppressWarnings("unchecked")
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The method argument is ignored and every request is a plain GET; params are appended
        // with no "?" added, so url must already end in one, unlike xUtils, which builds the query
        // itself.
        String fullUrl = url + (params == null ? "" : params.getQueryString());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(fullUrl).openConnection();
                try {
                    int status = connection.getResponseCode();
                    if (status < 200 || status >= 300) {
                        String message = "HTTP " + status;
                        mainHandler.post(() -> callBack.onFailure(new HttpException(message), message));
                        return;
                    }
                    try (InputStream in = connection.getInputStream()) {
                        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                        mainHandler.post(() -> callBack.onSuccess(new ResponseInfo<>((T) body)));
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                mainHandler.post(() -> callBack.onFailure(new HttpException(e.toString()), e.toString()));
            }
        }, "HttpUtils").start();
    }
}
