/*
 * Product listing entry read by Gson, covering identity and category, several price variants,
 * image metadata, promotion flags, discount data and location. Every value is a string, including
 * the is_ flags, width and height, so callers parse before any math or comparison.
 */
package com.dorrivel.iacu.data.model.response.product;

import com.google.gson.annotations.SerializedName;

public class ProductS {
    @SerializedName("id")
    public String id;
    @SerializedName("cat_id")
    public String catId;
    @SerializedName("path")
    public String path;
    @SerializedName("name")
    public String name;
    @SerializedName("price")
    public String price;
    @SerializedName("market_price")
    public String marketPrice;
    @SerializedName("is_commend")
    public String isCommend;
    @SerializedName("is_hot")
    public String isHot;
    @SerializedName("is_new")
    public String isNew;
    @SerializedName("image_name")
    public String imageName;
    @SerializedName("width")
    public String width;
    @SerializedName("height")
    public String height;
    @SerializedName("file_ext")
    public String fileExt;
    /**
     * deduction_price, overtop_price, vip_price and market_price are separate keys beside price;
     * this class computes nothing between them.
     */
    @SerializedName("deduction_price")
    public String deductionPrice;
    @SerializedName("overtop_price")
    public String overtopPrice;
    @SerializedName("goods_thumb")
    public String goodsThumb;
    @SerializedName("package_id")
    public String packageId;
    @SerializedName("coupon_end_at")
    public String couponEndAt;
    @SerializedName("vip_price")
    public String vipPrice;
    @SerializedName("sales_count")
    public String salesCount;
    @SerializedName("is_vip")
    public String isVip;
    @SerializedName("discount")
    public String discount;
    @SerializedName("discount_type")
    public String discountType;
    /**
     * Coordinates and distance come as strings, so a blank value survives parsing and only fails
     * when a caller converts it.
     */
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("distance")
    public String distance;
}
