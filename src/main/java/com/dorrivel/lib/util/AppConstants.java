/*
 * Holds shared values used across the app: string keys for stored or passed data, numeric codes,
 * cache and timeout limits, and two server URLs built from ApiConfig. Everything is static, so
 * callers read values directly and nothing needs to be set up first.
 */
package com.dorrivel.lib.util;

import com.dorrivel.lib.ApiConfig;

public class AppConstants {
    public static final String PHOTO_PREVIEW_DEFAULT_IMAGE = "photo_preview_default_image";
    public static final String PHOTO_PREVIEW_LIST = "photo_preview_list";
    public static final String PHOTO_THUM_PREVIEW_LIST = "photo_thum_preview_list";
    public static final String DELETE_IMAGE_INDEX_LIST = "delete_image_index_list";
    public static final String REMARK_SAVE_IMAGE = "remark_save_image";


    public static final String HTML_LINK = "html_link";
    public static final String APP_VERSION = "appVersion";           //版本号

    /**
     * "siteUrl" differs from SharedPrefs.SITE_URL ("site_url"), so the two constants are not
     * interchangeable.
     */
    public static final String SITE_URL = "siteUrl";                 //驿站域名

    /**
     * Carries the same trailing note as SITE_URL but a different key string, so the two address
     * separate entries.
     */
    public static final String C_SITE_URL = "cSiteUrl";                 //驿站域名

    public static final String IMG_URL = "imgUrl";                   //资源站

    public static final String API_URL = "apiUrl";                   //接口

    public static final String SYSTEM_IMG_URL = "systemImgUrl";      //系统资源站

    public static final String UPDATE_CONTENT = "updateContent";      //更新内容

    public static final String JF_URL = "jfUrl";
    public static final String JF_MALL_URL = "jfMallUrl";

    public static final String EHW51_URL = "51ehw_url";
    public static final String EHW51_API_URL = "51ehw_api_url";

    /**app边框logo标记id*/
    public static final String APP_LABEL_ID = "app_label_id";
    /**app边框logo标记*/
    public static final String APP_LABEL_LOGO = "app_label_logo";

    public static final String UPDATE_USER = "update_user";

    /**
     * Differs from TRIBE_HOME_ALT ("Tribe_Home") only in letter case; string key lookups are
     * case-sensitive, so the two never match each other.
     */
    public static final String TRIBE_HOME = "tribe_home";
    /** 部落小店 */
    public static final String TRIBE_STORE = "tribe_store";
    /** 部落首页*/
    public static final String TRIBE_HOME_ALT = "Tribe_Home";
    /** 家庭成员*/
    public static final String TRIBE_FAMILY_MEMBER = "tribe_family_member";
    public static final String TRIBE_ID = "tribe_id";
    public static final String TRIBAL_ID = "tribal_id";
    public static final String TRIBE_HOME_MORE = "tribe_home_more";
    public static final String TRIBE_DETAIL = "tribe_detail";
    public static final String TRIBE_SHOP = "tribe_shop";
    public static final String TRIBE_ENTERPRISE = "tribe_enterprise";
    public static final String PERSON_RECENT_FORWARD= "person_recent_forward";
    public static final String TEAM_RECENT_FORWARD = "team_recent_forward";
    public static final String TRIBAL_USER_ID = "tribal_user_id";
    public static final String PERSONAL_HOMEPAGE_TYPE = "personal_homepage_type";
    public static final String PRODUCT_ID = "product_id";
    public static final String WECHAT_PAY = "wechat_pay";
    public static final String WECHAT_PAY_TYPE = "wechat_pay_type";
    public static final String TRIBAL_FAMILY_ID = "tribal_family_id";
    public static final String TRIBAL_H5_URL = "tribal_h5_url";
    public static final long CHECK_INTERVAL = 20;

    public static final int PAGE_SIZE = 50;
    // 压缩状态
    public static final String COMPRESS_STATUS = "compressStatus";
    public static final String COMPRESS_PARAMS = "compressParms";
    /**
     * 30_000 ms is 30 seconds; READ_TIMEOUT_MILLIS below is 30 * 1000, the same value written
     * another way.
     */
    public static final long TIMEOUT_MILLIS = 30_000;
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes, which fits in an int (limit about 2.1 billion), so
     * the product does not overflow.
     */
    public static final int MAX_CACHE_SIZE = 100 * 1024 * 1024; // 100MB
    public static final long READ_TIMEOUT_MILLIS = 30 * 1000;
    public static final String  HTTP_CACHE_TEMP = "http_cache_temp";


    /**
     * Same 100 MB figure as MAX_CACHE_SIZE but a separate constant, so changing one leaves the
     * other unchanged.
     */
    public static final int MAX_IMAGE_CACHE_SIZE = 100 * 1024 * 1024;

    public static final int INVALID_VALUE = -1;

    public static final int MODE_ZERO = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_DOUBLE = 2;
    public static final int MODE_TRIPLE = 3;
    public static final int MODE_QUAD = 4;
    public static final int MODE_QUINT = 5;
    public static final int MODE_SIX = 6;
    public static final int MODE_SEVENTEEN = 17;
    public static final int MODE_EIGHTY_FIVE = 85;
    public static final int FLAG_128 = 128;

    //常用标识
    public static final String INDEX = "index";
    public static final String FLAG = "flag";
    public static final String TYPE = "type";
    public static final String ID_KEY = "id";

    public static final String TITLE = "title";
    /**
     * Same string as SharedPrefs.USER_ID.
     */
    public static final String USER_ID_KEY = "user_id";
    public static final String TAG = "tag";

    public static final String TAG_DATA = "tag_data";
    public static final String PAGE_TAG = "page_tag";

    public static final String REFRESH_THE_LIST = "refresh_the_list";

    public static final String PUBLISHING_CIRCLE_SUCCESSFUL = "publishing_circle_successful";
    /**
     * 登录方式
     */
    public static final String LOGIN_TYPE = "login_type";
    /**
     * 会话搜索聊天信息加载方式
     */
    public static final String SESSION_LOAD_METHOD = "session_load_method";
    /**
     * 消息搜索聊天信息加载方式
     */
    public static final String MESSAGE_LOAD_METHOD = "message_load_method";
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;


    public static final String LOGIN_LOGOUT = "login_logout";
    public static final String LOGIN_KITOUT = "login_kitout";
    public static final String LOGIN_ERROR = "login_error";
    public static final String LOGIN_ERROR_CONTENT = "login_error_content";
    public static final boolean DEFAULT_FLAG = false;
    /** 自动登录标记 */
    public static final String AUTO_LOGIN = "auto_login";
    /** 当前联系人消息是否隐藏 */
    public static final String IS_HIDE = "is_hide";


    public static final String VERITY_LIST = "verity_list";

    public static final String USER_NAME = "user_name";

    /** 当前用户的网易云信id */
    public static final String YUNXIN_ACCOUNT_ID = "YUNXIN_ACCOUNT_ID";
    /** 当前聊天群id */
    public static final String YUNXIN_TEAM_ID = "yunxin_team_id";

    /** 网易云信聊天 */
    public static final String YUN_XIN_ID = "yun_xin_id";

    /**
     * Computed by concatenation when the class is first initialised, so it captures whatever
     * ApiConfig.getWebUrl() returns at that moment; later changes to the web URL are not reflected
     * here.
     */
    public static final String INTEGRAL_RED_ENVELOPE_URL = ApiConfig.getWebUrl() + "index.php/_BUSINESS/Integral/IntegralRedEnvelope";
    //商品详情页地址，isShow 为 "1" 时附带分享标识 ?fx=
    public static String getGoodsDetailUrl(String goodsId, String isShow, String shareId) {
        // Unlike the constant above, the base URL is read on every call. The goods id is appended
        // verbatim, so a null id becomes the text "null". Example: goodsId "42", isShow "1",
        // shareId "7" gives base + "index.php/_CLIENT/goods/detail/42?fx=7".
        String url = ApiConfig.getBaseUrl() + "index.php/_CLIENT/goods/detail/" + goodsId;
        // Only the exact string "1" adds the share parameter; null, "0" or "true" leave the bare
        // detail URL, and calling equals on the literal avoids a NullPointerException when isShow
        // is null.
        if ("1".equals(isShow)) {
            url += "?fx=" + shareId;
        }
        return url;
    }


    public static final int REQUEST_CODE_LOGIN = 10001;
    public static final int REQUEST_CODE_PREVIEW = 334;
    public static final int RESULT_CODE_PREVIEW = 335;
}
