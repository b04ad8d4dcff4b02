/*
 * Gson fills each goods_information entry's thumbnail and name from snake_case keys.
 */
package com.dorrivel.iacu.data.model.response.order;

import com.google.gson.annotations.SerializedName;

public class GoodsInfo {
    @SerializedName("goods_thumb")
    public String goodsThumb;
    @SerializedName("goods_name")
    public String goodsName;
}
