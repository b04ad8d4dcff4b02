/*
 * One SKU attribute of a PayOrder line: the attribute value and its SKU name.
 */
package com.dorrivel.iacu.data.model.response.order;

import com.google.gson.annotations.SerializedName;

public class SkuItem {
    @SerializedName("attr_value")
    public String attrValue;
    @SerializedName("sku_name")
    public String skuName;
}
