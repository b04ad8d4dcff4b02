/*
 * Gson body with cor_user_id and login_user_id strings. It has no constructor, so callers assign
 * the fields directly.
 */
package com.dorrivel.shop_module.data.params;

import com.google.gson.annotations.SerializedName;

public class UserProductListClientParam {
	@SerializedName("cor_user_id")
	public String corUserId;
	@SerializedName("login_user_id")
	public String loginUserId;
}
