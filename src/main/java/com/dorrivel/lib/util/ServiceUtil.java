package com.dorrivel.lib.util;

/**
 * Retrofit services by interface, from the shared RetrofitFactory.
 */
public class ServiceUtil {

    public static <T> T create(Class<T> serviceClass) {
        return RetrofitFactory.createService(serviceClass);
    }
}
