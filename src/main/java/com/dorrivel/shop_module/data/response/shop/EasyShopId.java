/*
 * Gson binds the key Easyshop_id, matched case-exactly, to easyShopId.
 */
package com.dorrivel.shop_module.data.response.shop;

import com.google.gson.annotations.SerializedName;

/**
 * 查询是否有易店权限响应bean
 */
public class EasyShopId {

    @SerializedName("Easyshop_id")
    public String easyShopId;

}
