/*
 * Gson-mapped pair of "action" and "message" strings.
 */
package com.dorrivel.shop_module.data.event;

import com.google.gson.annotations.SerializedName;

public class ShopAuthJson {
	@SerializedName("action")
	public String action;

	@SerializedName("message")
	public String message;

}
