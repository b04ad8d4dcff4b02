/*
 * Gson body pairing a "tribe_id" with a "keyword" string.
 */
package com.dorrivel.shop_module.data.params;

import com.google.gson.annotations.SerializedName;

public class TribeIdKeyWord {
	@SerializedName("tribe_id")
	public String tribeId;
	@SerializedName("keyword")
	public String keyword;

	public TribeIdKeyWord(String tribeId, String keyword) {
		this.tribeId = tribeId;
		this.keyword = keyword;
	}
}
