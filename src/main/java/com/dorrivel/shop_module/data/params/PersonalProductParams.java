/*
 * Three constructors fill different subsets of the fields. The unset string fields stay null,
 * while the int ids default to 0.
 */
package com.dorrivel.shop_module.data.params;

import com.google.gson.annotations.SerializedName;

public class PersonalProductParams {
	@SerializedName("user_id")
	public int user_id;
	@SerializedName("tribe_id")
	public int tribe_id;
	@SerializedName("product_id")
	public String product_id;
	@SerializedName("type")
	public String type;

	public PersonalProductParams(int tribe_id, int user_id) {
		this.tribe_id = tribe_id;
		this.user_id = user_id;
	}

	public PersonalProductParams(int user_id) {
		this.user_id = user_id;
	}

	/**
	 * user_id and tribe_id stay 0 here and are still written to the JSON as 0, because int fields
	 * cannot be null.
	 */
	public PersonalProductParams(String product_id, String type) {
		this.product_id = product_id;
		this.type = type;
	}
}
