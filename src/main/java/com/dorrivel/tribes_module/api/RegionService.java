package com.dorrivel.tribes_module.api;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.region.bean.AddressListResponse;

import io.reactivex.Flowable;

import retrofit2.http.POST;

/**
 * 地区相关API服务
 */
public interface RegionService {

    /**
     * 获取二级地区列表
     */
    @POST("region_change/second_level")
    Flowable<HttpResult<AddressListResponse>> getSecondLevelRegions();
}
