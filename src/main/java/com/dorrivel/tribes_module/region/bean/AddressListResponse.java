/*
 * Gson wrapper reading the case-sensitive AddressList array into RegionInfo2 items.
 */
package com.dorrivel.tribes_module.region.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 地区列表响应
 */
public class AddressListResponse {
    @SerializedName("AddressList")
    public List<RegionInfo2> addressList;
}
