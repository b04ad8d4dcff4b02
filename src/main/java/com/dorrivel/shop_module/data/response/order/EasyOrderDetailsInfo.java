/*
 * Groups an order, its delivery and a list of title/value tips as Gson parses them from one
 * response; any of the three may be null.
 */
package com.dorrivel.shop_module.data.response.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EasyOrderDetailsInfo {

    @SerializedName("orderInfo")
    public EasyOrderInfo orderInfo;
    @SerializedName("orderDelivery")
    public EasyOrderDelivery orderDelivery;
    @SerializedName("orderTips")
    public List<EasyOrderTips> orderTips;
}
