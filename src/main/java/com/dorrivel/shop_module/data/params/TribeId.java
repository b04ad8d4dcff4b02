/*
 * Gson body holding a single "tribe_id" string.
 */
package com.dorrivel.shop_module.data.params;

import com.google.gson.annotations.SerializedName;

public class TribeId {
	@SerializedName("tribe_id")
	public String tribeId;

	public TribeId(String tribeId) {
		this.tribeId = tribeId;
	}
}
