/*
 * Gson wrapper mapping the apply_list array to ApplyInfo items.
 */
package com.dorrivel.tribes_module.manage.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 申请列表响应
 */
public class ApplyListResponse {
    @SerializedName("apply_list")
    public List<ApplyInfo> applyList;
}
