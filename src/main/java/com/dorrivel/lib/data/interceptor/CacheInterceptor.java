package com.dorrivel.lib.data.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        // HTTP reads max-age in seconds, so the value sent here means ten seconds.
        Response response = chain.proceed(chain.request());
        //设置缓存控制  Cache-Control 和 Pragma 一并设置
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "max-age=" + 10)
                .build();
    }
}
