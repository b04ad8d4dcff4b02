/*
 * Gson-mapped record for one coupon. Every value, including prices, discount and ids, is kept as
 * the String the JSON gives, so callers must parse any numbers themselves.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class UseCouponsList {

    @SerializedName("discount_type")
    public String discountType;
    @SerializedName("overtop_price")
    public String overtopPrice;
    @SerializedName("name")
    public String name;
    @SerializedName("corporation_id")
    public String corporationId;
    @SerializedName("coupon_image")
    public String couponImage;
    @SerializedName("deduction_price")
    public String deductionPrice;
    @SerializedName("id")
    public String id;
    @SerializedName("discount")
    public String discount;

}
