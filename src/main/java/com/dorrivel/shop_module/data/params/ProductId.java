/*
 * Gson body keyed "productId" in camelCase. "type" is set only by the two-argument constructor and
 * otherwise stays null.
 */
package com.dorrivel.shop_module.data.params;

import com.google.gson.annotations.SerializedName;

public class ProductId {
	@SerializedName("productId")
	public String productId;
	@SerializedName("type")
	public String type;
	public ProductId(String productId) {
		this.productId = productId;
	}
	public ProductId(String productId, String type) {
		this.productId = productId;
		this.type = type;
	}
}
