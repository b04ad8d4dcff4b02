package com.dorrivel.tribes_module;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorrivel.tribes_module";
  public static final String BUILD_TYPE = "release";
}
