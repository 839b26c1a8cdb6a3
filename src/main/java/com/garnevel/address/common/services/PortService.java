package com.garnevel.address.common.services;

import io.reactivex.Observable;

import com.garnevel.address.bean.LocationEntity;
import com.garnevel.request.common.bean.ResponseBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface PortService {
    /**
     * The whole map is passed through the QueryMap annotation. Keys and values must both be strings.
     */
    @GET("mobile/get")
    Observable<ResponseBean<LocationEntity>> getMobileLocal(@QueryMap Map<String, String> map);
}
