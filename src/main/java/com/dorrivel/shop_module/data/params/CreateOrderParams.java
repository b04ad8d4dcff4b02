/*
 * Gson request body for creating an order. Every value is a string, including quantity, and the
 * "type" field is fixed rather than passed in.
 */
package com.dorrivel.shop_module.data.params;

import com.google.gson.annotations.SerializedName;

public class CreateOrderParams {

	@SerializedName("tribe_id")
	public String tribeId;
	@SerializedName("product_id")
	public String productId;
	@SerializedName("quantity")
	public String quantity;
	@SerializedName("address_id")
	public String addressId;
	@SerializedName("remark")
	public String remark;
	@SerializedName("receive_id")
	public String receiveId;
	@SerializedName("type")
	public String type;

	public CreateOrderParams(String tribeId, String productId, String quantity, String addressId, String remark, String receiveId) {
		this.tribeId = tribeId;
		this.productId = productId;
		this.quantity = quantity;
		this.addressId = addressId;
		this.remark = remark;
		this.receiveId = receiveId;
		// Always set to "android" whatever the caller passes, because it is not a constructor
		// parameter.
		this.type = "android";
	}
}
