/*
 * Gson maps the four brief text fields of an earnings response onto public string fields, which
 * stay raw and unparsed.
 */
package com.dorrivel.shop_module.data.response.shop;

import com.google.gson.annotations.SerializedName;

/**
 * 易店收益
 */
public class EasyShopEarnings {

    @SerializedName("order_brief")
    public String orderBrief;
    @SerializedName("customer_brief")
    public String customerBrief;
    @SerializedName("price_brief")
    public String priceBrief;
    @SerializedName("date_brief")
    public String dateBrief;
}
