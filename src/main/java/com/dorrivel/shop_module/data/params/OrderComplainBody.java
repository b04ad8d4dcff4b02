/*
 * Gson body for an order complaint. All seven values are strings passed straight through the
 * constructor.
 */
package com.dorrivel.shop_module.data.params;

import com.google.gson.annotations.SerializedName;

public class OrderComplainBody {
	@SerializedName("tribe_id")
	public String tribeId;
	/**
	 * This key is camelCase "orderId", while the tribe key is snake_case "tribe_id".
	 */
	@SerializedName("orderId")
	public String orderId;
	/**
	 * Both the field and the JSON key are spelled "moblie". Changing the key changes what the
	 * server receives.
	 */
	@SerializedName("moblie")
	public String moblie;
	@SerializedName("email")
	public String email;
	@SerializedName("complain_desc")
	public String complainDesc;
	@SerializedName("complain_other")
	public String complainOther;
	@SerializedName("complain_reason")
	public String complainReason;

	public OrderComplainBody(String tribeId, String orderId, String moblie, String email, String complainDesc, String complainOther, String complainReason) {
		this.tribeId = tribeId;
		this.orderId = orderId;
		this.moblie = moblie;
		this.email = email;
		this.complainDesc = complainDesc;
		this.complainOther = complainOther;
		this.complainReason = complainReason;
	}
}
