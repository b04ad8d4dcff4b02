/*
 * Gson maps one record's ids, name, status and timestamps as plain strings. EasyShopHome embeds
 * this class under its easyShopInfo key, so it is parsed there as a nested object.
 */
package com.dorrivel.shop_module.data.response.shop;

import com.google.gson.annotations.SerializedName;

public class EasyShopInfo {

    @SerializedName("update_at")
    public String updateAt;
    @SerializedName("created_at")
    public String createdAt;
    @SerializedName("id")
    public String id;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("status")
    public String status;
}
