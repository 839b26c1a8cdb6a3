/*
 * Performs JSON GET requests through the shared client from Contact and hands the parsed object or
 * a failure text to an ApiCallback. getAppInfo resolves its URL from a string resource and calls
 * get, which UserApi also uses for its own URLs. Every outcome, including the missing-client case,
 * is posted through a main-looper Handler, so callbacks never run on OkHttp's worker threads.
 * Contact.initOkHttpClient must have run first, or each request fails at once.
 */
package api;

import android.os.Handler;
import android.os.Looper;

import com.garnevel.address.Address;
import com.garnevel.address.Contact;
import com.garnevel.address.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import callback.ApiCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the app's update info {code, version, message, url} from api_app_info_url.
 */
public class AppInfoApi {

    public static void getAppInfo(ApiCallback callback) {
        get(Address.getContext().getString(R.string.api_app_info_url), callback);
    }

    /**
     * GETs url with Contact's client and hands the JSON object body to callback on the main
     * thread. Without a client (the user has not agreed yet) it fails at once.
     */
    static void get(String url, ApiCallback callback) {
        // Created on the calling thread but bound to the main looper, so posts made from OkHttp's
        // dispatcher threads run on the UI thread.
        Handler main = new Handler(Looper.getMainLooper());
        OkHttpClient client = Contact.getOkHttpClient();
        if (client == null) {
            main.post(() -> callback.onFailure("no http client"));
            return;
        }
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf turns a null exception message into the text "null" instead of
                // passing null to the callback.
                main.post(() -> callback.onFailure(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, and string() consumes and closes it
                // either way.
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    // A non-2xx status reports text such as "HTTP 404", and the body read above is
                    // discarded.
                    main.post(() -> callback.onFailure("HTTP " + response.code()));
                    return;
                }
                try {
                    JSONObject object = new JSONObject(body);
                    main.post(() -> callback.onSuccess(object));
                } catch (JSONException e) {
                    main.post(() -> callback.onFailure(e.getMessage()));
                }
            }
        });
    }
}
