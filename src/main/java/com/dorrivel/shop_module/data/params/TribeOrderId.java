/*
 * Gson body for order calls. Each constructor fills a different subset of orderId, type, tribe_id
 * and is_sell, and leaves the rest null.
 */
package com.dorrivel.shop_module.data.params;

import com.google.gson.annotations.SerializedName;

public class TribeOrderId {

	public TribeOrderId(String orderId) {
		this.orderId = orderId;
		// Only this one-argument form sets type, fixed to "android".
		this.type = "android";
	}

	public TribeOrderId(String tribeId, String orderId) {
		this.tribeId = tribeId;
		this.orderId = orderId;
	}

	public TribeOrderId(String tribeId, String orderId, boolean isSell) {
		this.tribeId = tribeId;
		this.orderId = orderId;
		// The flag is sent as a string: true becomes "1" and false becomes "0".
		this.isSell = isSell? "1":"0";
	}

	@SerializedName("orderId")
	public String orderId;

	@SerializedName("type")
	public String type;

	@SerializedName("tribe_id")
	public String tribeId;

	@SerializedName("is_sell")
	public String isSell;
}
