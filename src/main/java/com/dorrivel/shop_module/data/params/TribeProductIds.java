/*
 * Gson body with snake_case "tribe_id" and camelCase "productId" keys, both set by the
 * constructor.
 */
package com.dorrivel.shop_module.data.params;

import com.google.gson.annotations.SerializedName;

public class TribeProductIds {

	@SerializedName("tribe_id")
	public String tribeId;

	@SerializedName("productId")
	public String productId;


	public TribeProductIds(String tribeId, String productId) {
		this.tribeId = tribeId;
		this.productId = productId;
	}
}
