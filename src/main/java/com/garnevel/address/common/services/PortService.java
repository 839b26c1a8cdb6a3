package com.garnevel.address.common.services;

import c.a.g;

import com.garnevel.address.common.entity.LocationEntity;
import com.garnevel.request.common.bean.ResponseBean;

import java.util.Map;

import retrofit2.z.f_2;
import retrofit2.z.u;

public interface PortService {
    /**
     * The whole map is passed through the u annotation. Keys and values must both be strings.
     */
    @f_2("mobile/get")
    g<ResponseBean<LocationEntity>> getMobileLocal(@u Map<String, String> map);
}
