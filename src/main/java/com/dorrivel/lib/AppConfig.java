package com.dorrivel.lib;

/**
 * Links of the app's web pages that are built on the site address (ApiConfig.getSiteUrl()).
 */
public class AppConfig {

    /** 发布供需 page. */
    public static String getReleaseSupplyLink() {
        return ApiConfig.getSiteUrl() + "index.php/_BUSINESS/Needpool/release";
    }

    /** One supply-or-demand post's page. */
    public static String getSupplyLink(String id) {
        return ApiConfig.getSiteUrl() + "index.php/_BUSINESS/Needpool/details/" + id;
    }
}
