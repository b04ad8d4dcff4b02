/*
 * Pairs the nested buy_info and sell_info objects; Gson leaves either null if its key is missing.
 */
package com.dorrivel.shop_module.data.response.management;

import com.google.gson.annotations.SerializedName;

public class DiscountDealInfo {

    @SerializedName("buy_info")
    public DiscountBuyInfo buyInfo;
    @SerializedName("sell_info")
    public DiscountSellInfo sellInfo;

}
