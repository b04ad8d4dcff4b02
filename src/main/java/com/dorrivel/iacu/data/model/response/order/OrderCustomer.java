/*
 * Gson target for the order_customer part of an order detail; every field, including the is_mc and
 * is_vip flags, stays a raw string.
 */
package com.dorrivel.iacu.data.model.response.order;

import com.google.gson.annotations.SerializedName;

public class OrderCustomer {
    @SerializedName("id")
    public String id;
    @SerializedName("parent_id")
    public String parentId;
    @SerializedName("is_mc")
    public String isMc;
    @SerializedName("is_vip")
    public String isVip;
    @SerializedName("email")
    public String email;
    @SerializedName("name")
    public String name;
}
