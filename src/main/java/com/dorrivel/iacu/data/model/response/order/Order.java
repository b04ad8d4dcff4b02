/*
 * One order summary as Gson reads it from JSON, with a nested GoodsInfo list under
 * goods_information. The id and status fields have no annotation and match their JSON keys by Java
 * name.
 */
package com.dorrivel.iacu.data.model.response.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Order {
    public String id;
    @SerializedName("order_sn")
    public String orderSn;
    @SerializedName("place_at")
    public String placeAt;
    public String status;
    @SerializedName("statusid")
    public String statusId;
    @SerializedName("total_price")
    public String totalPrice;
    /**
     * Read as an int, so a non-numeric total_count makes parsing fail, unlike the string fields.
     */
    @SerializedName("total_count")
    public int totalCount;
    @SerializedName("goods_thumb")
    public String goodsThumb;
    @SerializedName("goods_name")
    public String goodsName;
    @SerializedName("corporation_name")
    public String corporationName;
    @SerializedName("goods_information")
    public List<GoodsInfo> goodsInfos;
}
