/*
 * Gson model of payment data for an order, holding the charge number, balance token, amount and
 * total, all as strings.
 */
package com.dorrivel.shop_module.data.response.order;

import com.google.gson.annotations.SerializedName;

public class EasyOrderPay {
    @SerializedName("chargeno")
    public String chargeno;
    @SerializedName("balance_token")
    public String balanceToken;
    @SerializedName("amount")
    public String amount;
    @SerializedName("total_price")
    public String totalPrice;
}
