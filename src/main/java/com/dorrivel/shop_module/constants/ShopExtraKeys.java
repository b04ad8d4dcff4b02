/*
 * Collects five integer codes (1, 2, 3, 4 and 1001) and a set of string keys, all as public
 * constants. Several keys are close in name but differ as strings, so callers must use the same
 * constant on both the writing side and the reading side.
 */
package com.dorrivel.shop_module.constants;

public class ShopExtraKeys {
	public static final int TYPE_CODE_1 = 1;
	public static final String TRIBE_ID_KEY = "tribe_id";
	public static final int TYPE_CODE_2 = 2;
	public static final String TRIBAL_ID_KEY = "tribal_id";
	public static final int TYPE_CODE_3 = 3;
	public static final String ORDER_ID_KEY = "order_id";
	public static final int TYPE_CODE_4 = 4;
	public static final String PRODUCT_ID_KEY = "product_id";
	public static final int TYPE_CODE_1001 = 1001;
	public static final String BUSINESS_TYPE_KEY = "business_type";
	/**
	 * "order_type" and SHOP_ORDER_TYPE_KEY's "easy_shop_order_type" are different keys, so a value
	 * stored under one is not found under the other.
	 */
	public static final String ORDER_TYPE_KEY = "order_type";
	public static final String POSITION_KEY = "position";
	public static final String USER_ID_KEY = "user_id";

	public static final String SHOP_PRODUCT_TYPE_KEY = "easy_shop_product_type";
	public static final String EDIT_PRODUCT_INFO_KEY = "easy_shop_edit_product_info";
	/**
	 * This key is "easy_shop_order_sn", while SHOP_ORDER_SN_KEY below is "easy_order_sn". The two
	 * do not interchange.
	 */
	public static final String ORDER_SN_KEY = "easy_shop_order_sn";
	public static final String SHOP_ORDER_TYPE_KEY = "easy_shop_order_type";
	public static final String SELECT_ADDRESS_KEY = "select_address";
	public static final String IS_SELECT_ADDRESS_KEY = "is_select_address";
	public static final String CREATE_ORDER_INFO_KEY = "easy_create_order_info";
	public static final String ORDER_LIST_KEY = "easy_order_list";
	public static final String ORDER_CHECK_EVENT_KEY = "easy_order_check_event";
	public static final String SHOP_ORDER_SN_KEY = "easy_order_sn";
	public static final String ORDER_TOTAL_PRICE_KEY = "easy_order_total_price";
	public static final String ORDER_LIST_TYPE_KEY = "easy_order_list_type";
	public static final String REFRESH_ORDER_STATE_KEY = "easy_refresh_order_state";
}
