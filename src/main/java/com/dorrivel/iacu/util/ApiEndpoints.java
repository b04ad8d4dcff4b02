/*
 * Holds the relative server paths for the app's remote calls and its H5 web pages, plus static
 * helpers that turn some of those paths into full URLs. Most constants join a module prefix such
 * as "user/" or "order/" to an action name, so each value is a fixed string once the class is
 * initialised. Every helper method starts from ApiConfig.getSiteUrl() and appends a page prefix,
 * an id or token, and in some cases ApiConfig.getChannel() or a query flag. The class keeps no
 * mutable state. The only ordering need is that ApiConfig can return its site URL by the time a
 * helper runs.
 */
package com.dorrivel.iacu.util;

import android.text.TextUtils;

import com.dorrivel.lib.ApiConfig;

/**
 * API路径常量管理类
 */
public class ApiEndpoints {
    
    // ==================== User 用户相关接口 ====================
    public static final String USER_PREFIX = "user/";
    /**
     * Spelled out as "IntegralTask/…" rather than built from INTEGRAL_TASK_PREFIX further down.
     * Changing that prefix will not move this path, even though both name the same module.
     */
    public static final String RECEIVE_TASK_INTEGRAL_PATH = "IntegralTask/receiveCompleteTaskIntegral";
    
    /**
     * Already carries its own "?mac_type=APP" query. Any extra parameter appended to this path
     * must start with "&", not "?".
     */
    public static final String USER_INFO_APP_PATH = "index.php/_BUSINESS/Member/info/UserInfo?mac_type=APP";
    /**
     * Has no query string. getExpensesUrl appends it to the site URL unchanged.
     */
    public static final String EXPENSES_APP_PATH = "index.php/_BUSINESS/Navigation/expenses/app";
   
    /**
     * The query already holds three flags. Further parameters must be joined with "&", as
     * MAC_TYPE_APP_PARAM does.
     */
    public static final String AUTHENTICATION_VIEW_PATH = "index.php/_BUSINESS/Member/info/AuthenticationView?mac_type=APP&authentication=true&isneedsetpaypassword=true";

    /** 获取我的任务接口 */
    public static final String MY_TASK_LIST_PATH = "IntegralTask/getMyTaskList";
    
    /** 获取积分记录列表接口 */
    public static final String CUSTOMER_INTEGRAL_DETAILS_PATH = "IntegralBalance/getCustomerIntegralDetails";

    /** 忘记密码接口 */
    public static final String FORGOT_PWD_PATH = USER_PREFIX + "forgotPwd";
    /** 用户注册接口 */
    public static final String REGISTER_PATH = USER_PREFIX + "register";
    /** 验证用户账号是否存在 */
    public static final String VERIFY_MOBILE_PATH = USER_PREFIX + "verdictMobile";
    /** 发送手机号接口 */
    public static final String SEND_MOBILE_PATH = USER_PREFIX + "sendMobile";
    /** 发送视频消息接口 */
    public static final String SEND_VIDEO_MSG_PATH = USER_PREFIX + "sendVideoMsg";
    /**
     * Resolves to "user/send". It is a separate route from "user/sendMobile" and
     * "user/sendVideoMsg" above it.
     */
    public static final String SEND_CODE_PATH = USER_PREFIX + "send";

    /** 解绑 */
    public static final String UNBUNDLING_PATH = USER_PREFIX + "unbundling";

    /** 登录绑定 */
    public static final String CODE_LOGIN_BINDING_PATH = USER_PREFIX + "codeLoginbinding";

    /** 微信绑定 */
    public static final String WECHAT_BINDING_PATH = USER_PREFIX + "codewechatbinding";

    /** 检测用户资料是否完善 */
    public static final String DATA_COMPLETION_PATH = USER_PREFIX + "isDataCompletion";
    /** 根据用户id获取用户信息接口 */
    public static final String USER_BY_ID_PATH = USER_PREFIX + "getUserByUserId";
    /** 修改基本信息接口 */
    public static final String UPDATE_USER_PATH = USER_PREFIX + "updateUserByUserId";
    /** 修改密码接口 */
    public static final String UPDATE_PASSWORD_PATH = USER_PREFIX + "updatePassword";
    /** 设置支付密码接口 */
    public static final String SET_PAY_PASSWORD_PATH = USER_PREFIX + "setPayPassword";
    /** 根据用户id修改密码接口 */
    public static final String UPDATE_PWD_PATH = USER_PREFIX + "updatePwdByUserId";
    /** 忘记密码接口 */
    public static final String FORGOT_PASSWORD_PATH = USER_PREFIX + "forgotPassword";
    /** 添加银行卡接口 */
    public static final String ADD_CARD_PATH = USER_PREFIX + "addCard";
    /** 获取银行卡列表接口 */
    public static final String CARD_INFO_PATH = USER_PREFIX + "getCardInfo";
    /** 删除银行卡接口 */
    public static final String DELETE_CARD_PATH = USER_PREFIX + "deleteCard";
    /** 添加购物车接口 */
    public static final String ADD_CART_PATH = USER_PREFIX + "addCart";
    /** 更新购物车接口 */
    public static final String UPDATE_CART_PATH = USER_PREFIX + "updateCart";
    /** 初始化购物车接口 */
    public static final String INIT_CART_PATH = USER_PREFIX + "initCart";
    /** 获取购物车接口 */
    public static final String CART_PATH = USER_PREFIX + "getCart";
    /** 获取购物车数量接口 */
    public static final String CART_AMOUNT_PATH = USER_PREFIX + "getCartAmount";
    /** 删除购物车接口 */
    public static final String DELETE_CART_PATH = USER_PREFIX + "deleteCart";
    /** 创建会员充值单号接口 */
    public static final String CREATE_CHARGE_ORDER_PATH = USER_PREFIX + "createChargeOrder";
    /** 用户账户余额变动记录接口 */
    public static final String USER_MONEY_LOG_PATH = USER_PREFIX + "getUserMoneyLog";
    /** 获取用户积分余额接口 */
    public static final String USER_CREDIT_BY_ID_PATH = USER_PREFIX + "getUserCreditById";
    /** 获取用户积分变动日志列表接口 */
    public static final String USER_CREDIT_LOG_PATH = USER_PREFIX + "getUserCreditLog";
    /** 添加/删除收藏接口 */
    public static final String ADD_USER_FAVOURITES_PATH = USER_PREFIX + "addFavourites";
    /**
     * Resolves to "user/deleteFavourites". The corporation section has a DELETE_FAVOURITES_PATH
     * with the same action name under "corporation/", so the two constants are not
     * interchangeable.
     */
    public static final String DELETE_USER_FAVOURITES_PATH = USER_PREFIX + "deleteFavourites";
    /** 获取收藏列表接口 */
    public static final String FAVOURITES_PATH = USER_PREFIX + "getFavourites";
    /** 检测收藏项是否已存在接口 */
    public static final String CHECK_FAVOURITES_PATH = USER_PREFIX + "checkFavourites";
    /** 修改默认收货地址接口 */
    public static final String UPDATE_DEFAULT_ADDRESS_PATH = USER_PREFIX + "updateDefaultAddress";
    /** 删除收货地址接口 */
    public static final String DELETE_ADDRESS_BY_ID_PATH = USER_PREFIX + "deleteAddressById";
    /** 修改收货地址接口 */
    public static final String UPDATE_ADDRESS_PATH = USER_PREFIX + "updateAddressById";
    /** 获取收货地址详情接口 */
    public static final String ADDRESS_DETAIL_BY_ID_PATH = USER_PREFIX + "getAddressDetailById";
    /** 创建收货地址接口 */
    public static final String CREATE_ADDRESS_PATH = USER_PREFIX + "createAddress";
    /** 获取当前用户的收货地址列表接口 */
    public static final String ADDRESS_BY_USER_ID_PATH = USER_PREFIX + "getAddressByUserId";
    /**
     * Resolves to "user/getUserCurrencyLog", beside the money and credit log routes of the same
     * module.
     */
    public static final String USER_CURRENCY_LOG_PATH = USER_PREFIX + "getUserCurrencyLog";
    /** 获取用户条码接口 */
    public static final String USER_BARCODE_PATH = USER_PREFIX + "getUserBarcode";
    /** 获取浏览记录列表接口 */
    public static final String BROWSING_HISTORY_LIST_PATH = USER_PREFIX + "getBrowsingHistoryList";
    /** 删除浏览记录接口 */
    public static final String DELETE_BROWSING_HISTORY_PATH = USER_PREFIX + "deleteBrowsingHistory";
    /** 用户申请提现接口 */
    public static final String WITHDRAWALS_PATH = USER_PREFIX + "Withdrawals";
    /** 获取用户信息收集接口 */
    public static final String USER_INFO_COLLECT_PATH = USER_PREFIX + "getUserInfoCollect";
    /** 获取我的钱包金额变动日志记录接口 */
    public static final String USER_PROPERTY_LOG_PATH = "Property/getUserPropertyLogById";
    /** 删除第三方授权接口 */
    public static final String DELETE_SOCIAL_IDENTITY_PATH = USER_PREFIX + "delete_social_identity";
    /** 获取用户绑定信息接口 */
    public static final String CHECK_BINDING_PATH = USER_PREFIX + "check_binding";
    /** 社交授权登录绑定接口 */
    public static final String OTHER_BINDING_PATH = USER_PREFIX + "other_binding";
    /** 按类型获取用户绑定信息接口 */
    public static final String CHECK_BINDING_BY_TYPE_PATH = USER_PREFIX + "check_binding_by_type";

    // ==================== Customer 客户相关接口 ====================
    private static final String CUSTOMER_PREFIX = "Customer/";
    /**
     * CUSTOMER_PREFIX is private and capitalised, so code outside this class reaches it only
     * through these constants, here giving "Customer/login".
     */
    public static final String CUSTOMER_LOGIN_PATH = CUSTOMER_PREFIX + "login";
    /**
     * Gives "Customer/authority". It uses the same private prefix as the login path.
     */
    public static final String CUSTOMER_AUTHORITY_PATH = CUSTOMER_PREFIX + "authority";

    // ==================== Property 资产相关接口 ====================
    private static final String PROPERTY_PREFIX = "Property/";
    /**
     * Gives "Property/Income". USER_PROPERTY_LOG_PATH writes the same "Property/" literal by hand
     * instead of using this prefix.
     */
    public static final String PROPERTY_INCOME_PATH = PROPERTY_PREFIX + "Income";

    // ==================== System 系统相关接口 ====================
    public static final String SYSTEM_PREFIX = "system/";

    /**
     * 获取区域树接口
     * 路径: system/getRegionWithAddress
     */
    public static final String REGION_WITH_ADDRESS_PATH = SYSTEM_PREFIX + "getRegionWithAddress";
    /**
     * 版本检查接口
     * 路径: system/update_version
     */
    public static final String UPDATE_VERSION_PATH = SYSTEM_PREFIX + "update_version";
    
    /** 首页主题色接口 */
    public static final String HOME_THEME_PATH = SYSTEM_PREFIX + "getHomeTheme";

    /** 获取应用信息接口 */
    public static final String APP_INFO_PATH = SYSTEM_PREFIX + "getAppInfo";

    /** 获取热度APP信息接口 */
    public static final String HOT_APP_INFO_PATH = SYSTEM_PREFIX + "getHotAppInfo";

    /** 通过区域id获取区域详细接口 */
    public static final String REGION_BY_ID_PATH = SYSTEM_PREFIX + "getRegionById";

    /** 通过id获取APP帮助详情接口 */
    public static final String HELP_BY_ID_PATH = SYSTEM_PREFIX + "getHelpById";

    /** 获取APP帮助菜单接口 */
    public static final String HELP_MENU_PATH = SYSTEM_PREFIX + "getHelpMenu";

    /** 版本管控接口 */
    public static final String VERSION_CONTROL_PATH = SYSTEM_PREFIX + "versionControl";

    /** APP下载记录接口 */
    public static final String APP_INSTALL_LOG_PATH = SYSTEM_PREFIX + "app_install_log";

    /**
     * Gives "system/getHelp". This is a separate route from the by-id and menu help paths.
     */
    public static final String HELP_PATH = SYSTEM_PREFIX + "getHelp";

    /**
     * The mixed-case action "get_WhiteList" is kept exactly as written, because the path is
     * matched character for character.
     */
    public static final String WHITE_LIST_PATH = SYSTEM_PREFIX + "get_WhiteList";

    // ==================== Demand 需求相关接口 ===================
    public static final String DEMAND_PREFIX = "demand/";

    // ==================== Tribe 部落相关接口 ====================

    public static final String TRIBE_PATH = "Tribe";
    
    /**
     * No trailing slash. getTribeUrl appends its token directly, so a token "/ab" yields
     * "…/Tribe/ab".
     */
    public static final String TRIBE_ROOT_PATH = "index.php/_BUSINESS/Tribe";

    //历史标签
    public static final String HISTORY_PATH = DEMAND_PREFIX +  "get_history";

    // 单位接口
    public static final String UNIT_PATH = DEMAND_PREFIX +  "get_unit";

    // 数据字典接口
    public static final String DATA_DICTIONARY_ID_PATH = DEMAND_PREFIX +  "getDatadictionaryId";

    //删除标签
    public static final String DELETE_HISTORY_PATH = DEMAND_PREFIX +  "del_history";

    // 我要发布接口
    public static final String PUT_REQUIREMENT_PATH = DEMAND_PREFIX +  "putRequirement";

    // 发布需求接口
    public static final String ADD_REQUIREMENT_PATH = DEMAND_PREFIX +  "addrequirement";

    //修改需求接口
    public static final String UPDATE_REQUIREMENT_PATH = DEMAND_PREFIX +  "updaterequirement";

    // 需求列表接口
    public static final String REQUIREMENT_LIST_PATH = DEMAND_PREFIX +  "getRequirementList";

    // 根据ID获取需求接口
    public static final String REQUIREMENT_BY_ID_PATH = DEMAND_PREFIX +  "getRequirementByid";

    // 我的需求接口
    public static final String MY_REQUIREMENTS_PATH = DEMAND_PREFIX +  "getMyRequirements";

    /**
     * Single-image upload under the demand module, giving "demand/images_upload".
     */
    public static final String IMAGES_UPLOAD_PATH = DEMAND_PREFIX + "images_upload";

    /**
     * Batch variant of the upload route, giving "demand/images_upload_batch".
     */
    public static final String IMAGES_UPLOAD_BATCH_PATH = DEMAND_PREFIX + "images_upload_batch";

    // 获取展位一级类目接口
    public static final String TOP_LEVELS_PATH = DEMAND_PREFIX +  "getTopLevels";

    // 获取展位二级类目接口
    public static final String NEXT_LEVELS_PATH = DEMAND_PREFIX +  "getNextLevels";

    // 根据展位类目id获取品牌接口
    public static final String BRANDS_BY_CATEGORY_PATH = DEMAND_PREFIX +  "getBrandsByCatid";

    // 一级地区接口
    public static final String REGION_PROVINCE_PATH = DEMAND_PREFIX +  "getRegionProvince";

    // 下级地区接口
    public static final String REGION_CHILD_PATH = DEMAND_PREFIX +  "getRegionChild";

    // 我的易货接口
    public static final String MY_BARTER_PATH = DEMAND_PREFIX + "getMyBarter";

    /**
     * Singular lookup, giving "demand/getBarterByid". The plural route below is a different action
     * despite the similar name.
     */
    public static final String BARTER_BY_ID_PATH = DEMAND_PREFIX + "getBarterByid";

    /**
     * Plural form, giving "demand/getBartersByid". The server tells it apart from the singular by
     * the extra "s".
     */
    public static final String BARTERS_BY_ID_PATH = DEMAND_PREFIX + "getBartersByid";

    /**
     * Creation route, giving "demand/addbarter". The action name is all lower case.
     */
    public static final String ADD_BARTER_PATH = DEMAND_PREFIX + "addbarter";

    // ==================== Corporation 企业相关接口 ====================
    public static final String CORPORATION_PREFIX = "corporation/";
    
    // 获取企业简要信息接口
    public static final String SIMPLE_INFO_BY_ID_PATH = CORPORATION_PREFIX + "getSimpleinfobyid";
    
    // 获取企业收藏列表接口
    public static final String CORPORATION_FAVOURITES_PATH = CORPORATION_PREFIX + "getFavourites";
    
    // 添加企业收藏接口
    public static final String ADD_FAVOURITES_PATH = CORPORATION_PREFIX + "addfavourites";
    
    // 删除企业收藏接口
    public static final String DELETE_FAVOURITES_PATH = CORPORATION_PREFIX + "deleteFavourites";

    // ==================== Order 订单相关接口 ====================
    public static final String ORDER_PREFIX = "order/";
    /**
     * Each order path is "order/" plus an action. Action names mix camelCase and snake_case, so
     * each must be kept exactly as spelled.
     */
    public static final String CREATE_ORDER_PATH = ORDER_PREFIX + "createOrder";
    public static final String ORDER_CONFIRM_GOODS_PATH = ORDER_PREFIX + "orderConfirmGoods";
    public static final String ORDER_COMMENT_PATH = ORDER_PREFIX + "orderComment";
    public static final String ORDER_LIST_PATH = ORDER_PREFIX + "getOrderList";
    public static final String ORDER_DETAILS_BY_ID_PATH = ORDER_PREFIX + "getOrderDetailsById";
    public static final String ORDER_PAY_PATH = ORDER_PREFIX + "orderPay";
    public static final String CANCEL_ORDER_PATH = ORDER_PREFIX + "cancel_order";
    /**
     * The three "sweep" routes below form one group under "order/", with check, pay and create
     * actions.
     */
    public static final String CHECK_SWEEP_PRODUCT_PATH = ORDER_PREFIX + "check_sweep_product";
    public static final String NEW_SWEEP_PAY_PATH = ORDER_PREFIX + "new_sweep_pay";
    public static final String ORDER_SIGNATURE_PATH = ORDER_PREFIX + "OrderSignature";
    public static final String CREATE_SWEEP_ORDER_PATH = ORDER_PREFIX + "create_sweep_order";
    /**
     * Gives "order/verify_order". VERIFY_LOG_PATH below reads the log of the same module.
     */
    public static final String VERIFY_ORDER_PATH = ORDER_PREFIX + "verify_order";
    public static final String VERIFY_LOG_PATH = ORDER_PREFIX + "get_verify_log";
    public static final String CHECK_ORDER_PATH = ORDER_PREFIX + "check_order";

    // ==================== Charge 充值相关接口 ====================
    public static final String CHARGE_PREFIX = "charge/";
    /**
     * Charge paths join "charge/" with actions of mixed style, for example "charge/chargeSubmit"
     * and "charge/purchase_M".
     */
    public static final String CHARGE_SUBMIT_PATH = CHARGE_PREFIX + "chargeSubmit";
    public static final String PURCHASE_M_PATH = CHARGE_PREFIX + "purchase_M";
    public static final String AFTER_PAY_PATH = CHARGE_PREFIX + "after_pay";
    public static final String CHARGE_PAY_PATH = CHARGE_PREFIX + "charge_pay";

    // ==================== Order Service 售后相关接口 ====================
    public static final String ORDER_SERVICE_PREFIX = "orderservice/";
    /**
     * The prefix "orderservice/" is all lower case, unlike the capitalised module prefixes
     * elsewhere in this class.
     */
    public static final String ORDER_SERVICE_LIST_PATH = ORDER_SERVICE_PREFIX + "getOrderServiceList";
    public static final String UPDATE_SERVICE_STATUS_PATH = ORDER_SERVICE_PREFIX + "updateServiceStatus";
    public static final String SERVICE_DETAIL_PATH = ORDER_SERVICE_PREFIX + "getServiceDetail";
    public static final String UPDATE_SERVICE_SKU_PATH = ORDER_SERVICE_PREFIX + "updateServiceSKU";

    // ==================== Package 卡包相关接口 ====================
    public static final String PACKAGE_PREFIX = "Package/";
    /**
     * "Package/" is capitalised, so this resolves to "Package/My_package", with the action's mixed
     * case kept.
     */
    public static final String MY_PACKAGE_PATH = PACKAGE_PREFIX + "My_package";
    public static final String PACKAGE_DETAIL_PATH = PACKAGE_PREFIX + "detail";
    public static final String PACKAGE_GOODS_PATH = PACKAGE_PREFIX + "package_goods";
    public static final String GOODS_PACKAGES_PATH = PACKAGE_PREFIX + "get_goods_packages";
    public static final String MANAGE_PACKAGE_ORDER_PATH = PACKAGE_PREFIX + "manage_package_order";
    public static final String GAIN_PACKAGE_PATH = PACKAGE_PREFIX + "gain_package";
    public static final String VERIFY_PACKAGE_PATH = PACKAGE_PREFIX + "verify_package";

    // ==================== Credit 授信相关接口 ====================
    private static final String CREDIT_PREFIX = "Credit/";
    /**
     * CREDIT_PREFIX is private. This gives "Credit/Apply_Credit", and the other credit routes
     * share the same prefix.
     */
    public static final String APPLY_CREDIT_PATH = CREDIT_PREFIX + "Apply_Credit";
    public static final String CREDIT_TRIBE_LIST_PATH = CREDIT_PREFIX + "tribe_list";
    public static final String GUARANTEE_LIST_PATH = CREDIT_PREFIX + "Guarantee_List";
    public static final String REQUEST_GUARANTEE_PATH = CREDIT_PREFIX + "Request_Guarantee";
    
    // ==================== Wellknow Business 知名商家相关接口 ====================
    private static final String WELLKNOW_BUSINESS_PREFIX = "Wellknow_business/";
    
    // 知名商家接口
    public static final String WELLKNOWN_BUSINESS_PATH = WELLKNOW_BUSINESS_PREFIX + "getWellKnownBussiness";
    
    // 知名商家详情接口
    public static final String WELLKNOWN_BUSINESS_DETAILS_PATH = WELLKNOW_BUSINESS_PREFIX + "getWellKnownBussinessDetails";
    
    // 查询商业达人接口
    public static final String BUSINESS_ELITE_PATH = WELLKNOW_BUSINESS_PREFIX + "getBussinessElite";
    
    // 商业达人详情接口
    public static final String BUSINESS_ELITE_DETAILS_PATH = WELLKNOW_BUSINESS_PREFIX + "getBussinessEliteDetails";
    
    // 根据id获取某商家商业达人接口
    public static final String BUSINESS_ELITE_PERSONAGE_PATH = WELLKNOW_BUSINESS_PREFIX + "getBussinessElitePersonage";
    
    // 商业达人分享接口
    public static final String BUSINESS_PERSONAGE_SHARE_PATH = WELLKNOW_BUSINESS_PREFIX + "getBussinessPersonageShare";

    /**
     * Built on the "Wellknow_business/" prefix rather than the Tribe paths, giving
     * "Wellknow_business/tribe_detail_Personage".
     */
    public static final String TRIBE_DETAIL_PERSONAGE_PATH = WELLKNOW_BUSINESS_PREFIX + "tribe_detail_Personage";

    // ==================== Integral 积分相关接口 ====================
    private static final String INTEGRAL_TASK_PREFIX = "IntegralTask/";
    /**
     * Gives "IntegralTask/completeTask". This is the only constant here that uses
     * INTEGRAL_TASK_PREFIX.
     */
    public static final String COMPLETE_TASK_PATH = INTEGRAL_TASK_PREFIX + "completeTask";

    public static final String SECRET_KEY = "YOUR_SECRET_KEY";
    public static final String ALT_SECRET_KEY = "YOUR_ALT_SECRET_KEY";

    /**
     * Private prefix used only by the envelope route just below.
     */
    private static final String INTEGRAL_RED_ENVELOPE_PREFIX = "IntegralRedEnvelope/";
    /**
     * Resolves to "IntegralRedEnvelope/sendIntegralByEnvelope".
     */
    public static final String SEND_INTEGRAL_BY_ENVELOPE_PATH = INTEGRAL_RED_ENVELOPE_PREFIX + "sendIntegralByEnvelope";
    /**
     * Writes its module "Integral/" literally; no prefix constant is shared with the routes around
     * it.
     */
    public static final String SEND_INTEGRAL_PACKET_PATH = "Integral/Send_Integral_packet";
    /**
     * Module "IntegralWechat/" is also written literally, giving "IntegralWechat/WechatAppPay".
     */
    public static final String WECHAT_APP_PAY_PATH = "IntegralWechat/WechatAppPay";
    
    // ==================== Discounts Business 商家优惠相关接口 ====================
    private static final String DISCOUNTS_PREFIX = "Discounts_business/";
    
    // 获取商家优惠列表接口
    public static final String DISCOUNTS_LIST_PATH = DISCOUNTS_PREFIX + "getDiscountsList";
    
    // 获取优惠活动详细信息接口
    public static final String DISCOUNTS_DETAIL_PATH = DISCOUNTS_PREFIX + "getDiscountsDetail";
    
    // 获取商家收款码接口
    public static final String MY_PAY_QRCODE_PATH = DISCOUNTS_PREFIX + "myPayQrcode";

    // ==================== Enterprise Style 企业风采相关接口 ====================
    private static final String ENTERPRISE_STYLE_PREFIX = "Enterprise_style/";
    /**
     * Gives "Enterprise_style/getEnterpriseStyleList". The delete route below shares the same
     * private prefix.
     */
    public static final String ENTERPRISE_STYLE_LIST_PATH = ENTERPRISE_STYLE_PREFIX + "getEnterpriseStyleList";
    public static final String DEL_ENTERPRISE_STYLE_PATH = ENTERPRISE_STYLE_PREFIX + "delEnterpriseStyle";

    // ==================== Conference 会议相关接口 ====================
    public static final String MY_CONFERENCE_TOTAL_PATH = "_BUSINESS/Conference/getMyConferenceTotal";
    /**
     * The conference paths start at "_BUSINESS/" with no "index.php/". Some add an "Api/" segment
     * and some do not, so each string is kept whole rather than built from a shared prefix.
     */
    public static final String MY_CONFERENCE_PATH = "_BUSINESS/Api/Conference/getMyConference";
    public static final String CONFERENCE_DETAIL_PATH = "_BUSINESS/Conference/getConferenceDetail";
    public static final String SEND_CONFERENCE_MAIL_PATH = "_BUSINESS/Api/Conference/sendConferenceMail";
    public static final String SWEEP_SIGN_CODE_PATH = "_BUSINESS/Api/Conference/sweepSignCode";
    /**
     * Starts at "Conference/" with neither the "_BUSINESS/" nor the "Api/" segment used by the
     * others in this group.
     */
    public static final String SIGN_LIST_PATH = "Conference/getSignList";
    
    // ==================== Message 推送相关接口 ====================
    public static final String MESSAGE_PREFIX = "message/";
    
    // 获取消息列表
    public static final String MESSAGE_LIST_PATH = MESSAGE_PREFIX + "lists";
    
    // 拉取消息
    public static final String PULL_MESSAGE_PATH = MESSAGE_PREFIX + "pull_Message";
    
    // ==================== Products 商品相关接口 ====================

    public static final String PRODUCTS_PREFIX = "products/";
    //获取商品列表分类接口
    public static final String SECTION_LIST_PATH = PRODUCTS_PREFIX + "getSectionList";

    //根据分类id得到商品列表接口
    public static final String SECTION_LIST_BY_ID_PATH = PRODUCTS_PREFIX + "getSectionListByID";
    
    // 获取商品分类列表接口
    public static final String PRODUCT_SECTION_LIST_PATH = PRODUCTS_PREFIX + "getSectionList";
    
    // 按条件获取商品列表接口
    public static final String PRODUCT_LIST_BY_CONDITIONS_PATH = PRODUCTS_PREFIX + "getListByConditions";
    
    // 根据分类id获取商品列表接口
    public static final String PRODUCT_LIST_BY_CATEGORY_PATH = PRODUCTS_PREFIX + "getListByCateId";
    
    // 热门搜索关键词接口
    public static final String HOT_KEYWORD_PATH = PRODUCTS_PREFIX + "getHotKeyWord";
    
    // 同步类型获取商品接口
    public static final String PRODUCT_LIST_BY_SYN_PATH = PRODUCTS_PREFIX + "getListBySyn";
    
    // 产品搜索列表接口
    public static final String PRODUCT_SEARCH_PATH = PRODUCTS_PREFIX + "search";
    
    // 获取广告列表接口
    public static final String AD_LIST_PATH = PRODUCTS_PREFIX + "getADList";

    // ==================== Commerce 商圈相关接口 ====================
    private static final String COMMERCE_PREFIX = "Commerce/";

    // 商圈首页导航接口
    public static final String HOME_NAV_PATH = COMMERCE_PREFIX + "getHomeNav";


        // 商圈分类接口
    public static final String TRIBE_LABEL_NEW_PATH =  COMMERCE_PREFIX + "tribe_label_new";
    /**
     * The commerce paths below join "Commerce/" with snake_case or camelCase actions.
     */
    public static final String TRIBE_LABEL_LIST_PATH = COMMERCE_PREFIX + "api_tribe_label_list";
    /**
     * Gives "Commerce/api_tribe_label_list_v1". Several actions here exist in plain and "_v1"
     * forms as separate routes.
     */
    public static final String TRIBE_LABEL_LIST_V1_PATH = COMMERCE_PREFIX + "api_tribe_label_list_v1";
    /**
     * Gives "Commerce/check_tribe_label_new".
     */
    public static final String CHECK_TRIBE_LABEL_PATH =  COMMERCE_PREFIX + "check_tribe_label_new";
    public static final String SEARCH_TRIBE_PATH =  COMMERCE_PREFIX + "search_tribe";
    /**
     * The "_v1" counterpart of SEARCH_TRIBE_PATH, giving "Commerce/search_tribe_v1".
     */
    public static final String SEARCH_TRIBE_V1_PATH =  COMMERCE_PREFIX + "search_tribe_v1";
    public static final String UNREAD_NUM_PATH = COMMERCE_PREFIX + "getUnreadNum";
    /**
     * The read and update routes for tribe content unread state share the "_tribe_content_unread"
     * suffix.
     */
    public static final String TRIBE_CONTENT_UNREAD_PATH = COMMERCE_PREFIX + "get_tribe_content_unread";
    public static final String UPDATE_TRIBE_CONTENT_UNREAD_PATH = COMMERCE_PREFIX + "update_tribe_content_unread";
    public static final String SEARCH_LABEL_TRIBE_PATH =  COMMERCE_PREFIX + "search_label_tribe";
    /**
     * Gives "Commerce/Home_v1". The capital H is part of the route.
     */
    public static final String HOME_V1_PATH =  COMMERCE_PREFIX + "Home_v1";
    public static final String NEWEST_TOPIC_PATH =  COMMERCE_PREFIX + "newest_topic";
    public static final String OUTSTANDING_PATH =  COMMERCE_PREFIX + "outstanding";
    public static final String CHECK_JOIN_TRIBE_PATH =  COMMERCE_PREFIX + "check_join_tribe";
    public static final String SELECT_TRIBE_PATH =  COMMERCE_PREFIX + "select_tribe";

    /**
     * The action carries a "_new" suffix, giving "Commerce/label_members_new".
     */
    public static final String LABEL_MEMBERS_PATH =  COMMERCE_PREFIX + "label_members_new";
    public static final String SEARCH_ANNOUNCEMENT_PATH =  COMMERCE_PREFIX + "search_announcement";
    /**
     * The "_v1" counterpart of the announcement search route.
     */
    public static final String SEARCH_ANNOUNCEMENT_V1_PATH =  COMMERCE_PREFIX + "search_announcement_v1";
    public static final String ANNOUNCEMENT_STATE_PATH =  COMMERCE_PREFIX + "announcement_state";
    public static final String ANNOUNCEMENT_LIST_PATH =  COMMERCE_PREFIX + "announcement_list";
    public static final String ACTIVITY_LIST_PATH =  COMMERCE_PREFIX + "activity_list";
    /**
     * Gives "Commerce/check_is_host".
     */
    public static final String CHECK_IS_HOST_PATH =  COMMERCE_PREFIX + "check_is_host";
    // 此接口路径为小写 commerce
    public static final String SHARE_MESSAGE_PATH =  "commerce/get_share_message";

    // ==================== H5 页面路径 ====================
    public static final String MAC_TYPE_APP_QUERY = "?mac_type=APP";
    /**
     * Use this when a query already exists; MAC_TYPE_APP_QUERY opens a new query with "?" instead.
     */
    public static final String MAC_TYPE_APP_PARAM = "&mac_type=APP";
    /**
     * No trailing slash. getInviteFriendsUrl therefore starts its own segment with "/".
     */
    public static final String BUSINESS_ROOT_PATH = "index.php/_BUSINESS";
    /**
     * Ends with "/" so that an appended id forms its own path segment, for example
     * "…/Goods/detail/12".
     */
    public static final String GOODS_DETAIL_PREFIX = "index.php/_BUSINESS/Goods/detail/";
    /**
     * The "detailapp" page variant. getGoodsDetailAppUrl appends an id after the trailing slash.
     */
    public static final String GOODS_DETAIL_APP_PREFIX = "index.php/_BUSINESS/Goods/detailapp/";
    /**
     * Ends with "/" for the id that getResourceDetailUrl appends.
     */
    public static final String RESOURCE_DETAIL_APP_PREFIX = "index.php/_BUSINESS/Corporate/resource/detailapp/";
    public static final String CARD_PACKAGE_DETAILS_PREFIX = "index.php/_BUSINESS/Corporate/card_package/details/";
    /**
     * getTribeDetailUrl appends an id and then "?mac_type=APP" to this prefix.
     */
    public static final String TRIBE_DETAIL_PREFIX = "index.php/_BUSINESS/Tribe/tribe_detail/";
    /**
     * Shared by both getTribeDetailNewUrl and getTribeDetailNewWithTypeUrl.
     */
    public static final String TRIBE_DETAIL_NEW_PREFIX = "index.php/_BUSINESS/Tribe/tribe_detailNew/";

    /**
     * Ends with "/". Callers append an identifier to form the page path.
     */
    public static final String ANNOUNCEMENT_DETAIL_PREFIX = "index.php/_BUSINESS/Tribe/announcement_detaile/";

    /**
     * TextUtils.isEmpty treats null and "" alike. In either case the bare prefix ending in "/" is
     * returned; otherwise "12" gives site +
     * "index.php/_BUSINESS/Corporate/card_package/details/12".
     */
    public static String getCardPackageDetailUrl(String declaration) {
        if (TextUtils.isEmpty(declaration)) {
            return ApiConfig.getSiteUrl() + CARD_PACKAGE_DETAILS_PREFIX;
        }
        return ApiConfig.getSiteUrl() + CARD_PACKAGE_DETAILS_PREFIX + declaration;
    }

    /**
     * Same shape as the card package helper. An empty or null value returns the prefix alone, and
     * "7" gives site + ".../Goods/detailapp/7".
     */
    public static String getGoodsDetailAppUrl(String declaration) {
        if (TextUtils.isEmpty(declaration)) {
            return ApiConfig.getSiteUrl() + GOODS_DETAIL_APP_PREFIX;
        }
        return ApiConfig.getSiteUrl() + GOODS_DETAIL_APP_PREFIX + declaration;
    }

    /**
     * Takes no input. It returns the site URL joined to EXPENSES_APP_PATH.
     */
    public static String getExpensesUrl() {
        return ApiConfig.getSiteUrl() + EXPENSES_APP_PATH;
    }

    /**
     * No empty check. Java string concatenation turns a null id into "null". Id "8" with channel
     * "c" gives site + "index.php/_BUSINESS/Notes/exhibition/8/c?mac_type=APP".
     */
    public static String getExhibitionUrl(String id) {
        return ApiConfig.getSiteUrl() + "index.php/_BUSINESS/Notes/exhibition/" + id + "/" + ApiConfig.getChannel() + MAC_TYPE_APP_QUERY;
    }
    /**
     * Null or "" returns site + ".../Goods/detail/". Id "12" gives site + ".../Goods/detail/12",
     * with no query flag added.
     */
    public static String getGoodsDetailUrl(String id) {
        if (TextUtils.isEmpty(id)) {
            return ApiConfig.getSiteUrl() + GOODS_DETAIL_PREFIX;
        }
        return ApiConfig.getSiteUrl() + GOODS_DETAIL_PREFIX + id;
    }

    /**
     * Fixed notice page with no parameters and no mac_type query.
     */
    public static String getPrivacyPolicySdkUrl() {
        return ApiConfig.getSiteUrl() + "index.php/_BUSINESS/Notice/app_pripolicy_sdk";
    }

    /**
     * Fixed notice page for the Android privacy policy, built the same way as the SDK page above.
     */
    public static String getPrivacyPolicyAndroidUrl() {
        return ApiConfig.getSiteUrl() + "index.php/_BUSINESS/Notice/app_pripolicy_android";
    }

    /**
     * Null or "" returns the bare resource prefix. Otherwise the value is appended after its
     * trailing slash.
     */
    public static String getResourceDetailUrl(String declaration) {
        if (TextUtils.isEmpty(declaration)) {
            return ApiConfig.getSiteUrl() + RESOURCE_DETAIL_APP_PREFIX;
        }
        return ApiConfig.getSiteUrl() + RESOURCE_DETAIL_APP_PREFIX + declaration;
    }

    /**
     * Fixed notice page for the service agreement, with no query appended.
     */
    public static String getServiceAgreementUrl() {
        return ApiConfig.getSiteUrl() + "index.php/_BUSINESS/Notice/app_seragreement";
    }

    /**
     * No empty check, so null becomes "null" in the result. "5" gives site +
     * ".../Tribe/tribe_detailNew/5?mac_type=APP".
     */
    public static String getTribeDetailNewUrl(String declaration) {
        return ApiConfig.getSiteUrl() + TRIBE_DETAIL_NEW_PREFIX + declaration + MAC_TYPE_APP_QUERY;
    }

    /**
     * Adds a channel segment and "?type=5" in place of the mac_type flag. "5" with channel "c"
     * gives ".../tribe_detailNew/5/c?type=5".
     */
    public static String getTribeDetailNewWithTypeUrl(String declaration) {
        return ApiConfig.getSiteUrl() + TRIBE_DETAIL_NEW_PREFIX + declaration + "/" + ApiConfig.getChannel() + "?type=5";
    }

    /**
     * Null or "" puts "?mac_type=APP" directly after the prefix's trailing slash, giving
     * ".../tribe_detail/?mac_type=APP".
     */
    public static String getTribeDetailUrl(String declaration) {
        if (TextUtils.isEmpty(declaration)) {
            return ApiConfig.getSiteUrl() + TRIBE_DETAIL_PREFIX  + MAC_TYPE_APP_QUERY;
        }
        return ApiConfig.getSiteUrl() + TRIBE_DETAIL_PREFIX + declaration + MAC_TYPE_APP_QUERY;
    }

    /**
     * Builds a four-segment path: type, dmId, introduce, accessToken. Only dmId and introduce are
     * defaulted; type and accessToken are appended as given, so a null there becomes "null".
     * friend_id is added only when non-empty.
     */
    public static String getInviteFriendsUrl(String type , String dmId , String introduce , String accessToken , String friendId) {

        // 空值以 "0" 占位
        if (TextUtils.isEmpty(dmId)){
            // Filling empty values with "0" keeps the segment count fixed. Without it, an empty
            // dmId would produce "//" and shift the later segments.
            dmId = "0";
        }
        if (TextUtils.isEmpty(introduce)){
            // Same placeholder for introduce, so the access token always stays in the fourth
            // segment.
            introduce = "0";
        }

        // Starts with "/" because BUSINESS_ROOT_PATH lacks a trailing slash, and ends with "/" so
        // type opens the next segment.
        String apiPath = "/Navigation/nvitefriends/";

        // Example: type "1", dmId "", introduce "5", token "t" and a null friendId give site +
        // "index.php/_BUSINESS/Navigation/nvitefriends/1/0/5/t?type=app". A friendId "9" adds
        // "&friend_id=9".
        return ApiConfig.getSiteUrl() + BUSINESS_ROOT_PATH + apiPath  +  type +"/"  + dmId +"/"  + introduce +"/"  + accessToken
                + "?type=app" + (TextUtils.isEmpty(friendId)?"":"&friend_id="+friendId);
    }

    /**
     * Null or "" returns the tribe root with no token. Otherwise the token is appended with no
     * separator added.
     */
    public static String getTribeUrl(String invitationToken) {
        if (TextUtils.isEmpty(invitationToken)) {
            return ApiConfig.getSiteUrl() + TRIBE_ROOT_PATH ;
        }
        // Joined directly after "Tribe", so a token "/ab" gives ".../Tribe/ab".
        return ApiConfig.getSiteUrl() + TRIBE_ROOT_PATH + invitationToken;
    }
}
