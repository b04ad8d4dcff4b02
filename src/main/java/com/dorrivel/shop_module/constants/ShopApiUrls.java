/*
 * Holds the relative server paths used by the shop module as string constants, plus two methods
 * that build full web page URLs. The path constants carry no leading slash and no host. The two
 * builders put together ApiConfig.getSiteUrl(), the fixed "index.php/_BUSINESS" segment, one of
 * the private path pieces and a query string. The private pieces are read only by those builders.
 */
package com.dorrivel.shop_module.constants;

import com.dorrivel.lib.ApiConfig;

public class ShopApiUrls {
	public static final String ORDER_SAVE = "EasyShop/orderSave"; // 生成订单
	public static final String ORDER_DETAIL = "EasyShop/orderDetail"; // 订单详情
	public static final String ORDER_SEND = "EasyShop/orderSend"; // 订单发货
	public static final String ORDER_CONFIRM = "EasyShop/orderConfirm"; // 确认收货
	public static final String ORDER_CANCEL = "EasyShop/orderCancel";  // 取消订单
	public static final String ORDER_COMPLAIN = "EasyShop/orderComplain"; // 提交投诉
	public static final String ORDER_PAY = "EasyShop/orderPay"; // 订单支付
	public static final String ORDER_DETAIL_V1 = "EasyShop/get_order_detail_v1"; // 订单详情v1
	/**
	 * These two paths sit under "Package/" rather than "EasyShop/", so they are not grouped with
	 * the order paths above.
	 */
	public static final String APP_SEND_PACKAGE = "Package/AppSendPackage"; // 提交寄件信息
	public static final String APP_FORWARD_PACKAGE = "Package/AppForwardPackage"; // 提交转寄信息

	/**
	 * This piece ends with "/", so productDetailUrl appends the product id directly as the last
	 * path segment.
	 */
	private static final String PRODUCT_DETAIL_PATH = "/Easyshop/product/good_appdetail/";
	private static final String AUTHENTICATION_VIEW_PATH = "/Member/info/AuthenticationView";
	/**
	 * Starts with "?" and so must come first in the query; authenticationUrl then adds its own
	 * parameter after it with "&".
	 */
	private static final String MAC_TYPE_APP_QUERY = "?mac_type=APP";

	public static final String IS_JOIN_TRIBE = "Tribe/isjoinTribe";
	public static final String ADDRESS_BY_USER_ID = "user/getAddressByUserId";
	public static final String TRIBAL_DISCOUNT_INFO = "user/tribalDiscountInfo";
	public static final String TRIBAL_DISCOUNT_LIST = "user/tribalDiscountList";
	public static final String OTHER_TRIBAL_DISCOUNT_LIST = "user/otherTribalDiscountList";
	public static final String TRIBAL_DISCOUNT_PAYMENT = "user/tribalDiscountpayment";
	public static final String TRIBAL_DISCOUNT_PAYMENT_SELL_STATS = "user/tribalDiscountpaymentSellTongJi";
	public static final String TRIBAL_DISCOUNT_PAYMENT_BUY_STATS = "user/tribalDiscountpaymentBuyTongJi";
	public static final String EASY_SHOP_STATUS = "user/getEasyShopStatus";
	public static final String USER_CREDIT = "user/getUserCreditById";


	/*首页模块*/
	public static final String HOME = "EasyShop/Home";
	public static final String PRODUCT_LIST_CLIENT = "EasyShop/productList_client";

	/*商品上下架*/
	public static final String UP_DOWN_PRODUCT = "EasyShop/updownProduct";
	public static final String MY_PRODUCT_LIST = "EasyShop/myProductList";
	public static final String ORDER_LIST = "EasyShop/orderList";
	public static final String OPERATE_PRODUCT = "EasyShop/operateProduct";
	public static final String RELEASE_PRODUCT = "EasyShop/releaseProduct";
	public static final String EDIT_PRODUCT_INFO = "EasyShop/editProductInfo";
	public static final String CHECK_SALES_PRODUCT_ORDER_NUM = "EasyShop/checkSalesProductOrderNum";
	public static final String CREATE_SHOP = "EasyShop/CreateShop";
	public static final String PERSONAL_PRODUCT = "EasyShop/get_personal_easy_product";
	/*共同的部落列表*/
	public static final String COMMON_TRIBE_PRODUCT = "EasyShop/commonTribeProduct";
	/*不同的部落列表*/
	public static final String DIFFERENT_TRIBE_PRODUCT = "EasyShop/differentTribeProduct";
	public static final String RECOMMEND_PRODUCT = "EasyShop/getRecommendProduct";
	public static final String IDENTICAL_PRODUCT = "EasyShop/getIdenticalProduct";
	public static final String USER_PRODUCT_LIST_CLIENT = "EasyShop/get_user_productList_client";
	public static final String MY_BENEFIT = "EasyShop/myBenifit";

	/*实名认证*/
	public static String authenticationUrl(){
		// No separator is added between the site URL and "index.php", so a slash appears there
		// only if getSiteUrl() ends with one. With a site URL S the result is S +
		// "index.php/_BUSINESS/Member/info/AuthenticationView?mac_type=APP&authentication=true".
		return ApiConfig.getSiteUrl() + "index.php/_BUSINESS" + AUTHENTICATION_VIEW_PATH + MAC_TYPE_APP_QUERY + "&authentication=true";
	}

	/**
	 * Both ids are concatenated as given, with no URL encoding, and a null id becomes the text
	 * "null". For tribe "7" and product "42" the result is S +
	 * "index.php/_BUSINESS/Easyshop/product/good_appdetail/42?tribe_id=7".
	 */
	public static String productDetailUrl(String tribe_id, String product_id) {
		return ApiConfig.getSiteUrl() + "index.php/_BUSINESS" + PRODUCT_DETAIL_PATH + product_id + "?tribe_id=" + tribe_id;
	}
}
