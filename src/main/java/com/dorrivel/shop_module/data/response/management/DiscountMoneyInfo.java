/*
 * Gson model holding three string values plus two int type constants that none of its own fields
 * use.
 */
package com.dorrivel.shop_module.data.response.management;

import com.google.gson.annotations.SerializedName;

public class DiscountMoneyInfo {

    public static final int TYPE_BIND_CARD = 2;
    public static final int TYPE_REAL_NAME = 1;

    /**
     * The Java names differ from the JSON keys, so match each field by its annotation and not by
     * its name.
     */
    @SerializedName("authentication_idenity")
    public String customerRealname;
    @SerializedName("is_bingdingBankCard")
    public String customerBankcard;
    @SerializedName("cash")
    public String myIncome;
}
