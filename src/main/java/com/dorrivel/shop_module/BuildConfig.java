package com.dorrivel.shop_module;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorrivel.shop_module";
  public static final String BUILD_TYPE = "release";
}
