/*
 * Builds Retrofit service proxies with Gson conversion and RxJava2 call adapters, caching one
 * Retrofit per base URL in a static map. The default path shares one lazily built OkHttpClient
 * that carries a disk cache, a params interceptor, a network cache interceptor, persistent cookies
 * and body logging. The WeChat path builds a separate client with only timeouts, a connection pool
 * and logging. Both paths use the same map, so the first call for a given base URL decides which
 * client that URL keeps.
 */
package com.dorrivel.lib.util;

import com.dorrivel.lib.ApiConfig;
import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.data.PersistentCookieStore;
import com.dorrivel.lib.data.interceptor.CacheInterceptor;
import com.dorrivel.lib.data.interceptor.ParamsInterceptor;

import java.io.File;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitFactory {
    private static final String CACHE_DIR = "http_cache_temp";
    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes for the on-disk HTTP cache.
     */
    private static final long CACHE_SIZE = 100 * 1024 * 1024;
    /**
     * 60 * 1000 = 60,000 ms, used for the call, connect, write and read timeouts on both clients.
     */
    private static final long TIMEOUT_MILLIS = 60 * 1000;
    private static OkHttpClient okHttpClient;
    /**
     * Keyed by the exact base URL string, so two spellings of one host get two entries and two
     * Retrofit instances.
     */
    private static Map<String, Retrofit> retrofitCache = new HashMap<>();

    public static <T> T createService(Class<T> serviceClass) {
        // Reads the base URL from ApiConfig on each call. If that value changes, the new URL gets
        // its own cached Retrofit, while the old one stays in the map.
        String baseUrl = ApiConfig.getSgsApiUrl();
        Retrofit retrofit = getRetrofit(baseUrl);
        return retrofit.create(serviceClass);
    }

    public static <T> T createService(Class<T> serviceClass, String baseUrl) {
        Retrofit retrofit = getRetrofit(baseUrl);
        return retrofit.create(serviceClass);
    }

    public static <T> T createWechatService(Class<T> serviceClass) {
        // This fixed host goes through getPlainRetrofit, so its requests do not use the shared
        // client's params interceptor, disk cache or cookies.
        String baseUrl = "https://api.weixin.qq.com";
        Retrofit retrofit = getPlainRetrofit(baseUrl);
        return retrofit.create(serviceClass);
    }

    private static Retrofit getRetrofit(String baseUrl) {
        // A hit returns the cached instance whichever builder created it.
        if (retrofitCache.containsKey(baseUrl)) {
            return retrofitCache.get(baseUrl);
        }
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .build();

        retrofitCache.put(baseUrl, retrofit);
        return retrofit;
    }

    private static Retrofit getPlainRetrofit(String baseUrl) {
        if (retrofitCache.containsKey(baseUrl)) {
            return retrofitCache.get(baseUrl);
        }
        // A fresh builder is used on each cache miss, so every base URL routed here gets its own
        // client and connection pool.
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        builder.callTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .writeTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .connectionPool(new ConnectionPool(32, 5, TimeUnit.MINUTES));

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(interceptor);

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(builder.build())
                .build();

        retrofitCache.put(baseUrl, retrofit);
        return retrofit;
    }

    private static OkHttpClient getOkHttpClient() {
        // Built once on first use, then reused by every Retrofit from getRetrofit, so its cache,
        // cookies and connection pool are shared across base URLs.
        if (okHttpClient == null) {
            // The cache lives in a subfolder of the app's external cache directory.
            File cacheFile = new File(SimpleApplication.getAppContext().getExternalCacheDir(), CACHE_DIR);
            Cache cache = new Cache(cacheFile, CACHE_SIZE);

            // CacheInterceptor is a network interceptor, so it sees only requests that go to the
            // network, not responses served from the disk cache. Cookies are kept through
            // PersistentCookieStore, and every cookie is accepted.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .cache(cache)
                    .callTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                    .connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                    .writeTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                    .readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                    .connectionPool(new ConnectionPool(32, 5, TimeUnit.MINUTES))
                    .addInterceptor(new ParamsInterceptor())
                    .addNetworkInterceptor(new CacheInterceptor())
                    .cookieJar(new JavaNetCookieJar(new CookieManager(PersistentCookieStore.getInstance(SimpleApplication.getAppContext()), CookiePolicy.ACCEPT_ALL)));
            // Added after ParamsInterceptor, and OkHttp runs application interceptors in the order
            // added, so the logged request is the one ParamsInterceptor passes on. Level BODY logs
            // headers and full bodies.
            HttpLoggingInterceptor interceptor=new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    /**
     * The private constructor keeps the class usable only through its static methods.
     */
    private RetrofitFactory() {
    }
}
