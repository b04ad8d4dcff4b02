/*
 * Gson model of buy-side figures, nested under buy_info by DiscountDealInfo and
 * DiscountTribeDealInfo; every value is a string.
 */
package com.dorrivel.shop_module.data.response.management;

import com.google.gson.annotations.SerializedName;

public class DiscountBuyInfo {

    @SerializedName("UserReadLogTotal")
    public String userReadLogTotal;
    @SerializedName("user_order_sum")
    public String userOrderSum;
    @SerializedName("user_money_sum")
    public String userMoneySum;
    @SerializedName("user_unpaid_sum")
    public String userUnpaidSum;
}
