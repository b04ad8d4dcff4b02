/*
 * Holds a count of the user's coupons and the listdate array, with each element bound to
 * UseCouponsList. The sample pairs a totalcount of 2 with two entries. Nothing here checks that
 * the count matches the list size, and a missing listdate leaves the list null.
 */
package com.dorrivel.iacu.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployCoupons {

    /**
     * totalcount : 2
     * listdate : [{"id":"1","p_id":"1","total":"3","name":"包裹名1","sender_id":"123","type_name":"形象代言type","customerId":"59","d_id":"2","describe":"包含票面可抵现金额与抵用券","coupon_image":"图片1","coupon_start_at":null,"coupon_end_at":null,"discount_type":"1","donation":"200.0000","use_at":null,"order_sn":null,"status":"0","collection_at":null,"created_at":"2018-01-03 12:04:49","discount":"7"},{"id":"2","p_id":"2","total":"6","name":"包裹名1","sender_id":"456","type_name":"投诉导购","customerId":"59","d_id":"1","describe":"包含票面可抵现金额与抵用券","coupon_image":"图片1","coupon_start_at":null,"coupon_end_at":null,"discount_type":"1","donation":"100.0000","use_at":null,"order_sn":null,"status":"3","collection_at":null,"created_at":"2018-01-04 09:59:01","discount":"7"}]
     */

    @SerializedName("totalcount")
    public int totalCount;
    @SerializedName("listdate")
    public List<UseCouponsList> listDate;
}
