/*
 * Maps one coupon with its sender, description, image, validity window, discount type and donation
 * amount. Every value, including ids and amounts such as "20.0000", is kept as a String. Start,
 * end and creation times stay in "yyyy-MM-dd HH:mm:ss" text and are not parsed here.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

public class CouponsInfo {

    /**
     * id : 3
     * name : 推广券3
     * sender_id : 123
     * d_id : 59
     * describe : 描述3
     * coupon_image : 图片33
     * coupon_start_at : 2018-04-12 10:05:21
     * coupon_end_at : 2018-04-12 10:05:24
     * discount_type : 1
     * donation : 20.0000
     * created_at : 2018-04-12 02:05:30
     */

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("sender_id")
    public String senderId;
    @SerializedName("d_id")
    public String dId;
    @SerializedName("describe")
    public String describe;
    @SerializedName("coupon_image")
    public String couponImage;
    @SerializedName("coupon_start_at")
    public String couponStartAt;
    @SerializedName("coupon_end_at")
    public String couponEndAt;
    @SerializedName("discount_type")
    public String discountType;
    @SerializedName("donation")
    public String donation;
    /**
     * The key "created_at" is bound to couponsCreatedAt.
     */
    @SerializedName("created_at")
    public String couponsCreatedAt;
}
