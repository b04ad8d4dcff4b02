/*
 * Adds a fixed origin header and a fixed parameter t to every outgoing request, then passes it
 * down the OkHttp chain. For GET, t goes in the query string and the cache policy follows network
 * availability. For other methods, t is added to a rebuilt multipart or form body, while a body of
 * any other kind that has content passes through unchanged.
 */
package com.dorrivel.lib.data.interceptor;

import androidx.annotation.NonNull;

import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.util.NetWorkUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ParamsInterceptor implements Interceptor {


    @Override
    public Response intercept(@NonNull Interceptor.Chain chain)
            throws IOException {
        Request request = chain.request();

        Request.Builder builder = request.newBuilder();
        builder.addHeader("Port-Origin", "DK014");


        // GET gets t in the query; any other method gets it in a form or multipart body.
        if ("GET".equals(request.method())) {
            String url = request.url().toString();

            // Chooses the separator so that t becomes one more query parameter: /a becomes
            // /a?t=..., and /a?x=1 becomes /a?x=1&t=....
            if (url.contains("?")) {
                url += "&";
            } else {
                url += "?";
            }
            url += "t={\"label_sn\":\"2017113087019\"}";
            builder.url(url);
            // Online, the cache is bypassed. Offline, OkHttp may answer only from its cache, and
            // it returns an error response when nothing is cached.
            if (NetWorkUtil.isNetworkAvailable(SimpleApplication.getAppContext())) {
                builder.cacheControl(CacheControl.FORCE_NETWORK);
            } else {
                builder.cacheControl(CacheControl.FORCE_CACHE);
            }
            return chain.proceed(builder.build());
        } else {
            // copy the original body parameters and append the "t" parameter
            RequestBody requestBody;
            if (request.body() instanceof MultipartBody) {
                // The rebuilt multipart body is forced to the form-data type. All original parts
                // are copied in their order, and t is appended last.
                MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM);
                MultipartBody oldBodyParams = (MultipartBody) request.body();

                if (oldBodyParams != null && oldBodyParams instanceof MultipartBody) {
                    List<MultipartBody.Part> bodyParts = oldBodyParams.parts();
                    for (int i = 0; i < bodyParts.size(); i = i + 1) {
                        requestBodyBuilder.addPart(bodyParts.get(i));
                    }
                }
                requestBodyBuilder.addPart(MultipartBody.Part.createFormData("t", "{\"label_sn\":\"2017113087019\"}"));

                requestBody = requestBodyBuilder.build();
            } else if (request.body() != null && !(request.body() instanceof FormBody) && request.body().contentLength() != 0) {
                // Any other body with content (e.g. JSON) goes out as it is, without t.
                requestBody = request.body();
            } else {
                FormBody.Builder requestBodyBuilder = new FormBody.Builder();

                // A form body is copied; no body or an empty one (a POST without fields) becomes a
                // form body holding only t.
                if (request.body() instanceof FormBody) {
                    FormBody oldBodyParams = (FormBody) request.body();
                    if (oldBodyParams != null && oldBodyParams instanceof FormBody) {
                        for (int i = 0; i < oldBodyParams.size(); i = i + 1) {
                            requestBodyBuilder.add(oldBodyParams.name(i), oldBodyParams.value(i));
                        }
                    }
                }
                requestBodyBuilder.add("t", "{\"label_sn\":\"2017113087019\"}");
                requestBody = requestBodyBuilder.build();
            }

            // OkHttp's builder rejects a body for HEAD, so HEAD keeps a null body; every other
            // non-GET method gets the chosen body.
            builder.method(request.method(), "HEAD".equals(request.method()) ? null : requestBody);
            return chain.proceed(builder.build());

        }

    }
}
