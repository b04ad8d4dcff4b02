/*
 * Package-private table of the addresses ApiConfig falls back to, with a release value and a DEV_
 * counterpart for most entries. Derived addresses are built by concatenation, so each base ends in
 * a slash and each suffix starts without one; JF_API_URL, for example, is JF_MALL_URL followed by
 * Api/. WEB_ROOT_URL, and through it SGS_API_URL and WECHAT_THEME_URL, follow BuildInfo.SITE_URL.
 */
package com.dorrivel.lib;

class UrlConstants {
    public final static String WEB_ROOT_URL = BuildInfo.SITE_URL;
    /**
     * Used in release mode. The non-release getter takes LEGACY_SGS_API_URL, whose path has Api/
     * in place of Api_version1/.
     */
    public final static String SGS_API_URL = WEB_ROOT_URL + "index.php/_BUSINESS/Api_version1/Api_sgs/";
    public final static String IMAGES_URL = "http://images.mallsite.example/B/";
    public final static String WECHAT_THEME_URL = WEB_ROOT_URL + "suites/themes/B/default_wechat/";
    public final static String JF_MALL_URL = "http://jfmall.mallsite.example/";
    public final static String JF_API_URL = JF_MALL_URL + "Api/";
    public final static String APP_LABEL_IMAGE_URL = IMAGES_URL + "tribe_api/tribe/app_label/201905/155903081699.png";

    public final static String WWW_URL = "http://www.mallsite.example/";
    public final static String BUSINESS_API_URL = WWW_URL + "index.php/_BUSINESS/Api/";
    public final static String CDN_URL = "http://c.mallsite.example/";
    public final static String CLIENT_API_URL = CDN_URL + "index.php/_CLIENT/Api/";
    public final static String SITE_URL = "http://www.tradesite.example/";
    public final static String LEGACY_SGS_API_URL = SITE_URL + "index.php/_BUSINESS/Api/Api_sgs/";
    public final static String DEV_IMAGES_URL = "http://dev.b.tradesite.example/uploads/B/";
    public final static String DEV_THEME_URL = "http://dev.tribe.mallsite.example/suites/themes/B/default_wechat/";
    public final static String DEV_JF_MALL_URL = "http://dev.jf.mallsite.example/";
    public final static String DEV_JF_API_URL = DEV_JF_MALL_URL +"Api/";
    public final static String DEV_APP_LABEL_IMAGE_URL = DEV_IMAGES_URL + "tribe_api/tribe/app_label/201905/155893795730.png";

    public final static String DEV_WEB_URL = "http://dev.b.tradesite.example/";
    public final static String DEV_BUSINESS_API_URL = DEV_WEB_URL + "index.php/_BUSINESS/Api/";
    public final static String DEV_SITE_URL = "http://dev.b.tradesite.example/";
    public final static String DEV_CLIENT_API_URL = DEV_WEB_URL + "index.php/_CLIENT/Api/";



    /**
     * Default channel that ApiConfig.getChannel returns until configure supplies one.
     */
    public static final String CHANNEL_ID = "1";
    /**
     * Same value as ApiConfig.appCode, kept as a separate constant.
     */
    public static final String APP_CODE = "DK014";
}
