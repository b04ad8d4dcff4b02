/*
 * Sends a JSON text prepared by the caller under the key "package". Gson writes it as an escaped
 * string value, not as a nested object.
 */
package com.dorrivel.shop_module.data.params;

import com.google.gson.annotations.SerializedName;

public class GoodsCardParams {
	@SerializedName("package")
	public String goodsCardJson;

	public GoodsCardParams(String goodsCardJson) {
		this.goodsCardJson = goodsCardJson;
	}
}
