/*
 * Fixed build settings for a release build; SITE_URL is the root that UrlConstants.WEB_ROOT_URL is
 * built from.
 */
package com.dorrivel.lib;

public final class BuildInfo {
    public static final String PACKAGE_NAME = "com.dorrivel.lib";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String SITE_URL = "http://www.tradesite.example/";
    public static final String DEFAULT_PARAMS_JSON = "{\"label_sn\":\"2017113087019\"}";
}
