/*
 * Gson body with tribe_id, type and is_sell. It can be built empty and filled through the setters,
 * or built in one call with all three values.
 */
package com.dorrivel.shop_module.data.params;

import com.google.gson.annotations.SerializedName;

public class EasyShopOrderListParams {
	@SerializedName("tribe_id")
	public String tribeId;

	@SerializedName("type")
	public String type;

	@SerializedName("is_sell")
	public String isSell;


	/**
	 * Leaves all three fields null. By default Gson leaves null fields out of the JSON, so any
	 * setter not called sends no key at all.
	 */
	public EasyShopOrderListParams() {
	}

	public void setIsSell(String isSell) {
		this.isSell = isSell;
	}

	public void setTribeId(String tribeId) {
		this.tribeId = tribeId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public EasyShopOrderListParams(String tribeId, String type, String isSell) {
		this.tribeId = tribeId;
		this.type = type;
		this.isSell = isSell;
	}
}
