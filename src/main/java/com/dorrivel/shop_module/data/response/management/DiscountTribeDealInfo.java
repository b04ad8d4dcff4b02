/*
 * Adds product and pending counts to nested buy and sell figures, reusing DiscountBuyInfo and
 * DiscountSellInfo.
 */
package com.dorrivel.shop_module.data.response.management;

import com.google.gson.annotations.SerializedName;

public class DiscountTribeDealInfo {

    /**
     * The field productTotal is read from the key easyproductTotal.
     */
    @SerializedName("easyproductTotal")
    public String productTotal;
    @SerializedName("pending_buy")
    public String pendingBuy;
    @SerializedName("pending_sell")
    public String pendingSell;
    @SerializedName("buy_info")
    public DiscountBuyInfo buyInfo;
    @SerializedName("sell_info")
    public DiscountSellInfo sellInfo;

}
