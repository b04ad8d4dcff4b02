/*
 * Gson maps the single customer_idcard key onto customerIdcard, which stays null if the key is
 * absent.
 */
package com.dorrivel.shop_module.data.response.shop;

import com.google.gson.annotations.SerializedName;

public class EasyShopIdCard {

    @SerializedName("customer_idcard")
    public String customerIdcard;

}
