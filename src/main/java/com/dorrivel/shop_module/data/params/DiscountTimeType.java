package com.dorrivel.shop_module.data.params;

import com.google.gson.annotations.SerializedName;

/**
 * Serializes as "tribe_id" and "type", the statistics period (day, week or month).
 */
public class DiscountTimeType {
	@SerializedName("tribe_id")
	public String tribeId;
	@SerializedName("type")
	public String type;

	public DiscountTimeType(String tribeId, String type) {
		this.tribeId = tribeId;
		this.type = type;
	}
}
