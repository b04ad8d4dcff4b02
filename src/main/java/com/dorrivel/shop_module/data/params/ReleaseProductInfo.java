/*
 * Gson body describing a product with its tribe, title, description, price, stock and reference
 * price, all held as strings.
 */
package com.dorrivel.shop_module.data.params;

import com.google.gson.annotations.SerializedName;

public class ReleaseProductInfo {
	@SerializedName("tribe_id")
	public String tribeId;
	@SerializedName("title")
	public String title;
	@SerializedName("describe")
	public String describe;
	@SerializedName("price")
	public String price;
	@SerializedName("stock")
	public String stock;
	@SerializedName("price_refer")
	public String priceRefer;
	@SerializedName("pid")
	public String pid;
	@SerializedName("del")
	public String del;

	public ReleaseProductInfo(String tribeId, String title, String describe, String price, String stock, String priceRefer) {
		this.tribeId = tribeId;
		this.title = title;
		this.describe = describe;
		this.price = price;
		this.stock = stock;
		this.priceRefer = priceRefer;
	}

	/**
	 * Same as the six-argument constructor but also sets pid and del. With the shorter one, those
	 * two stay null and Gson omits them by default.
	 */
	public ReleaseProductInfo(String tribeId, String title, String describe, String price, String stock, String priceRefer, String pid, String del) {
		this.tribeId = tribeId;
		this.title = title;
		this.describe = describe;
		this.price = price;
		this.stock = stock;
		this.priceRefer = priceRefer;
		this.pid = pid;
		this.del = del;
	}
}
