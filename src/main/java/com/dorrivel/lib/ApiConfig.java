/*
 * Holds the process-wide server addresses, channel and version code in static fields that start
 * empty. Each field is filled either by configure or, on first read, by a getter that picks the
 * release or development constant from UrlConstants. setEnvironment has to run before any address
 * getter reads an empty field, because the choice rests on the Boolean releaseMode, which is
 * unboxed in each if and stays null until then. Once a getter has cached a value, a later
 * setEnvironment call does not change it. Only configure overwrites cached values, and it calls
 * the matching holder's refreshApi after the addresses that holder uses change.
 */
package com.dorrivel.lib;

import android.text.TextUtils;

import com.dorrivel.lib.api.DiscountApiHolder;
import com.dorrivel.lib.api.HomeProductsApiHolder;
import com.dorrivel.lib.api.IntegralTaskApiHolder;
import com.dorrivel.lib.api.UserApiHolder;

public class ApiConfig {

    /**
     * Same string as UrlConstants.APP_CODE, but the two are separate constants, so changing one
     * leaves the other as it is.
     */
    public static final String appCode = "DK014";

    /**
     * The lazy getters test these fields with TextUtils.isEmpty, so an empty string counts as
     * unset just like null and is replaced by the default on the next read.
     */
    private static String channel;
    private static String baseUrl;
    private static String clientApiUrl;
    private static String businessApiUrl;
    private static String webUrl;
    private static String imagesUrl;
    /**
     * Boxed so both stay null until setEnvironment runs; getReleaseMode hands that null on
     * unchanged.
     */
    private static Boolean debuggable;
    private static Boolean releaseMode;
    /**
     * Stays 0 until configure runs, and every configure call overwrites it.
     */
    private static int versionCode;
    private static String jfMallUrl;
    private static String jfApiUrl;
    private static String appLabelUrl;
    private static String siteUrl;
    private static String wechatThemeUrl;
    private static String sgsApiUrl;

    public static String getChannel() {
        // Needs no release mode, so unlike the address getters it can be read before
        // setEnvironment; it falls back to the fixed default channel.
        if (TextUtils.isEmpty(channel)) {
            channel = UrlConstants.CHANNEL_ID;
        }
        return channel;
    }

    public static String getBaseUrl() {
        if (TextUtils.isEmpty(baseUrl)) {
            // Release and preview builds get the CDN address; any other build gets the development
            // web address, the same default getWebUrl uses in that mode.
            if (getReleaseMode()) {
                baseUrl = UrlConstants.CDN_URL;
            } else {
                baseUrl = UrlConstants.DEV_WEB_URL;
            }
        }
        return baseUrl;
    }

    public static String getClientApiUrl() {
        if (TextUtils.isEmpty(clientApiUrl)) {
            if (getReleaseMode()) {
                clientApiUrl = UrlConstants.CLIENT_API_URL;
            } else {
                clientApiUrl = UrlConstants.DEV_CLIENT_API_URL;
            }
        }
        return clientApiUrl;
    }

    public static String getBusinessApiUrl() {
        // configure can also fill this field by joining the web URL and a path, so it may not
        // match either UrlConstants default.
        if (TextUtils.isEmpty(businessApiUrl)) {
            if (getReleaseMode()) {
                businessApiUrl = UrlConstants.BUSINESS_API_URL;
            } else {
                businessApiUrl = UrlConstants.DEV_BUSINESS_API_URL;
            }
        }
        return businessApiUrl;
    }

    public static String getWebUrl() {
        if (TextUtils.isEmpty(webUrl)) {
            if (getReleaseMode()) {
                webUrl = UrlConstants.WWW_URL;
            } else {
                webUrl = UrlConstants.DEV_WEB_URL;
            }
        }
        return webUrl;
    }

    public static String getImagesUrl() {
        if (TextUtils.isEmpty(imagesUrl)) {
            if (getReleaseMode()) {
                imagesUrl = UrlConstants.IMAGES_URL;
            } else {
                imagesUrl = UrlConstants.DEV_IMAGES_URL;
            }
        }
        return imagesUrl;
    }

    /**
     * 0 until configure has been called.
     */
    public static int getVersionCode() {
        return versionCode;
    }

    public static String getJfMallUrl() {
        if (TextUtils.isEmpty(jfMallUrl)) {
            if (getReleaseMode()) {
                jfMallUrl = UrlConstants.JF_MALL_URL;
            } else {
                jfMallUrl = UrlConstants.DEV_JF_MALL_URL;
            }
        }
        return jfMallUrl;
    }

    public static String getJfApiUrl() {
        if (TextUtils.isEmpty(jfApiUrl)) {
            if (getReleaseMode()) {
                jfApiUrl = UrlConstants.JF_API_URL;
            } else {
                jfApiUrl = UrlConstants.DEV_JF_API_URL;
            }
        }
        return jfApiUrl;
    }

    public static String getAppLabelUrl() {
        if (TextUtils.isEmpty(appLabelUrl)) {
            if (getReleaseMode()) {
                appLabelUrl = UrlConstants.APP_LABEL_IMAGE_URL;
            } else {
                appLabelUrl = UrlConstants.DEV_APP_LABEL_IMAGE_URL;
            }
        }
        return appLabelUrl;
    }

    public static String getSiteUrl() {
        if (TextUtils.isEmpty(siteUrl)) {
            if (getReleaseMode()) {
                siteUrl = UrlConstants.SITE_URL;
            } else {
                siteUrl = UrlConstants.SITE_URL;
            }
        }
        return siteUrl;
    }

    public static String getWechatThemeUrl() {
        if (TextUtils.isEmpty(wechatThemeUrl)) {
            if (getReleaseMode()) {
                wechatThemeUrl = UrlConstants.WECHAT_THEME_URL;
            } else {
                wechatThemeUrl = UrlConstants.DEV_THEME_URL;
            }
        }
        return wechatThemeUrl;
    }

    public static String getSgsApiUrl() {
        if (TextUtils.isEmpty(sgsApiUrl)) {
            if (getReleaseMode()) {
                sgsApiUrl = UrlConstants.SGS_API_URL;
            } else {
                sgsApiUrl = UrlConstants.LEGACY_SGS_API_URL;
            }
        }
        return sgsApiUrl;
    }

    public static void setEnvironment(Boolean debuggable, String buildType) {
        ApiConfig.debuggable = debuggable;
        // Any other build type, including null, sets releaseMode to false; debuggable is stored as
        // given and may be null. This only affects fields that are still empty, so it belongs
        // before the first address read.
        releaseMode = "release".equals(buildType) || "preview".equals(buildType);
    }

    /**
     * Replaces the addresses that are given (non-empty) and refreshes the API clients that depend on them.
     */
    public static void configure(
            String siteUrl,
            String sgsApiUrl,
            String imagesUrl,
            String wechatThemeUrl,
            String jfMallUrl,
            String jfApiUrl,
            String appLabelUrl,
            String webUrl,
            String businessApiPath,
            String baseUrl,
            String clientApiUrl,
            String channel,
            int versionCode) {
        if (!TextUtils.isEmpty(siteUrl)) {
            ApiConfig.siteUrl = siteUrl;
        }
        if (!TextUtils.isEmpty(sgsApiUrl)) {
            ApiConfig.sgsApiUrl = sgsApiUrl;
            // The refresh comes after the assignment, so the new address is already in place when
            // refreshApi runs; the three other refresh calls below keep the same order.
            UserApiHolder.refreshApi();
        }
        if (!TextUtils.isEmpty(imagesUrl)) {
            ApiConfig.imagesUrl = imagesUrl;
        }
        if (!TextUtils.isEmpty(wechatThemeUrl)) {
            ApiConfig.wechatThemeUrl = wechatThemeUrl;
        }
        if (!TextUtils.isEmpty(jfMallUrl)) {
            ApiConfig.jfMallUrl = jfMallUrl;
        }
        if (!TextUtils.isEmpty(jfApiUrl)) {
            ApiConfig.jfApiUrl = jfApiUrl;
            IntegralTaskApiHolder.refreshApi();
        }
        if (!TextUtils.isEmpty(appLabelUrl)) {
            ApiConfig.appLabelUrl = appLabelUrl;
        }
        if (!TextUtils.isEmpty(webUrl)) {
            ApiConfig.webUrl = webUrl;
        }
        if (!TextUtils.isEmpty(businessApiPath)) {
            // No separator is added: a web URL ending in a slash and a path such as
            // index.php/_BUSINESS/Api/ join directly. getWebUrl already sees a webUrl set earlier
            // in this same call, so that step must stay above this one. If no webUrl was ever set,
            // getWebUrl falls back by release mode and needs setEnvironment first.
            businessApiUrl = getWebUrl() + businessApiPath;
            DiscountApiHolder.refreshApi();
        }
        if (!TextUtils.isEmpty(baseUrl)) {
            ApiConfig.baseUrl = baseUrl;
        }
        if (!TextUtils.isEmpty(clientApiUrl)) {
            ApiConfig.clientApiUrl = clientApiUrl;
            HomeProductsApiHolder.refreshApi();
        }
        if (!TextUtils.isEmpty(channel)) {
            ApiConfig.channel = channel;
        }
        // Written even when 0 is passed, unlike the string settings, which are skipped when empty.
        ApiConfig.versionCode = versionCode;
    }

    /**
     * The address part that marks a page of the ShanHuo mall (the web host's shanhuo path).
     */
    public static String getShanHuoUrl() {
        // Plain concatenation, so a web URL ending in a slash gives that URL followed by shanhuo
        // with no trailing slash. It follows whichever web URL configure or the release-mode
        // default supplied.
        return getWebUrl() + "shanhuo";
    }

    public static Boolean getDebuggable() {
        return debuggable;
    }

    public static Boolean getReleaseMode() {
        // Returns null before setEnvironment; the getters above unbox it in their if, so reading
        // an empty address field at that point throws NullPointerException.
        return releaseMode;
    }
}
