/*
 * Gson body with product_id and qty strings. It has no constructor, so callers assign the fields
 * directly.
 */
package com.dorrivel.shop_module.data.params;

import com.google.gson.annotations.SerializedName;

public class OrderDetailParams {
	@SerializedName("product_id")
	public String productId;
	@SerializedName("qty")
	public String qty;

}
