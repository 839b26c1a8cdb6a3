/*
 * Looks up a phone number's area over HTTP and reports the outcome to a caller's Handler as
 * messages. A lazily created shared instance sends an asynchronous xUtils GET. Its callback parses
 * the JSON reply, maps the result object to a LocationEntity with Gson and posts code 1000 or
 * 1001.
 */
package com.garnevel.address.api;

import android.os.Handler;
import android.os.Message;

import com.garnevel.address.Address;
import com.garnevel.address.R;
import com.garnevel.address.bean.LocationEntity;
import com.google.gson.Gson;
import com.garnevel.request.AndroidBase;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Database {
    private static Database mDatabase;
    
    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * one.
     */
    public static Database getInstance() {
        if (mDatabase == null) {
            mDatabase = new Database();
        }
        return mDatabase;
    }
    
    /**
     * Looks up the number in map.get("phone") with the juhe mobile API at the base path that
     * ToolApplication gives AndroidBase, and reports back on
     * mHandler: what 1000 carries a LocationEntity, what 1001 carries a message string. If
     * resultcode is not "200", no message is sent; a body that is not valid JSON gets an empty 1001.
     */
    public void getPhoneNumberArea(final Handler mHandler, Map<String, String> map) {
        String url = AndroidBase.getApiBasePath() + "mobile/get?";
        RequestParams params = new RequestParams("UTF-8");
        // The values come from the map keys phone, key and dtype and are appended to a url that
        // already ends in a question mark.
        params.addQueryStringParameter("phone", map.get("phone"));
        params.addQueryStringParameter("key", map.get("key"));
        params.addQueryStringParameter("dtype", map.get("dtype"));
        
        HttpUtils httpUtils = new HttpUtils();
        // send returns at once, and results reach the caller only through the Handler.
        httpUtils.send(HttpRequest.HttpMethod.GET, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String msg) {
                Message message = Message.obtain();
                message.what = 1001;
                message.obj = Address.getContext().getString(R.string.toast_request_failed);
                mHandler.sendMessage(message);
            }
            
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String resultData = responseInfo.result;
                try {
                    JSONObject myJsonObject = new JSONObject(resultData);
                    // getString throws JSONException when the key is absent, so a reply missing
                    // resultcode or result ends in the catch below rather than in a result
                    // message.
                    String resultCode = myJsonObject.getString("resultcode");
                    if ("200".equals(resultCode)) {
                        String address = myJsonObject.getString("result");
                        // Length is the test for an empty answer: an empty result object has the
                        // text {} of length 2, so it gets the no-result message, while any
                        // non-empty object is longer.
                        if (address.length() > 2) {
                            LocationEntity locationEntity = new Gson().fromJson(address, LocationEntity.class);
                            Message message = Message.obtain();
                            message.what = 1000;
                            message.obj = locationEntity;
                            mHandler.sendMessage(message);
                        } else {
                            Message message = Message.obtain();
                            message.what = 1001;
                            message.obj = Address.getContext().getString(R.string.toast_number_no_result);
                            mHandler.sendMessage(message);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // sendEmptyMessage leaves obj null, so a handler reading 1001 cannot assume
                    // obj is a String.
                    mHandler.sendEmptyMessage(1001);
                }
            }
        });
        
    }
}
