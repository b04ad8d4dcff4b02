/*
 * Gson model for one manager entry, decoded from getManagerList pages; every field is a string
 * bound to its JSON key.
 */
package com.dorrivel.tribes_module.manage.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 管理员项
 */
public class ManagerInfo {
    @SerializedName("id")
    public String itemId;
    @SerializedName("real_name")
    public String realName;
    @SerializedName("customer_id")
    public String customerId;
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("logo")
    public String logo;
    @SerializedName("duties")
    public String duties;
}
