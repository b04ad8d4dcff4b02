/*
 * One title and value pair; EasyOrderDetailsInfo holds a list of them.
 */
package com.dorrivel.shop_module.data.response.order;

import com.google.gson.annotations.SerializedName;

public class EasyOrderTips {

    @SerializedName("title")
    public String title;
    @SerializedName("value")
    public String value;
}
