/*
 * Gson model of sell-side totals whose capitalised keys must match the JSON exactly.
 */
package com.dorrivel.shop_module.data.response.management;

import com.google.gson.annotations.SerializedName;

public class DiscountSellInfo {

    @SerializedName("IncomeTotal")
    public String incomeTotal;
    @SerializedName("CorpOrder")
    public String corpOrder;
    @SerializedName("OrderTotal")
    public String orderTotal;
}
