package com.quatelio.friend_module;

/**
 * The configuration class of the app project
 *
 */
public final class AppConfig {
    /**
     * Whether this is a debug build
     */
    public final static boolean DEBUG = false;
    /**
     * Build type, the official release is release.
     */
    public static final String BUILD_TYPE = "release";
    /**
     * The package name of the project.
     */
    public static final String PACKAGE_NAME = "com.quatelio.friend_module";
}
