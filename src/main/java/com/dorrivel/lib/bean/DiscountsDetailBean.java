/*
 * Details for a single discount shop, with the same string typing as a DiscountBean listing:
 * coordinates like "31.116243", discounts like "8", and an empty default_discount. address and
 * img_url are not in the sample and may be null.
 */
package com.dorrivel.lib.bean;

import com.google.gson.annotations.SerializedName;

public class DiscountsDetailBean {

    /**
     * id : 4
     * corporation_id : a884b68867f07c6d7a4e94c424dad203
     * shop_name : 测试
     * latitude : 31.116243
     * longitude : 121.2553432
     * desc : 测试抵扣专用
     * discount : 8
     * discount_tribe : 会员折扣
     * default_discount :
     * product_id : null
     * is_complete : 1
     * create_at : 2018-12-01 11:36:43
     * update_at : 2018-12-10 15:59:59
     * is_mcredit : 2
     */

    @SerializedName("id")
    public String id;
    @SerializedName("corporation_id")
    public String corporationId;
    @SerializedName("shop_name")
    public String shopName;
    @SerializedName("img_url")
    public String imgUrl;
    @SerializedName("address")
    public String address;
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("desc")
    public String desc;
    @SerializedName("discount")
    public String discount;
    @SerializedName("discount_tribe")
    public String discountTribe;
    @SerializedName("default_discount")
    public String defaultDiscount;
    @SerializedName("product_id")
    public String productId;
    @SerializedName("is_mcredit")
    public String isMcredit;
    @SerializedName("create_at")
    public String createAt;
    @SerializedName("update_at")
    public String updateAt;
}
